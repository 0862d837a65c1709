// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: a small plant. It stays on grass, dirt or farmland with light 8 or sky above; on a
// random tick or a neighbour change it checks that and goes (becomes air) when it cannot stay.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.world.World;
import net.minecraftforge.common.IPlantable;

public class BlockFlower extends Block implements IPlantable
{
    protected BlockFlower(int id, Material material)
    {
        super(id, material);
        setTickRandomly(true);
    }

    protected BlockFlower(int id)
    {
        this(id, Material.plants);
    }

    /** canThisPlantGrowOnThisBlockID */
    protected boolean canThisPlantGrowOnThisBlockID(int id)
    {
        return id == Block.grass.field_71990_ca || id == Block.dirt.field_71990_ca || id == Block.tilledField.field_71990_ca;
    }

    public boolean func_71926_d()
    {
        return false;
    }

    public void func_71863_a(World world, int x, int y, int z, int neighborId)
    {
        func_72262_c(world, x, y, z);
    }

    public void func_71847_b(World world, int x, int y, int z, Random random)
    {
        func_72262_c(world, x, y, z);
    }

    /** checkFlowerChange: the plant goes when it cannot stay. */
    protected final void func_72262_c(World world, int x, int y, int z)
    {
        if (!func_71930_b(world, x, y, z))
        {
            world.func_72832_d(x, y, z, 0, 0, 2);
        }
    }

    public boolean func_71930_b(World world, int x, int y, int z)
    {
        return (world.func_72957_l(x, y, z) >= 8 || world.func_72937_j(x, y, z)) && canThisPlantGrowOnThisBlockID(world.func_72798_a(x, y - 1, z));
    }
}
