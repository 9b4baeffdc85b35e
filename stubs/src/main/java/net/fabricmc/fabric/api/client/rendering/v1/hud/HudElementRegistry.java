// Stand-in for Fabric API's HUD layer registry: the ordered layers that the game draws each frame.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

public final class HudElementRegistry {
    private static final List<Identifier> IDS = new ArrayList<>(List.of(VanillaHudElements.HOTBAR));
    private static final List<HudElement> ELEMENTS = new ArrayList<>(List.of(HudElementRegistry::hotbar));

    private HudElementRegistry() {
    }

    public static void attachElementAfter(Identifier anchor, Identifier id, HudElement element) {
        int index = IDS.indexOf(anchor);
        if (index < 0) {
            throw new IllegalArgumentException("No HUD layer " + anchor);
        }
        IDS.add(index + 1, id);
        ELEMENTS.add(index + 1, element);
    }

    /** One frame: every layer in its order, as the game draws them. */
    public static void render(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        for (HudElement element : ELEMENTS) {
            element.render(graphics, deltaTracker);
        }
    }

    // The game's hotbar, 182 x 22 at the bottom centre, drawn as a plain fill.
    private static void hotbar(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player != null && !mc.options.hideGui) {
            int width = mc.getWindow().getGuiScaledWidth();
            int height = mc.getWindow().getGuiScaledHeight();
            graphics.fill(width / 2 - 91, height - 22, width / 2 + 91, height, 0x80000000);
        }
    }
}
