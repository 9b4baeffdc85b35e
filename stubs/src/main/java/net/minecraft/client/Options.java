// Stand-in for the game's options: only the hidden GUI that F1 toggles.
package net.minecraft.client;

public final class Options {
    public boolean hideGui;
}
