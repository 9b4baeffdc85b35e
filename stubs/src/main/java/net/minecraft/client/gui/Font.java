// Stand-in for the game's font: 9 px lines, 6 px per character, as the game gives its digits.
package net.minecraft.client.gui;

public final class Font {
    public final int lineHeight = 9;

    public int width(String text) {
        return text.length() * 6;
    }
}
