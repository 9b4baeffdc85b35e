// Stand-in launcher: does the part of Fabric Loader, the game and Mod Menu for the mod, driven by typed commands.
package stubs;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public final class Launcher {
    private static final Minecraft MC = Minecraft.getInstance();
    private static List<ModMenuApi> menus;

    public static void main(String[] args) throws Exception {
        // The game logs at info level, whatever level Maven's -q left for its own JVM.
        System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "info");
        FabricLoader loader = FabricLoader.getInstance();
        int dir = Arrays.asList(args).indexOf("--gameDir");
        if (dir >= 0 && dir + 1 < args.length) {
            loader.setGameDir(Path.of(args[dir + 1]));
        }
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        menus = loader.getEntrypoints("modmenu", ModMenuApi.class);
        MC.player = new LocalPlayer();
        System.out.println("Ready for commands (see the README).");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            try {
                run(words, line.trim().substring(words[0].length()).trim());
            } catch (RuntimeException e) {
                System.out.println("Cannot do '" + line.trim() + "': " + e);
            }
        }
    }

    private static void run(String[] words, String rest) {
        switch (words[0]) {
            case "wear" -> MC.player.setItemSlot(slot(words[1]), new ItemStack(words[2], Integer.parseInt(words[3]), Integer.parseInt(words[4])));
            case "remove" -> MC.player.setItemSlot(slot(words[1]), ItemStack.EMPTY);
            case "hud" -> {
                GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
                HudElementRegistry.render(graphics, DeltaTracker.ZERO);
                graphics.calls.forEach(System.out::println);
                System.out.println(graphics.calls.size() + " calls");
            }
            case "f1" -> System.out.println("GUI hidden: " + (MC.options.hideGui = !MC.options.hideGui));
            case "size" -> MC.getWindow().setGuiScaledSize(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
            case "menu" -> MC.setScreen(menus.get(0).getModConfigScreenFactory().create(new Screen(Component.literal("Mods")) {
            }));
            case "click" -> {
                if (widget(rest) instanceof Button button) {
                    button.onPress();
                }
            }
            case "slide" -> {
                if (widget(rest.substring(0, rest.lastIndexOf(' '))) instanceof AbstractSliderButton slider) {
                    slider.onClick(slider.getX() + Double.parseDouble(words[words.length - 1]) * slider.getWidth(), 0);
                }
            }
            case "esc" -> {
                if (MC.screen != null) {
                    // The game asks shouldCloseOnEsc() first, but this always calls onClose().
                    MC.screen.onClose();
                }
            }
            default -> System.out.println("Unknown command: " + words[0]);
        }
        if (List.of("menu", "click", "slide", "esc").contains(words[0])) {
            printScreen();
        }
    }

    private static EquipmentSlot slot(String name) {
        return EquipmentSlot.valueOf(name.toUpperCase(Locale.ROOT));
    }

    private static AbstractWidget widget(String label) {
        if (MC.screen != null && !label.isEmpty()) {
            for (AbstractWidget widget : MC.screen.children()) {
                if (widget.getMessage().getString().startsWith(label)) {
                    return widget;
                }
            }
        }
        System.out.println("No widget labelled '" + label + "'");
        return null;
    }

    private static void printScreen() {
        if (MC.screen == null) {
            System.out.println("No screen shown");
            return;
        }
        System.out.println("Screen: " + MC.screen.getTitle().getString());
        MC.screen.children().forEach(widget -> System.out.println("  " + widget));
    }
}
