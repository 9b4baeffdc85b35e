/*
 * Settings screen laid out as a two-column grid of toggle buttons and integer sliders, each bound
 * to one field of the shared ArmorGlanceConfig through getter and setter lambdas. Widgets write
 * straight into the config object as they change, so the HUD reflects edits at once. Nothing is
 * written to disk until onClose calls save. Reset restores the defaults and replaces this screen
 * with a new instance, so every widget is rebuilt from the new values.
 */
package zenralin.armorglance.client.screen;

import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import zenralin.armorglance.client.config.ArmorGlanceConfig;

public class ArmorGlanceConfigScreen extends Screen {
    private final Screen parent;
    private final ArmorGlanceConfig config;

    public ArmorGlanceConfigScreen(Screen parent, ArmorGlanceConfig config) {
        super(Component.literal("ArmorGlance"));
        this.parent = parent;
        this.config = config;
    }

    @Override
    protected void init() {
        int y = this.height / 4;
        int row = 24;
        int width = 200;
        int gap = 12;
        // Two 200-pixel columns with a 12-pixel gap span 412 pixels and are centred; on a 480-wide
        // screen leftX is 34 and rightX is 246.
        int totalWidth = (width * 2) + gap;
        int leftX = (this.width - totalWidth) / 2;
        int rightX = leftX + width + gap;

        this.addRenderableWidget(toggleButton(leftX, y, width, "HUD Enabled", () -> config.enabled, value -> config.enabled = value));
        this.addRenderableWidget(toggleButton(rightX, y, width, "Vertical Layout", () -> config.vertical, value -> config.vertical = value));
        y += row;

        this.addRenderableWidget(toggleButton(leftX, y, width, "Reverse Order", () -> config.invertOrder, value -> config.invertOrder = value));
        this.addRenderableWidget(toggleButton(rightX, y, width, "Show Numbers", () -> config.showText, value -> config.showText = value));
        y += row;

        this.addRenderableWidget(toggleButton(leftX, y, width, "Use Percent", () -> config.showPercent, value -> config.showPercent = value));
        this.addRenderableWidget(toggleButton(rightX, y, width, "Numbers Above", () -> config.textAbove, value -> config.textAbove = value));
        // The extra 6 pixels separate the toggle rows from the rows where the sliders begin.
        y += row + 6;

        this.addRenderableWidget(toggleButton(leftX, y, width, "Slot Boxes", () -> config.showBoxes, value -> config.showBoxes = value));
        this.addRenderableWidget(new IntSlider(rightX, y, width, 20, "Move Left/Right", -200, 200, () -> config.offsetX, value -> config.offsetX = value));
        y += row;

        this.addRenderableWidget(new IntSlider(leftX, y, width, 20, "Move Up/Down", -100, 100, () -> config.offsetY, value -> config.offsetY = value));
        // A value of 4 is the default that the renderer replaces with 12 in vertical mode, so in
        // that mode 4 and 12 give the same spacing.
        this.addRenderableWidget(new IntSlider(rightX, y, width, 20, "Space Between", 0, 12, () -> config.gap, value -> config.gap = value));
        y += row;

        this.addRenderableWidget(new IntSlider(leftX, y, width, 20, "Box Transparency", 0, 255, () -> config.boxAlpha, value -> config.boxAlpha = value));

        int bottomY = this.height - 28;
        // Reset changes the shared config in place, then opens a new screen with the same parent,
        // because the existing widgets took their labels and slider positions when they were
        // built.
        this.addRenderableWidget(Button.builder(Component.literal("Reset"), button -> {
            config.resetDefaults();
            if (this.minecraft != null) {
                this.minecraft.setScreen(new ArmorGlanceConfigScreen(this.parent, this.config));
            }
        }).bounds(this.width / 2 - width - 6, bottomY, width, 20).build());

        this.addRenderableWidget(Button.builder(Component.literal("Done"), button -> this.onClose())
                .bounds(this.width / 2 + 6, bottomY, width, 20).build());
    }

    @Override
    public void onClose() {
        // Saving happens only here, so Done persists edits by routing through this method, while
        // Reset alone does not save.
        ArmorGlanceConfig.save();
        if (this.minecraft != null) {
            this.minecraft.setScreen(this.parent);
        }
    }

    /**
     * The label is computed from the getter once when the button is built, then rewritten by the
     * click handler after each flip, so it stays correct only while nothing else changes the
     * field.
     */
    private Button toggleButton(int x, int y, int width, String label, BoolSupplier getter, BoolConsumer setter) {
        return Button.builder(Component.literal(label + ": " + (getter.getAsBoolean() ? "ON" : "OFF")), button -> {
            boolean value = !getter.getAsBoolean();
            setter.accept(value);
            button.setMessage(Component.literal(label + ": " + (value ? "ON" : "OFF")));
        }).bounds(x, y, width, 20).build();
    }

    /**
     * Maps AbstractSliderButton's 0..1 value onto min..max; for -200..200, a value of 0.75 gives
     * round(-200 + 400 * 0.75) = 100.
     */
    private static final class IntSlider extends AbstractSliderButton {
        private final String label;
        private final int min;
        private final int max;
        private final IntConsumer setter;

        private IntSlider(int x, int y, int width, int height, String label, int min, int max, IntSupplier getter, IntConsumer setter) {
            super(x, y, width, height, Component.empty(), 0.0D);
            this.label = label;
            this.min = min;
            this.max = max;
            this.setter = setter;
            // The superclass starts at 0.0, so the current config value is normalised here and the
            // label is set before the slider is first drawn. Out-of-range values are clamped for
            // display: offsetX 300 shows as 200, but the config keeps 300 until the slider is
            // moved.
            this.value = normalize(getter.getAsInt());
            updateMessage();
        }

        @Override
        protected void updateMessage() {
            this.setMessage(Component.literal(this.label + ": " + getIntValue()));
        }

        @Override
        protected void applyValue() {
            setter.accept(getIntValue());
        }

        private int getIntValue() {
            return (int) Math.round(min + ((max - min) * this.value));
        }

        private double normalize(int input) {
            // Guards the division when the range is empty.
            if (max == min) {
                return 0.0D;
            }
            return Math.min(1.0D, Math.max(0.0D, (double) (input - min) / (max - min)));
        }
    }

    /**
     * Small functional interfaces so the toggle lambdas read and write primitive booleans.
     */
    private interface BoolSupplier {
        boolean getAsBoolean();
    }

    private interface BoolConsumer {
        void accept(boolean value);
    }
}
