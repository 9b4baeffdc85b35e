/*
 * Client entry point that registers the armor HUD as a layer placed right after the vanilla
 * hotbar, so ArmorGlanceRenderer.render is called whenever the HUD is drawn, after the hotbar in
 * draw order.
 */
package zenralin.armorglance;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.resources.Identifier;

import zenralin.armorglance.client.ArmorGlanceRenderer;

public final class ArmorGlanceModClient implements ClientModInitializer {
    private static final Identifier HUD_LAYER_ID = Identifier.fromNamespaceAndPath(ArmorGlanceMod.MOD_ID, "armor_glance_hud");
    @Override
    public void onInitializeClient() {
        HudElementRegistry.attachElementAfter(VanillaHudElements.HOTBAR, HUD_LAYER_ID, ArmorGlanceRenderer::render);
    }
}
