// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: read access to blocks and biomes.
package net.minecraft.world;

import net.minecraft.world.biome.BiomeGenBase;

public interface IBlockAccess
{
    /** getBlockId */
    int func_72798_a(int x, int y, int z);

    /** getBlockMetadata */
    int func_72805_g(int x, int y, int z);

    /** getBiomeGenForCoords(x, z) */
    BiomeGenBase func_72807_a(int x, int z);
}
