// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: an achievement: a stat (id 5242880 + its own id) with a parent achievement.
package net.minecraft.stats;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class Achievement extends StatBase
{
    /** parentAchievement */
    public final Achievement field_75992_c;

    public Achievement(int id, String name, int column, int row, Item icon, Achievement parent)
    {
        this(id, name, column, row, new ItemStack(icon), parent);
    }

    public Achievement(int id, String name, int column, int row, ItemStack icon, Achievement parent)
    {
        super(5242880 + id, "achievement." + name);
        this.field_75992_c = parent;
    }

    /** setSpecial */
    public Achievement func_75987_b()
    {
        return this;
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
