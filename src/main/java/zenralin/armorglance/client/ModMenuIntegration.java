/*
 * Mod Menu hook that builds a new ArmorGlanceConfigScreen over the shared config each time the
 * settings are opened, remembering the calling screen as the parent to return to.
 */
package zenralin.armorglance.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import zenralin.armorglance.client.config.ArmorGlanceConfig;
import zenralin.armorglance.client.screen.ArmorGlanceConfigScreen;

public final class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> new ArmorGlanceConfigScreen(parent, ArmorGlanceConfig.get());
    }
}
