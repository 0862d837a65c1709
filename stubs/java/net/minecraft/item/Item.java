// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: an item type. new Item(id) registers itself in field_77698_e at 256 + id
// (the ids below 256 belong to blocks), reporting a conflict when the slot is taken.
package net.minecraft.item;

import java.util.List;

import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

public class Item
{
    /** itemsList */
    public static Item[] field_77698_e = new Item[32000];

    /** itemID */
    public final int field_77779_bT;
    /** maxStackSize */
    protected int field_77777_bU = 64;
    private int maxDamage;
    /** hasSubtypes */
    protected boolean field_77787_bX;
    /** iconString: the texture name */
    protected String field_111218_cA;
    /** itemIcon */
    protected Icon field_77791_bV;

    public Item(int id)
    {
        field_77779_bT = 256 + id;
        if (field_77698_e[field_77779_bT] != null)
        {
            System.out.println("CONFLICT @ " + id);
        }
        field_77698_e[field_77779_bT] = this;
    }

    /** setMaxStackSize */
    public Item func_77625_d(int size)
    {
        field_77777_bU = size;
        return this;
    }

    /** setHasSubtypes */
    public Item func_77627_a(boolean hasSubtypes)
    {
        field_77787_bX = hasSubtypes;
        return this;
    }

    /** getHasSubtypes */
    public boolean func_77614_k()
    {
        return field_77787_bX;
    }

    /** setMaxDamage */
    public Item func_77656_e(int damage)
    {
        maxDamage = damage;
        return this;
    }

    /** getMaxDamage */
    public int func_77612_l()
    {
        return maxDamage;
    }

    /** setCreativeTab */
    public Item func_77637_a(CreativeTabs tab)
    {
        return this;
    }

    /** setTextureName */
    public Item func_111206_d(String name)
    {
        field_111218_cA = name;
        return this;
    }

    /** getIconString: the texture name, or a missing-icon name built from the id */
    protected String func_111208_A()
    {
        return field_111218_cA == null ? "MISSING_ICON_ITEM_" + field_77779_bT : field_111218_cA;
    }

    /** registerIcons (client): the icon of the texture name */
    public void func_94581_a(IconRegister register)
    {
        field_77791_bV = register.func_94245_a(func_111208_A());
    }

    /** getIconFromDamage (client) */
    public Icon func_77617_a(int damage)
    {
        return field_77791_bV;
    }

    /** getIconIndex (client) */
    public Icon func_77650_f(ItemStack stack)
    {
        return func_77617_a(stack.func_77960_j());
    }

    /** onItemRightClick: nothing happens; the stack is kept. */
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {
        return stack;
    }

    /** onUpdate: each tick while in an inventory */
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isSelected)
    {
    }

    /** addInformation: tooltip lines */
    public void func_77624_a(ItemStack stack, EntityPlayer player, List lines, boolean advanced)
    {
    }

    /** hasEffect (client): the enchantment glint */
    public boolean func_77636_d(ItemStack stack)
    {
        return stack.func_77948_v();
    }

    /** getRarity */
    public EnumRarity func_77613_e(ItemStack stack)
    {
        return stack.func_77948_v() ? EnumRarity.rare : EnumRarity.common;
    }

    // ---- Forge ----

    public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity)
    {
        return false;
    }

    public boolean hasCustomEntity(ItemStack stack)
    {
        return false;
    }

    public Entity createEntity(World world, Entity location, ItemStack stack)
    {
        return null;
    }

    public Icon getIcon(ItemStack stack, int renderPass, EntityPlayer player, ItemStack usingItem, int useRemaining)
    {
        return func_77650_f(stack);
    }

    public int getEntityLifespan(ItemStack stack, World world)
    {
        return 6000;
    }

    public int getMaxDamage(ItemStack stack)
    {
        return func_77612_l();
    }

    public void onUsingItemTick(ItemStack stack, EntityPlayer player, int count)
    {
    }
}
