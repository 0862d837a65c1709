// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: a stack of items: item id, size, damage and an optional NBT tag.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack
{
    /** stackSize */
    public int field_77994_a;
    /** itemID */
    public int field_77993_c;
    /** stackTagCompound */
    public NBTTagCompound field_77990_d;
    private int itemDamage;

    public ItemStack(Item item)
    {
        this(item.field_77779_bT, 1, 0);
    }

    public ItemStack(Item item, int size, int damage)
    {
        this(item.field_77779_bT, size, damage);
    }

    public ItemStack(Block block, int size, int damage)
    {
        this(block.field_71990_ca, size, damage);
    }

    public ItemStack(int id, int size, int damage)
    {
        field_77993_c = id;
        field_77994_a = size;
        itemDamage = damage < 0 ? 0 : damage;
    }

    /** getItem (null when no item has that id) */
    public Item func_77973_b()
    {
        return Item.field_77698_e[field_77993_c];
    }

    /** getItemDamage */
    public int func_77960_j()
    {
        return itemDamage;
    }

    /** setItemDamage */
    public void func_77964_b(int damage)
    {
        itemDamage = damage < 0 ? 0 : damage;
    }

    /** hasTagCompound */
    public boolean func_77942_o()
    {
        return field_77990_d != null;
    }

    /** getTagCompound */
    public NBTTagCompound func_77978_p()
    {
        return field_77990_d;
    }

    /** setTagCompound */
    public void func_77982_d(NBTTagCompound tag)
    {
        field_77990_d = tag;
    }

    /** isItemEnchanted: the tag holds enchantments ("ench") */
    public boolean func_77948_v()
    {
        return field_77990_d != null && field_77990_d.func_74764_b("ench");
    }

    public String toString()
    {
        return field_77994_a + "x" + field_77993_c + "@" + itemDamage;
    }
}
