// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: farmland (meta > 0: wet, which makes crops grow faster). Drops dirt.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.world.World;

public class BlockFarmland extends Block
{
    protected BlockFarmland(int id)
    {
        super(id, Material.ground);
        func_71868_h(255);
    }

    public boolean func_71926_d()
    {
        return false;
    }

    public boolean isFertile(World world, int x, int y, int z)
    {
        return world.func_72805_g(x, y, z) > 0;
    }

    public int idDropped(int meta, Random random, int fortune)
    {
        return Block.dirt.field_71990_ca;
    }
}
