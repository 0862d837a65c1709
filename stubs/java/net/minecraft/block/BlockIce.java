// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: ice. In the game it melts on a random tick when light from a light source (a torch...)
// reaches it; the stand-in world has no light sources, so the tick changes nothing. Drops nothing.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.world.World;

public class BlockIce extends Block
{
    public BlockIce(int id)
    {
        super(id, Material.ice);
        setTickRandomly(true);
    }

    public boolean func_71926_d()
    {
        return false;
    }

    public void func_71847_b(World world, int x, int y, int z, Random random)
    {
    }

    public int quantityDropped(int meta, int fortune, Random random)
    {
        return 0;
    }
}
