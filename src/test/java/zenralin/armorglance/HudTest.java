/*
 * Renders the mod's HUD layer and compares the recorded draw calls. load() runs the client
 * entrypoints once, which attaches the layer after the hotbar. Each test then edits the shared
 * config and the player's armour, and frame() draws one frame through HudElementRegistry. The
 * Minecraft and config singletons outlive each test, so the setup resets them first.
 */
package zenralin.armorglance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import zenralin.armorglance.client.ModMenuIntegration;
import zenralin.armorglance.client.config.ArmorGlanceConfig;

class HudTest {
    @TempDir
    static Path gameDir;
    final Minecraft mc = Minecraft.getInstance();
    final ArmorGlanceConfig config = ArmorGlanceConfig.get();

    @BeforeAll
    static void load() {
        FabricLoader.getInstance().setGameDir(gameDir);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    @BeforeEach
    void wearBootsAndChestplate() {
        // Tests mutate these shared singletons, and one of them nulls the player and hides the
        // GUI.
        config.resetDefaults();
        mc.options.hideGui = false;
        mc.player = new LocalPlayer();
        // Boots show 195 - 20 = 175 and the chestplate 528; legs and head stay empty.
        wear(EquipmentSlot.FEET, new ItemStack("boots", 195, 20));
        wear(EquipmentSlot.CHEST, new ItemStack("chestplate", 528, 0));
    }

    void wear(EquipmentSlot slot, ItemStack stack) {
        mc.player.setItemSlot(slot, stack);
    }

    /**
     * An empty kind keeps every call, including the hotbar fill drawn first.
     */
    List<String> frame(String kind) {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        HudElementRegistry.render(graphics, DeltaTracker.ZERO);
        return graphics.calls.stream().filter(call -> call.startsWith(kind)).toList();
    }

    @Test
    void loaderCreatesTheEntrypointsAndTheCommonOneLogs() {
        assertInstanceOf(ModMenuIntegration.class, FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0));
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // The common entrypoint logs to System.err, so the stream is captured here and then
        // restored.
        System.setErr(new PrintStream(log, true));
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        System.setErr(err);
        assertTrue(log.toString().contains("ArmorGlanceMod - ArmorGlance initialized."));
    }

    // The layer is drawn right after the hotbar, which the registry holds first.
    @Test
    void rowLeftOfTheHotbarClosesUpEmptySlots() {
        // On the 427 px window the hotbar spans 213 - 91 = 122 to 304. The boxes abut at 80-100
        // and 100-120. The label 175 is 18 px wide, so it is centred at (80 + 100) / 2 - 9 = 81.
        assertEquals(List.of("fill 122 218 304 240 80000000",
                "fill 80 220 100 240 DC3A3A3A", "fill 81 221 99 239 DC1B1B1B",
                "item boots 82 222", "decorations boots 82 222", "text 175 81 212",
                "fill 100 220 120 240 DC3A3A3A", "fill 101 221 119 239 DC1B1B1B",
                "item chestplate 102 222", "decorations chestplate 102 222", "text 528 101 212"), frame(""));
    }

    @Test
    void columnWidensTheDefaultGapAndGrowsUpward() {
        config.vertical = true;
        // The row steps 20 px with the default gap of 4, but the column steps 28. An explicit gap
        // of 5 gives 21, so only the default is widened.
        assertEquals(List.of("item boots 102 219", "item chestplate 102 191"), frame("item"));
        config.gap = 5;
        assertEquals(List.of("item boots 102 219", "item chestplate 102 198"), frame("item"));
    }

    @Test
    void reverseOrderPutsTheHeadEndFirst() {
        config.invertOrder = true;
        assertEquals(List.of("item chestplate 82 222", "item boots 102 222"), frame("item"));
    }

    @Test
    void nothingIsDrawnWithoutPlayerWithHiddenGuiOrWithHudOff() {
        config.enabled = false;
        // The hotbar layer still draws here, hence the item filter; a hidden GUI or a missing
        // player stops it too.
        assertEquals(List.of(), frame("item"));
        config.enabled = true;
        mc.options.hideGui = true;
        assertEquals(List.of(), frame(""));
        mc.options.hideGui = false;
        mc.player = null;
        assertEquals(List.of(), frame(""));
    }

    @Test
    void percentRoundsAndGoesBelowButNotForUndamageablePieces() {
        config.showPercent = true;
        config.textAbove = false;
        wear(EquipmentSlot.FEET, new ItemStack("boots", 363, 182));
        wear(EquipmentSlot.CHEST, new ItemStack("elytra", 0, 0));
        // The elytra, with max damage 0, gets no text. The 50% is centred at x 81 and sits at y
        // 239 instead of 212.
        assertEquals(List.of("text 50% 81 239"), frame("text"));
    }

    @Test
    void handEditedGapAndAlphaAreClamped() {
        config.gap = -3;
        config.boxAlpha = 300;
        // A gap of -3 acts as 0, so items sit 16 px apart; alpha 300 caps at FF and -5 at 00. Fill
        // 0 is the hotbar, 1 the outer box and 2 the inner box.
        assertEquals(List.of("item boots 86 222", "item chestplate 102 222"), frame("item"));
        assertEquals("fill 84 220 104 240 FF3A3A3A", frame("fill").get(1));
        config.boxAlpha = -5;
        assertEquals("fill 85 221 103 239 001B1B1B", frame("fill").get(2));
    }
}
