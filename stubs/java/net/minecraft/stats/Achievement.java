// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: an achievement: a stat (id 5242880 + its own id) with a place in the achievement screen.
package net.minecraft.stats;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class Achievement extends StatBase
{
    /** displayColumn, displayRow */
    public final int field_75993_a;
    public final int field_75991_b;
    /** parentAchievement */
    public final Achievement field_75992_c;
    /** theItemStack (the icon) */
    public final ItemStack field_75990_d;
    /** whether it is special (drawn with another frame) */
    private boolean special;

    public Achievement(int id, String name, int column, int row, Item icon, Achievement parent)
    {
        this(id, name, column, row, new ItemStack(icon), parent);
    }

    public Achievement(int id, String name, int column, int row, ItemStack icon, Achievement parent)
    {
        super(5242880 + id, "achievement." + name);
        this.field_75993_a = column;
        this.field_75991_b = row;
        this.field_75990_d = icon;
        this.field_75992_c = parent;
    }

    /** setSpecial */
    public Achievement func_75987_b()
    {
        special = true;
        return this;
    }

    /** getSpecial */
    public boolean func_75984_f()
    {
        return special;
    }

    /** registerAchievement: registers the stat and lists the achievement in AchievementList (once). */
    public Achievement func_75966_h()
    {
        func_75971_g();
        if (!AchievementList.field_76007_e.contains(this))
        {
            AchievementList.field_76007_e.add(this);
        }
        return this;
    }
}
