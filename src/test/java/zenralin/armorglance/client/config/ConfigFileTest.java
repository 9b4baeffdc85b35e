/*
 * Checks how ArmorGlanceConfig.get() reads the JSON file under the temporary game folder. A
 * partial file sets only the named fields, and a missing, empty or malformed file gives defaults.
 * load() writes the file, or none for null, and then calls get(). assertDefaults compares the
 * loaded object's Gson JSON with the same object after resetDefaults().
 */
package zenralin.armorglance.client.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// get() loads once per JVM, and each test class below gets a JVM of its own.
abstract class ConfigFileTest {
    static final Gson GSON = new Gson();
    @TempDir
    static Path gameDir;

    static ArmorGlanceConfig load(String json) throws IOException {
        FabricLoader.getInstance().setGameDir(gameDir);
        // Null means no file at all, while an empty string still writes an empty file.
        if (json != null) {
            Files.createDirectories(gameDir.resolve("config"));
            Files.writeString(gameDir.resolve("config/armorglance.json"), json);
        }
        return ArmorGlanceConfig.get();
    }

    static void assertDefaults(ArmorGlanceConfig config) {
        // This is serialised before the reset, because resetDefaults changes this same object in
        // place.
        String loaded = GSON.toJson(config);
        config.resetDefaults();
        assertEquals(GSON.toJson(config), loaded);
    }
}

class PartialConfigFileTest extends ConfigFileTest {
    @Test
    void absentFieldsKeepDefaultsAndSaveWritesPrettyJsonBack() throws IOException {
        ArmorGlanceConfig config = load("{\"gap\": 7, \"vertical\": true}");
        assertEquals(7, config.gap);
        assertTrue(config.vertical);
        config.offsetX = -50;
        ArmorGlanceConfig.save();
        String saved = Files.readString(gameDir.resolve("config/armorglance.json"));
        // The two-space indentation and one line per field show that save pretty-prints.
        assertTrue(saved.contains("\n  \"offsetX\": -50,\n"), saved);
        assertEquals(GSON.toJson(config), GSON.toJson(GSON.fromJson(saved, ArmorGlanceConfig.class)));
        // The three edited fields are put back so that the rest can be checked against defaults.
        config.gap = 4;
        config.vertical = false;
        config.offsetX = 0;
        assertDefaults(config);
    }
}

class MissingConfigFileTest extends ConfigFileTest {
    @Test
    void givesDefaults() throws IOException {
        assertDefaults(load(null));
    }
}

class EmptyConfigFileTest extends ConfigFileTest {
    @Test
    void givesDefaults() throws IOException {
        assertDefaults(load(""));
    }
}

class MalformedConfigFileTest extends ConfigFileTest {
    @Test
    void givesDefaults() throws IOException {
        assertDefaults(load("{\"gap\": 4,"));
    }
}
