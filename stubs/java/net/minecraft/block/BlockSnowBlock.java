// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: a block of snow. In the game a random tick melts it near light sources, which the
// stand-in world has none of. Drops four snowballs.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.world.World;

public class BlockSnowBlock extends Block
{
    protected BlockSnowBlock(int id)
    {
        super(id, Material.craftedSnow);
        setTickRandomly(true);
    }

    public void func_71847_b(World world, int x, int y, int z, Random random)
    {
    }

    public int idDropped(int meta, Random random, int fortune)
    {
        return 332;
    }

    public int quantityDropped(int meta, int fortune, Random random)
    {
        return 4;
    }
}
