// Stand-in for Fabric Loader: the game folder and the entrypoints named in fabric.mod.json.
package net.fabricmc.loader.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private Path gameDir = Path.of("");

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /**
     * Fabric Loader has no such setter; its folder is fixed at launch.
     */
    public void setGameDir(Path gameDir) {
        this.gameDir = gameDir;
    }

    public Path getConfigDir() {
        return gameDir.resolve("config");
    }

    /** Creates a new instance of each class that fabric.mod.json names under the key. */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        // Fabric Loader creates each entrypoint once and returns those same objects on later
        // calls.
        try (Reader reader = new InputStreamReader(FabricLoader.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            JsonArray names = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray(key);
            List<T> entrypoints = new ArrayList<>();
            for (JsonElement name : names == null ? new JsonArray() : names) {
                entrypoints.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
            }
            return entrypoints;
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create the " + key + " entrypoints", e);
        }
    }
}
