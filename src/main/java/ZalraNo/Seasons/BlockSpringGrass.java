/*
 * Grass block whose random tick adds seasonal behaviour after the parent block's tick. In the
 * first season listed by the world settings, with SpringGrow on, it can plant a flower, a custom
 * block or a sapling on the block above and set metadata on it. In a rainy Summer it can remove a
 * listed flower growing above. At the end it resets its own metadata to 0. All season state is
 * read from the world's settings object.
 */
package ZalraNo.Seasons;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockGrass;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;

public class BlockSpringGrass extends BlockGrass
{

	public BlockSpringGrass(int blockIDNumber)
	{
		super(blockIDNumber);
	}
	
    /**
     * Ticks the block if it's been scheduled
     */
     @Override
     public void func_71847_b(World world, int x, int y, int z, Random random)
    {
        Seasons_WorldData.WorldSettings wDat = SeasonsMod.proxy.worldData.getSettings(world);

        // The parent tick runs first and still runs when NoSeason returns early below.
        super.func_71847_b(world, x, y, z, random);

        if (wDat.NoSeason)
        {
            return;
        }

    	if (wDat.currentSeason.equals(Seasons_WorldData.WorldSettings.seasons[0]) && wDat.SpringGrow)
    	{
            if (world.func_72805_g(x, y+1, z) == 0)
            {
	            // Planting needs light of at least 14 at the block above, the second world check
	            // to pass and block id 0 there; even then only 1 tick in 100 goes on.
	            if (world.func_72957_l(x, y+1, z) >= 14 && world.func_72937_j(x, y+1, z) && world.func_72798_a(x, y+1, z) == 0) //can spawn flowers.
	            {
	            	if (random.nextInt(100) != 0)
	            	{
	            		return;
	            	}

	            	int flowerId = 0;
	            	
	            	if (!wDat.SpringDisableFlowers)
	            	{
	            		// With custom flowers listed, 1 tick in 45 picks one of those ids;
	            		// otherwise a random block from FlowerList is used. With flowers disabled,
	            		// field_71962_X is planted instead.
	            		if (random.nextInt(45) == 0 && !wDat.FlowerCustom.isEmpty())
		            	{
		            		flowerId = wDat.FlowerCustom.get(random.nextInt(wDat.FlowerCustom.size()));
		            	}
		            	else //Vanilla flowers
		            	{
		            		flowerId = wDat.FlowerList.get(random.nextInt(wDat.FlowerList.size())).field_71990_ca;
		            	}
	            	}
	            	else
	            	{
	            		flowerId = Block.field_71962_X.field_71990_ca;
	            	}
	            	
	            	//6 is the sapling id; mode 1 grows it only in biomes whose name contains "orest"
	            	if (random.nextInt(200) == 0 && wDat.SpringGrowSapling != 0 && (wDat.SpringGrowSapling != 1 || world.field_73011_w.getBiomeGenForCoords(x, z).field_76791_y.contains("orest")))
	            	{
	            		flowerId = 6;
	            	}

		            	// The plant goes above with metadata 0 and this block's metadata is set to
		            	// 1, which the reset at the end of the method sets back to 0 in the same
		            	// tick.
		            	world.func_72832_d(x, y+ 1, z, flowerId, 0, 2); //and done.
		            	world.func_72921_c(x, y, z, 1, 2);
	            	
	            	if (flowerId == Block.field_71962_X.field_71990_ca)
	            	{
	            		BiomeGenBase biomegen = world.field_73011_w.getBiomeGenForCoords(x, z);
	                	String biomename = biomegen.field_76791_y;
	                	// Biomes whose name contains "orest" give the plant metadata 1 or 2 at
	                	// random; all others give 1.
	                	if (biomename.contains("orest"))
	                	{
	                		world.func_72921_c(x, y+1, z, random.nextInt(2) + 1, 2);
	                	}
	                	else
	                	{
	                		world.func_72921_c(x, y+1, z, 1, 2);
	                	}
	            	}
	            	
	            	
	            	if (flowerId == 6)
                	{
	            		BiomeGenBase biomegen = world.field_73011_w.getBiomeGenForCoords(x, z);
	                	String biomename = biomegen.field_76791_y;
	                	
	            		if (wDat.SpringGrowSapling == 1 && biomename.contains("orest"))
	            		{
	            			// Outside cold_biomes a sapling gets metadata 2 only 1 time in 15 and
	            			// keeps 0 otherwise; inside cold_biomes it always gets 1.
	            			if (!wDat.cold_biomes.contains(biomename))
	            			{
	            				if (random.nextInt(15) == 0)
		            			{
                                    world.func_72921_c(x, y+1, z, 2, 2);
		            			}
	            			}
	            			else
	            			{
	            				world.func_72921_c(x, y+1, z, 1, 2);
	            			}
	            		}
	                	else if (wDat.SpringGrowSapling == 2)
	                	{
	            			if (!wDat.cold_biomes.contains(biomename))
	            			{
	            				if (random.nextInt(15) == 0)
		            			{
                                    world.func_72921_c(x, y+1, z, 2, 2);
		            			}
	            			}
	            			else
	            			{
	            				world.func_72921_c(x, y+1, z, 1, 2);
	            			}
	                	}
                	}
	            	
	            	if (wDat.FlowerCustom.contains(flowerId))
	            	{
	            		// nextInt takes the matching FlowerMeta entry plus 1, so a listed maximum
	            		// of 3 gives metadata 0 to 3.
	            		world.func_72921_c(x, y+1, z, random.nextInt(wDat.FlowerMeta.get(wDat.FlowerCustom.indexOf(flowerId)) + 1), 2); 
	            	}
	            }
            }
    	}
    	
    	if (wDat.SummerRainDestroy)
    	{
        	if (wDat.currentSeason.equals("Summer") && world.func_72912_H().func_76059_o())
            {
	            BiomeGenBase biomegen = world.field_73011_w.getBiomeGenForCoords(x, z);
            	String biomename = biomegen.field_76791_y;
	            
	            
	            // The block above counts if its Block object is in FlowerList or its id is in
	            // FlowerCustom.
	            if (wDat.FlowerList.contains(Block.field_71973_m[world.func_72798_a(x, y+1, z)]) || wDat.FlowerCustom.contains(world.func_72798_a(x, y+1, z)))
	            {
	            	// Biomes named exactly Rainforest or Forest keep their flowers; elsewhere 1
	            	// tick in 75 removes a sky-exposed one by setting id 0.
	            	if (!biomename.equals("Rainforest") && !biomename.equals("Forest"))
	            	{
		            	if (random.nextInt(75) == 0) //1 in 75 chance to be destroyed by rain
		            	{
		            		if (SeasonsMod.canSeeTheSky(world, x, y + 1, z))
		            		{
		            		    world.func_72832_d(x, y + 1, z, 0, 0, 2);
		            		    world.func_72921_c(x, y, z, 0, 2);
		            		}
	            		}
	            	}
	            }
            }
    	}
    	
        //Set data value back to normal.
    	if (wDat.currentSeason.equals("Winter") && world.func_72912_H().func_76059_o())
    	{
            // Both branches reset this block's metadata to 0, so the grass ends with metadata 0
            // whenever the method reaches this point.
            if (world.func_72805_g(x, y, z) != 0)
            {
            	world.func_72921_c(x, y, z, 0, 2);
            }
    	}
    	
        else
        {
            if (world.func_72805_g(x, y, z) != 0)
            {
                world.func_72921_c(x, y, z, 0, 2);
            }
        }
    }

}
