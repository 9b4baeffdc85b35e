// Stand-in for the game's window: its GUI-scaled size.
package net.minecraft.client;

public final class Window {
    private int width = 427;
    private int height = 240;

    public int getGuiScaledWidth() {
        return width;
    }

    public int getGuiScaledHeight() {
        return height;
    }

    public void setGuiScaledSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
