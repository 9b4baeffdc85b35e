/*
 * Drives the mod's config screen as Mod Menu would: the modmenu entrypoint's factory builds it
 * over a parent screen. The test finds widgets by label prefix, presses buttons and clicks sliders
 * at a fraction of their width. The widgets edit the shared config object directly, Reset builds a
 * new screen, and Done saves the file and returns to the parent. Each test starts from defaults in
 * a temporary game folder.
 */
package zenralin.armorglance.client.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import zenralin.armorglance.client.config.ArmorGlanceConfig;

class ConfigScreenTest {
    @TempDir
    static Path gameDir;
    final Minecraft mc = Minecraft.getInstance();
    final Screen mods = new Screen(Component.literal("Mods")) {
    };
    ArmorGlanceConfig config;

    @BeforeEach
    void defaults() {
        FabricLoader.getInstance().setGameDir(gameDir);
        config = ArmorGlanceConfig.get();
        config.resetDefaults();
    }

    void openFromModMenu() {
        ModMenuApi api = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        mc.setScreen(api.getModConfigScreenFactory().create(mods));
    }

    AbstractWidget widget(String label) {
        // The first widget whose label starts with the text wins, so a prefix must not also match
        // an earlier widget.
        return mc.screen.children().stream().filter(w -> w.getMessage().getString().startsWith(label)).findFirst().orElseThrow();
    }

    String label(String start) {
        return widget(start).getMessage().getString();
    }

    void press(String label) {
        ((Button) widget(label)).onPress();
    }

    void slide(String label, double fraction) {
        AbstractSliderButton slider = (AbstractSliderButton) widget(label);
        // Clicking at x + fraction × width sets the slider's value to that fraction.
        slider.onClick(slider.getX() + fraction * slider.getWidth(), 0);
    }

    @Test
    void editsInPlaceResetsOverTheSameParentAndDoneSaves() throws IOException {
        openFromModMenu();
        press("Vertical Layout");
        assertTrue(config.vertical);
        assertEquals("Vertical Layout: ON", label("Vertical"));
        slide("Move Left/Right", 0.25);
        // A quarter of the way along gives -100, which fits a -200 to 200 range: -200 + 0.25 ×
        // 400.
        assertEquals(-100, config.offsetX);
        assertEquals("Move Left/Right: -100", label("Move Left"));
        Screen edited = mc.screen;
        press("Reset");
        // Reset opens a new screen rather than editing this one, yet Done still returns to mods.
        assertNotSame(edited, mc.screen);
        assertFalse(config.vertical);
        assertEquals("Move Left/Right: 0", label("Move Left"));
        press("Use Percent");
        press("Done");
        assertSame(mods, mc.screen);
        assertTrue(Files.readString(gameDir.resolve("config/armorglance.json")).contains("\"showPercent\": true"));
    }

    @Test
    void storedOffsetOutsideTheRangeShowsAtTheEndUntilMoved() {
        config.offsetX = 300;
        openFromModMenu();
        // The slider shows the clamped end, 200, without writing it back; only a move changes the
        // stored 300.
        assertEquals("Move Left/Right: 200", label("Move Left"));
        assertEquals(300, config.offsetX);
        slide("Move Left/Right", 0.5);
        assertEquals(0, config.offsetX);
    }
}
