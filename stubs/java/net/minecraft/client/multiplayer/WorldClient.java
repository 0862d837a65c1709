// Stand-in for the game host (Minecraft 1.6.4), not the real class: the client's copy of the world it
// has joined (remote: no save, and its ticks give no random block ticks; see World).
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;

public class WorldClient extends World
{
    public WorldClient(String worldName, WorldProvider provider)
    {
        super(null, worldName, provider);
        field_72995_K = true;
    }
}
