// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: a player's inventory: 36 slots, the held slot, 4 armour slots.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;

public class InventoryPlayer
{
    /** mainInventory */
    public ItemStack[] field_70462_a = new ItemStack[36];
    /** armorInventory: 0 boots, 1 leggings, 2 chestplate, 3 helmet */
    public ItemStack[] field_70460_b = new ItemStack[4];
    /** currentItem: the held hotbar slot (0..8) */
    public int field_70461_c;

    /** getCurrentItem */
    public ItemStack func_70448_g()
    {
        return field_70462_a[field_70461_c];
    }
}
