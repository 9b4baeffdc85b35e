/*
 * Common entry point run by the Fabric loader at startup; it only logs one line and holds the mod
 * id that the client code uses as its identifier namespace.
 */
package zenralin.armorglance;

import com.mojang.logging.LogUtils;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;

public final class ArmorGlanceMod implements ModInitializer {
    public static final String MOD_ID = "armorglance";
    public static final Logger LOGGER = LogUtils.getLogger();

    @Override
    public void onInitialize() {
        LOGGER.info("ArmorGlance initialized.");
    }
}
