// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: a statistic with a numeric id.
package net.minecraft.stats;

import net.minecraft.client.stats.StatPlaceholder;

public class StatBase
{
    /** statId */
    public final int field_75975_e;
    /** statName */
    public final String field_75978_a;
    /** statGuid */
    public String field_75973_g;

    public StatBase(int id, String name)
    {
        this.field_75975_e = id;
        this.field_75978_a = name;
    }

    /**
     * registerStat: puts this stat in StatList (allStats, oneShotStats by id). A StatPlaceholder at the id
     * is replaced; another stat there is a duplicate id (RuntimeException). Registering again is harmless.
     */
    public StatBase func_75971_g()
    {
        Object there = StatList.oneShotStats.get(Integer.valueOf(field_75975_e));
        if (there != null && there != this && !(there instanceof StatPlaceholder))
        {
            throw new RuntimeException("Duplicate stat id: \"" + ((StatBase) there).field_75978_a + "\" and \"" + field_75978_a + "\" at id " + field_75975_e);
        }
        if (!StatList.field_75940_b.contains(this))
        {
            StatList.field_75940_b.add(this);
        }
        StatList.oneShotStats.put(Integer.valueOf(field_75975_e), this);
        field_75973_g = AchievementMap.func_75962_a(field_75975_e);
        return this;
    }

    public String toString()
    {
        return field_75978_a;
    }
}
