// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: a snow layer (meta & 7: layers - 1). It stays on leaves, on a full snow layer, or on an
// opaque block whose material blocks movement; on a neighbour change it goes when it cannot stay. In the
// game a random tick melts it near light sources, which the stand-in world has none of. Drops a snowball.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.world.World;

public class BlockSnow extends Block
{
    protected BlockSnow(int id)
    {
        super(id, Material.snow);
        setTickRandomly(true);
    }

    public boolean func_71926_d()
    {
        return false;
    }

    public boolean func_71930_b(World world, int x, int y, int z)
    {
        int belowId = world.func_72798_a(x, y - 1, z);
        Block below = Block.field_71973_m[belowId];
        if (below == null)
        {
            return false;
        }
        if (below.isLeaves(world, x, y - 1, z))
        {
            return true;
        }
        if (belowId == field_71990_ca && (world.func_72805_g(x, y - 1, z) & 7) == 7)
        {
            return true;
        }
        return below.func_71926_d() && below.blockMaterial.func_76230_c();
    }

    public void func_71863_a(World world, int x, int y, int z, int neighborId)
    {
        if (!func_71930_b(world, x, y, z))
        {
            world.func_94571_i(x, y, z);
        }
    }

    public void func_71847_b(World world, int x, int y, int z, Random random)
    {
    }

    public int idDropped(int meta, Random random, int fortune)
    {
        return 332;
    }
}
