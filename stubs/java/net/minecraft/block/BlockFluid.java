// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: a liquid (water here; it does not flow in the stand-in). Drops nothing.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;

public abstract class BlockFluid extends Block
{
    protected BlockFluid(int id, Material material)
    {
        super(id, material);
    }

    public boolean func_71926_d()
    {
        return false;
    }

    public int quantityDropped(int meta, int fortune, Random random)
    {
        return 0;
    }
}
