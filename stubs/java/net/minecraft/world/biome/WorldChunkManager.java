// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: the biomes of a world by position.
package net.minecraft.world.biome;

import net.minecraft.world.World;

public class WorldChunkManager
{
    private final World world;

    public WorldChunkManager(World world)
    {
        this.world = world;
    }

    /** getBiomeGenAt(x, z) */
    public BiomeGenBase func_76935_a(int x, int z)
    {
        return world.func_72807_a(x, z);
    }
}
