// Stand-in for the game's widget: a label and its bounds.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

/**
 * Bounds are fixed at construction here, unlike the game's widget, which can be moved.
 */
public abstract class AbstractWidget {
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private Component message;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public Component getMessage() {
        return message;
    }

    public void setMessage(Component message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "[" + message.getString() + "] " + x + " " + y + " " + width + "x" + height;
    }

    public int getX() {
        return x;
    }

    public int getWidth() {
        return width;
    }
}
