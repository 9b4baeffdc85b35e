// Stand-in for the game's item stack: an item id with its durability.
package net.minecraft.world.item;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack("minecraft:air", 0, 0);
    private final String id;
    private final int maxDamage;
    private final int damage;

    public ItemStack(String id, int maxDamage, int damage) {
        this.id = id;
        this.maxDamage = maxDamage;
        this.damage = damage;
    }

    public boolean isEmpty() {
        // Only EMPTY itself counts as empty; the game also checks the item and the count.
        return this == EMPTY;
    }

    public boolean isDamageableItem() {
        return maxDamage > 0;
    }

    public int getMaxDamage() {
        return maxDamage;
    }

    public int getDamageValue() {
        return damage;
    }

    @Override
    public String toString() {
        return id;
    }
}
