/*
 * Crop block whose random-tick growth, extra growth step and drops depend on the season held in
 * the world settings from SeasonsMod.proxy.worldData.getSettings. The tick draws a growth chance
 * from func_72273_l, which scores the soil and neighbouring crops and multiplies by SummerCropBuff
 * in summer. func_72272_c_ adds one more stage in a buffed summer. getBlockDropped adds autumn
 * bonus items on the server. None of this applies while NoSeason is set.
 */
package ZalraNo.Seasons;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockCrops;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

public class BlockSeasonCrops extends BlockCrops
{

	public BlockSeasonCrops(int blockIDNumber) 
	{
		super(blockIDNumber);
	}
	
    /**
     * Ticks the block if it's been scheduled
     */
    @Override
    public void func_71847_b(World world, int x, int y, int z, Random random)
    {

        this.func_72262_c(world, x, y, z);

        // Growth is tried only when func_72957_l at the block above returns at least 9.
        if (world.func_72957_l(x, y + 1, z) >= 9)
        {
            int meta = world.func_72805_g(x, y, z);

            // Metadata 7 is treated as the final stage throughout this class, so a fully grown
            // crop is left alone.
            if (meta < 7)
            {
            	float growthFactor = this.func_72273_l(world, x, y, z);

            	// A larger factor gives a smaller bound and faster growth. For factor 4.0, 25/4 =
            	// 6.25, cast to 6, plus 1 gives nextInt(7), a 1-in-7 chance. Any factor above 12.5
            	// gives nextInt(2) or nextInt(1).
            	if (random.nextInt((int)(25.0F / growthFactor) + 1) == 0)
                {
                	meta ++;
                    world.func_72921_c(x, y, z, meta, 2);
                }
            }
        }
    }

    /**
     * Gets the growth rate for the crop. Setup to encourage rows by halving growth rate if there is diagonals
     * or crossing. In summer the rate is multiplied by the world's summer crop buff.
     */
    private float func_72273_l(World world, int x, int y, int z)
    {
        float factor = 1.0F;
        int north = world.func_72798_a(x, y, z - 1);
        int south = world.func_72798_a(x, y, z + 1);
        int west = world.func_72798_a(x - 1, y, z);
        int east = world.func_72798_a(x + 1, y, z);
        int northWest = world.func_72798_a(x - 1, y, z - 1);
        int northEast = world.func_72798_a(x + 1, y, z - 1);
        int southEast = world.func_72798_a(x + 1, y, z + 1);
        int southWest = world.func_72798_a(x - 1, y, z + 1);
        boolean crossX = west == this.field_71990_ca || east == this.field_71990_ca;
        boolean crossZ = north == this.field_71990_ca || south == this.field_71990_ca;
        boolean diagonal = northWest == this.field_71990_ca || northEast == this.field_71990_ca || southEast == this.field_71990_ca || southWest == this.field_71990_ca;

        // Scores the 3x3 soil under the crop. Soil that can sustain this plant scores 1, or 3 if
        // fertile. Only the centre counts in full; the other eight count a quarter. The highest
        // total is 1 + 3 + 8 × 0.75 = 10.
        for (int dx = x - 1; dx <= x + 1; dx++)
        {
            for (int dz = z - 1; dz <= z + 1; dz++)
            {
            	int soilID = world.func_72798_a(dx, y - 1, dz);
            	float soilBonus = 0.0F;

                if (Block.field_71973_m[soilID] != null && Block.field_71973_m[soilID].canSustainPlant(world, dx, y - 1, dz, ForgeDirection.UP, this))
                {
                    soilBonus = 1.0F;

                    if (Block.field_71973_m[soilID].isFertile(world, dx, y - 1, dz))
                    {
                        soilBonus = 3.0F;
                    }
                }

                if (dx != x || dz != z)
                {
                    soilBonus /= 4.0F;
                }

                factor += soilBonus;
            }
        }

        // && binds before ||, so the factor halves when any diagonal holds this crop or both axes
        // do. A crop in a single straight row keeps its full factor.
        if (diagonal || crossX && crossZ)
        {
            factor /= 2.0F;
        }
        
		Seasons_WorldData.WorldSettings wDat = SeasonsMod.proxy.worldData.getSettings(world);
		// For example, a factor of 10 with SummerCropBuff 1.5 becomes 15.
		if(wDat.currentSeason.equals("Summer") && !wDat.NoSeason)
		{
			factor *= wDat.SummerCropBuff;
		}

        return factor;
    }
    
    /**
     * The superclass step runs first and metadata is read after it, so the summer extra stage
     * stacks on whatever the superclass set. The result is capped at 7.
     */
    public void func_72272_c_(World world, int x, int y, int z)
    {
        super.func_72272_c_(world, x, y, z);

        int meta = world.func_72805_g(x, y, z);

        if (meta == 7)
        {
            return;
        }
        else
        {
    		Seasons_WorldData.WorldSettings wDat = SeasonsMod.proxy.worldData.getSettings(world);
    		if(wDat.currentSeason.equals("Summer") && !wDat.NoSeason && wDat.SummerCropBuff > 1.0F)
    		{

                int grown = world.func_72805_g(x, y, z) + 1;

    			if(grown > 7)
    			{
    				grown = 7;
    			}

    			world.func_72921_c(x, y, z, (grown), 2);
    		}
        }
    }

	
	
	/**
     * Returns the items dropped by the block; fully grown crops may drop extra crop items in autumn.
     */

	public ArrayList<ItemStack> getBlockDropped(World world, int x, int y, int z, int metadata, int fortune)
    {
        ArrayList<ItemStack> ret = super.getBlockDropped(world, x, y, z, metadata, fortune);
        Side side = FMLCommonHandler.instance().getEffectiveSide();
        // Bonus drops are rolled only on the effective server side.
        if (side.isServer())
        {
			Seasons_WorldData.WorldSettings wDat = SeasonsMod.proxy.worldData.getSettings(world);
	        if (wDat.currentSeason.equals("Autumn") && metadata >= 7 && !wDat.NoSeason)
	        {
	            // Each of the AutumnWheat rolls adds one item with a 1-in-2 chance. With 4 rolls,
	            // 2 extra items are expected. The item id comes from func_82533_j with damage 0.
	            int bonusRolls = wDat.AutumnWheat;
	            int crop = this.func_82533_j();
	
	            for (int i = 1; i <= bonusRolls; ++i)
	            {
	                if (world.field_73012_v.nextInt(2) == 0)
	                {
	                    ret.add(new ItemStack(crop, 1, 0));
	                }
	            }
	        }

        }

        return ret;
    }


}
