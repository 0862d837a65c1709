// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: the GUIDs of the
// achievements by stat id. The game reads them from a file that ships with it; the stand-in ships none, so
// guidMap starts empty and every lookup gives null, as the game does for an unknown id.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

public class AchievementMap
{
    public static final Map<Integer, String> guidMap = new HashMap<Integer, String>();

    /** getGuid: the GUID of a stat id, or null when none is known. */
    public static String func_75962_a(int id)
    {
        return guidMap.get(Integer.valueOf(id));
    }
}
