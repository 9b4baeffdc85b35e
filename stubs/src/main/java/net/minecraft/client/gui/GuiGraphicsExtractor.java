// Stand-in for the game's GUI drawing: records each call as a line instead of drawing it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public final class GuiGraphicsExtractor {
    public final List<String> calls = new ArrayList<>();

    public void fill(int x0, int y0, int x1, int y1, int color) {
        calls.add(String.format("fill %d %d %d %d %08X", x0, y0, x1, y1, color));
    }

    public void item(ItemStack stack, int x, int y) {
        calls.add("item " + stack + " " + x + " " + y);
    }

    public void itemDecorations(Font font, ItemStack stack, int x, int y) {
        calls.add("decorations " + stack + " " + x + " " + y);
    }

    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        // Colour and shadow are dropped from the record, so tests cannot check them.
        calls.add("text " + text + " " + x + " " + y);
    }
}
