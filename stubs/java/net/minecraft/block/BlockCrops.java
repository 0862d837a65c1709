// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: wheat (meta 0..7 growth stages) on farmland. Random tick: with light 9 above it may grow
// a stage, faster on wet farmland and slower in crowded rows. Drops wheat when ripe, seeds otherwise, plus
// extra seeds when ripe.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

/**
 * Wheat that grows by one meta stage on some random ticks, with odds set by its soil and
 * neighbours, and drops wheat or seeds according to its stage.
 */
public class BlockCrops extends BlockFlower
{
    /** item ids of wheat seeds and wheat */
    static final int SEEDS = 295;
    static final int WHEAT = 296;

    protected BlockCrops(int id)
    {
        super(id);
        setTickRandomly(true);
    }

    protected boolean canThisPlantGrowOnThisBlockID(int id)
    {
        return id == Block.tilledField.field_71990_ca;
    }

    public void func_71847_b(World world, int x, int y, int z, Random random)
    {
        super.func_71847_b(world, x, y, z, random);
        // Unlike the game's crops, which go on to read light and meta even when the plant check
        // above has just removed the plant, this stub stops once the block here is no longer this
        // crop.
        if (world.func_72798_a(x, y, z) != field_71990_ca || world.func_72957_l(x, y + 1, z) < 9)
        {
            return;
        }
        int meta = world.func_72805_g(x, y, z);
        if (meta < 7 && random.nextInt((int) (25.0F / growthRate(world, x, y, z)) + 1) == 0)
        {
            world.func_72921_c(x, y, z, meta + 1, 2);
        }
    }

    /** fertilize (bone meal): 2 to 5 stages, up to 7. */
    public void func_72272_c_(World world, int x, int y, int z)
    {
        int meta = world.func_72805_g(x, y, z) + 2 + world.field_73012_v.nextInt(4);
        world.func_72921_c(x, y, z, Math.min(meta, 7), 2);
    }

    private float growthRate(World world, int x, int y, int z)
    {
        float rate = 1.0F;
        boolean crossX = world.func_72798_a(x - 1, y, z) == field_71990_ca || world.func_72798_a(x + 1, y, z) == field_71990_ca;
        boolean crossZ = world.func_72798_a(x, y, z - 1) == field_71990_ca || world.func_72798_a(x, y, z + 1) == field_71990_ca;
        boolean diagonal = world.func_72798_a(x - 1, y, z - 1) == field_71990_ca || world.func_72798_a(x + 1, y, z - 1) == field_71990_ca
            || world.func_72798_a(x + 1, y, z + 1) == field_71990_ca || world.func_72798_a(x - 1, y, z + 1) == field_71990_ca;
        for (int dx = x - 1; dx <= x + 1; dx++)
        {
            for (int dz = z - 1; dz <= z + 1; dz++)
            {
                Block soil = Block.field_71973_m[world.func_72798_a(dx, y - 1, dz)];
                float bonus = 0.0F;
                if (soil != null && soil.canSustainPlant(world, dx, y - 1, dz, ForgeDirection.UP, this))
                {
                    bonus = soil.isFertile(world, dx, y - 1, dz) ? 3.0F : 1.0F;
                }
                if (dx != x || dz != z)
                {
                    bonus /= 4.0F;
                }
                rate += bonus;
            }
        }
        if (diagonal || crossX && crossZ)
        {
            rate /= 2.0F;
        }
        return rate;
    }

    /** getSeedItem */
    protected int func_82532_h()
    {
        return SEEDS;
    }

    /** getCropItem */
    protected int func_82533_j()
    {
        return WHEAT;
    }

    public int idDropped(int meta, Random random, int fortune)
    {
        return meta == 7 ? func_82533_j() : func_82532_h();
    }

    public ArrayList<ItemStack> getBlockDropped(World world, int x, int y, int z, int meta, int fortune)
    {
        ArrayList<ItemStack> ret = super.getBlockDropped(world, x, y, z, meta, fortune);
        if (meta >= 7)
        {
            for (int n = 0; n < 3 + fortune; n++)
            {
                if (world.field_73012_v.nextInt(15) <= meta)
                {
                    ret.add(new ItemStack(func_82532_h(), 1, 0));
                }
            }
        }
        return ret;
    }
}
