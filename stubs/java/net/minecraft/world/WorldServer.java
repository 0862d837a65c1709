// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: a world on the server
// (see World; not remote, so its ticks include the random block ticks).
package net.minecraft.world;

import net.minecraft.world.storage.ISaveHandler;

public class WorldServer extends World
{
    public WorldServer(ISaveHandler saveHandler, String worldName, WorldProvider provider)
    {
        super(saveHandler, worldName, provider);
    }
}
