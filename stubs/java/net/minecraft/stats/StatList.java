// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: the registered stats. Achievements (the mod) reflects on oneShotStats by that name.
package net.minecraft.stats;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatList
{
    /** oneShotStats: stat id (Integer) -> StatBase */
    static Map oneShotStats = new HashMap();
    /** allStats */
    public static List field_75940_b = new ArrayList();
}
