/*
 * Holds the HUD settings as one lazily loaded instance that the renderer and the config screen
 * share, backed by a pretty-printed JSON file in the Fabric config directory. get loads the file
 * on its first call and returns the same object afterwards, so edits made in the screen show on
 * the next drawn frame. save writes that object back and does nothing if get was never called.
 * Gson fills the public fields directly, so their names are the JSON keys.
 */
package zenralin.armorglance.client.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public final class ArmorGlanceConfig {
    private static final String FILE_NAME = "armorglance.json";
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static ArmorGlanceConfig instance;

    public boolean enabled = true;
    public boolean showBoxes = true;
    public boolean showText = true;
    public boolean textAbove = true;
    public boolean showPercent = false;
    public int boxAlpha = 220;
    public boolean vertical = false;
    public boolean invertOrder = false;
    public int offsetX = 0;
    public int offsetY = 0;
    /**
     * This default equals the renderer's HUD_GAP of 4, which is the value that makes vertical
     * layout switch to 12-pixel spacing.
     */
    public int gap = 4;

    private ArmorGlanceConfig() {
    }

    public static ArmorGlanceConfig get() {
        if (instance == null) {
            instance = load();
        }
        return instance;
    }

    /**
     * I/O errors are discarded, so the caller gets no signal when the settings were not written.
     */
    public static void save() {
        if (instance == null) {
            return;
        }
        Path path = configPath();
        try {
            Files.createDirectories(path.getParent());
            try (Writer writer = Files.newBufferedWriter(path)) {
                GSON.toJson(instance, writer);
            }
        } catch (IOException ignored) {
        }
    }

    /**
     * These values must match the field initializers, since load relies on those initializers for
     * keys missing from the file.
     */
    public void resetDefaults() {
        enabled = true;
        showBoxes = true;
        showText = true;
        textAbove = true;
        showPercent = false;
        boxAlpha = 220;
        vertical = false;
        invertOrder = false;
        offsetX = 0;
        offsetY = 0;
        gap = 4;
    }

    /**
     * A missing, empty, unreadable or malformed file falls back to defaults. Fields absent from the
     * JSON keep their initializer values.
     */
    private static ArmorGlanceConfig load() {
        Path path = configPath();
        if (Files.exists(path)) {
            try {
                try (Reader reader = Files.newBufferedReader(path)) {
                    ArmorGlanceConfig config = GSON.fromJson(reader, ArmorGlanceConfig.class);
                    if (config != null) {
                        return config;
                    }
                }
            } catch (IOException | JsonParseException ignored) {
            }
        }
        return new ArmorGlanceConfig();
    }

    private static Path configPath() {
        return FabricLoader.getInstance().getConfigDir().resolve(FILE_NAME);
    }
}
