/*
 * Draws the player's worn armor pieces as item icons just left of the hotbar, reading the layout
 * options from ArmorGlanceConfig on every call. render gathers the four stacks with collectArmor
 * and counts the non-empty ones to size the row. It then places each icon with an optional slot
 * box and a durability label. Horizontal layout runs rightward toward the hotbar, and vertical
 * layout stacks upward from the same base point. Empty slots are skipped without leaving a hole,
 * because positions come from the running shown counter rather than from the list index.
 */
package zenralin.armorglance.client;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

import zenralin.armorglance.client.config.ArmorGlanceConfig;

public final class ArmorGlanceRenderer {
    private static final int ICON_SIZE = 16;
    /**
     * Half of the hotbar width in GUI pixels; because the hotbar is centred, its left edge is
     * screenWidth / 2 - 91.
     */
    private static final int HOTBAR_HALF_WIDTH = 91;
    private static final int HOTBAR_HEIGHT = 22;
    private static final int HUD_GAP = 4;
    private static final int SLOT_PADDING = 1;
    private static final int SLOT_BORDER = 1;

    private ArmorGlanceRenderer() {
    }

    public static void render(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        Minecraft mc = Minecraft.getInstance();
        ArmorGlanceConfig config = ArmorGlanceConfig.get();
        if (mc.player == null || mc.options.hideGui || !config.enabled) {
            return;
        }

        List<ItemStack> stacks = collectArmor(mc, config.invertOrder);
        int shownCount = countVisible(stacks);
        if (shownCount == 0) {
            return;
        }

        int screenWidth = mc.getWindow().getGuiScaledWidth();
        int screenHeight = mc.getWindow().getGuiScaledHeight();
        int hotbarTopY = screenHeight - HOTBAR_HEIGHT;
        int textHeight = mc.font.lineHeight;
        // Centres a padded slot inside the hotbar band. For example, a screen height of 240 gives
        // hotbarTopY 218 and slotSize 20, so baseY = 218 + 1 + offsetY, plus 3 in horizontal mode.
        int baseY = hotbarTopY + (HOTBAR_HEIGHT - slotSize()) / 2 + config.offsetY + (config.vertical ? 0 : 3);
        int gap = adjustedGap(config);
        // Right-aligns the row against the hotbar. With 3 pieces and gap 4 the width is 3*16 + 2*4
        // = 56, so the last icon ends HUD_GAP pixels left of the hotbar before offsetX is applied.
        int totalWidth = config.vertical ? ICON_SIZE : (shownCount * ICON_SIZE) + ((shownCount - 1) * gap);
        int hotbarLeftX = screenWidth / 2 - HOTBAR_HALF_WIDTH;
        int startX = hotbarLeftX - HUD_GAP - totalWidth + config.offsetX;

        int shown = 0;
        for (ItemStack stack : stacks) {
            if (stack.isEmpty()) {
                continue;
            }
            int x = startX + (config.vertical ? 0 : shown * (ICON_SIZE + gap));
            // Vertical mode subtracts, so the first stack sits lowest and later ones climb; with
            // the default gap replaced by 12, each step is 16 + 12 = 28 pixels.
            int y = config.vertical ? baseY - shown * (ICON_SIZE + gap) : baseY;
            if (config.showBoxes) {
                drawSlotBox(graphics, x, y, config.boxAlpha);
            }
            graphics.item(stack, x, y);
            graphics.itemDecorations(mc.font, stack, x, y);

            if (stack.isDamageableItem() && config.showText) {
                String text = durabilityText(stack, config.showPercent);
                int textX = x + (ICON_SIZE - mc.font.width(text)) / 2;
                // Above places the label's bottom one pixel over the icon; below starts it one
                // pixel under the icon's 16-pixel height.
                int textY = config.textAbove ? y - textHeight - 1 : y + ICON_SIZE + 1;
                // Colour -1 is 0xFFFFFFFF, fully opaque white in ARGB.
                graphics.text(mc.font, text, textX, textY, -1, true);
            }

            shown++;
        }
    }

    /**
     * Builds the list in feet, legs, chest, head order, so by default boots come first (leftmost,
     * or lowest in vertical mode) and invertOrder puts the helmet first. Empty stacks stay in the
     * list, and both callers skip them.
     */
    private static List<ItemStack> collectArmor(Minecraft mc, boolean invertOrder) {
        List<ItemStack> stacks = new ArrayList<>(4);
        stacks.add(mc.player.getItemBySlot(EquipmentSlot.FEET));
        stacks.add(mc.player.getItemBySlot(EquipmentSlot.LEGS));
        stacks.add(mc.player.getItemBySlot(EquipmentSlot.CHEST));
        stacks.add(mc.player.getItemBySlot(EquipmentSlot.HEAD));
        if (invertOrder) {
            Collections.reverse(stacks);
        }
        return stacks;
    }

    private static int countVisible(List<ItemStack> stacks) {
        int shownCount = 0;
        for (ItemStack stack : stacks) {
            if (!stack.isEmpty()) {
                shownCount++;
            }
        }
        return shownCount;
    }

    /**
     * Icon plus one pixel of padding and one of border on each side: 16 + 2 + 2 = 20.
     */
    private static int slotSize() {
        return ICON_SIZE + SLOT_PADDING * 2 + SLOT_BORDER * 2;
    }

    private static int adjustedGap(ArmorGlanceConfig config) {
        // Negative gaps read from the JSON file are clamped to 0.
        int gap = Math.max(0, config.gap);
        // The vertical layout uses wider spacing while the gap is left at its default
        if (config.vertical && gap == HUD_GAP) {
            return 12;
        }
        return gap;
    }

    private static void drawSlotBox(GuiGraphicsExtractor graphics, int x, int y, int alpha) {
        int slotX0 = x - SLOT_PADDING - SLOT_BORDER;
        int slotY0 = y - SLOT_PADDING - SLOT_BORDER;
        int slotX1 = x + ICON_SIZE + SLOT_PADDING + SLOT_BORDER;
        int slotY1 = y + ICON_SIZE + SLOT_PADDING + SLOT_BORDER;
        // Alpha from the slider or the file is clamped to 0..255 and shifted into the top byte of
        // an ARGB colour; 220 gives 0xDC3A3A3A for the border.
        int clampedAlpha = Math.max(0, Math.min(255, alpha));
        int borderColor = (clampedAlpha << 24) | 0x3A3A3A;
        int fillColor = (clampedAlpha << 24) | 0x1B1B1B;

        // The outer rectangle is filled first and the inset fill is drawn over it, leaving a
        // one-pixel frame; reversing the order would cover the fill with the border colour.
        graphics.fill(slotX0, slotY0, slotX1, slotY1, borderColor);
        graphics.fill(slotX0 + SLOT_BORDER, slotY0 + SLOT_BORDER, slotX1 - SLOT_BORDER, slotY1 - SLOT_BORDER, fillColor);
    }

    private static String durabilityText(ItemStack stack, boolean showPercent) {
        int max = stack.getMaxDamage();
        int remaining = max - stack.getDamageValue();
        // The max > 0 check avoids dividing by zero. For example, max 363 with 100 damage gives
        // 263 remaining and round(72.45) = 72%. Otherwise the raw remaining count is shown.
        if (showPercent && max > 0) {
            int percent = Math.round((remaining * 100.0f) / max);
            return percent + "%";
        }
        return Integer.toString(remaining);
    }
}
