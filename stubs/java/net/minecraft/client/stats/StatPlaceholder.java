// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: a stat id known from the stats file but not registered by the game (yet).
package net.minecraft.client.stats;

import net.minecraft.stats.StatBase;

public class StatPlaceholder extends StatBase
{
    public StatPlaceholder(int id)
    {
        super(id, "stat.placeholder");
    }
}
