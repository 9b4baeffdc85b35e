// Stand-in for the game's slider: a value from 0 to 1 across its width.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractSliderButton extends AbstractWidget {
    protected double value;

    protected AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(x, y, width, height, message);
        this.value = value;
    }

    protected abstract void updateMessage();

    protected abstract void applyValue();

    /** A click or drag at mouseX moves the value there, applies a change and relabels. */
    public void onClick(double mouseX, double mouseY) {
        double old = value;
        value = Math.max(0.0D, Math.min(1.0D, (mouseX - getX()) / getWidth()));
        if (value != old) {
            applyValue();
        }
        updateMessage();
    }
}
