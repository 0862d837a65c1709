// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: an event about a chunk of a world; the host posts
// Unload when it unloads a chunk (or a whole world).
package net.minecraftforge.event.world;

import net.minecraft.world.World;

public class ChunkEvent extends WorldEvent
{
    public ChunkEvent(World world)
    {
        super(world);
    }

    public static class Unload extends ChunkEvent
    {
        public Unload(World world)
        {
            super(world);
        }
    }
}
