// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: the achievements shown in the achievement screen.
package net.minecraft.stats;

import java.util.ArrayList;
import java.util.List;

public class AchievementList
{
    /** achievementList */
    public static List field_76007_e = new ArrayList();
}
