/*
 * Ice block that, on a random tick in spring or summer with SpringDefrost on, turns into block
 * Block.field_71943_B. This happens only outside cold biomes and only when func_72957_l above is
 * at least 14 and SeasonsMod.canSeeTheSky also holds.
 */
package ZalraNo.Seasons;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockIce;
import net.minecraft.src.ModLoader;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;

public class BlockSeasonIce extends BlockIce
{

	public BlockSeasonIce(int blockIDNumber) 
	{
		super(blockIDNumber);
		
	}
	
    /**
     * Ticks the block if it's been scheduled
     */
    public void func_71847_b(World world, int x, int y, int z, Random random)
    {
    	// The superclass tick runs before the seasonal check.
    	super.func_71847_b(world, x, y, z, random);
        // Any Throwable from the settings lookup or the checks is printed and logged as a warning,
        // so it does not leave the tick.
        try
        {	
    		Seasons_WorldData.WorldSettings wDat = SeasonsMod.proxy.worldData.getSettings(world);
			
            if ((wDat.currentSeason.equals("Spring") || wDat.currentSeason.equals("Summer")) && wDat.SpringDefrost && !wDat.NoSeason)
            {
            	BiomeGenBase biomegen = world.field_73011_w.getBiomeGenForCoords(x, z);
            	String biomename = biomegen.field_76791_y;
            	
            	// cold_biomes is matched against the biome's name string field_76791_y.
            	if (!wDat.cold_biomes.contains(biomename))
	            {
		            if (world.func_72957_l(x, y + 1, z) >= 14 && SeasonsMod.canSeeTheSky(world, x, y + 1, z))
		            {
	                    world.func_94575_c(x, y, z, Block.field_71943_B.field_71990_ca);
		            }
	            }
            }
            
        }
        catch (Throwable e)
        {
        	e.printStackTrace();
        	ModLoader.getLogger().warning("Seasons: BlockSeasonIce: updatetick");
        }
    }



}
