// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: grass. Random tick: in the dark under a block that takes light it turns to dirt; in
// light it spreads to dirt nearby that has light and no such block above. Drops dirt.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.world.World;

public class BlockGrass extends Block
{
    protected BlockGrass(int id)
    {
        super(id, Material.grass);
        setTickRandomly(true);
        setTextureName("grass_top");
    }

    public void func_71847_b(World world, int x, int y, int z, Random random)
    {
        if (world.field_72995_K)
        {
            return;
        }
        if (world.func_72957_l(x, y + 1, z) < 4 && opacityAt(world, x, y + 1, z) > 2)
        {
            world.func_94575_c(x, y, z, Block.dirt.field_71990_ca);
        }
        else if (world.func_72957_l(x, y + 1, z) >= 9)
        {
            for (int i = 0; i < 4; i++)
            {
                int tx = x + random.nextInt(3) - 1;
                int ty = y + random.nextInt(5) - 3;
                int tz = z + random.nextInt(3) - 1;
                if (world.func_72798_a(tx, ty, tz) == Block.dirt.field_71990_ca && world.func_72957_l(tx, ty + 1, tz) >= 4 && opacityAt(world, tx, ty + 1, tz) <= 2)
                {
                    world.func_94575_c(tx, ty, tz, field_71990_ca);
                }
            }
        }
    }

    private static int opacityAt(World world, int x, int y, int z)
    {
        Block block = Block.field_71973_m[world.func_72798_a(x, y, z)];
        return block == null ? 0 : block.getLightOpacity();
    }

    public int idDropped(int meta, Random random, int fortune)
    {
        return Block.dirt.field_71990_ca;
    }
}
