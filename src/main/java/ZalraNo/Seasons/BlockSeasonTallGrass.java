/*
 * Tall grass block that changes its colours by season on the client and thins its drops on the
 * server. The two colour getters check a master config switch, then the client's current season
 * and that season's own switch, and fall back to the parent's colour when any check fails. The
 * per-position colour tints by biome except at metadata 0. The drop method re-rolls every item
 * unit against the world's NerfSeeds setting.
 */
package ZalraNo.Seasons;

import ZalraNo.Seasons.AlternateTexturing.ColoringMaintainer;
import ZalraNo.util.RandomUtility;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.block.BlockTallGrass;
import net.minecraft.item.ItemStack;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockSeasonTallGrass extends BlockTallGrass
{

	public BlockSeasonTallGrass(int blockIDNumber)
	{
		super(blockIDNumber);
	}

	@Override
    @SideOnly(Side.CLIENT)
    public int func_71933_m()
    {
		// Season colour applies only when the master switch is on, the client season is set and
		// NoSeason is false; each season then has its own switch, and an unknown season string
		// falls through to the parent.
		if (Configurables.MasterAutumnGrass)
		{
			// The same 0.5 to 1.0 range is passed for every season, so all four branches make the
			// identical getColor call.
			double lowValue = 0.5D;
			double highValue = 1.0D;
			
			String season = SeasonsMod.clientworld.currentSeason;
			if (season != null && !SeasonsMod.clientworld.NoSeason)
			{
				if (season.equals("Spring"))
				{
					if (Configurables.Spring_AutumnGrass)
					{
                		return ColoringMaintainer.instance.getColor(SeasonsMod.ClientStatics.AutumnColorizerFoliage, lowValue, highValue);
					}
				}
				else if (season.equals("Summer"))
				{
					if (Configurables.Summer_AutumnGrass)
					{
						return ColoringMaintainer.instance.getColor(SeasonsMod.ClientStatics.AutumnColorizerFoliage, lowValue, highValue);
					}
				}
				else if (season.equals("Autumn"))
				{
					if (Configurables.Autumn_AutumnGrass)
					{
						return ColoringMaintainer.instance.getColor(SeasonsMod.ClientStatics.AutumnColorizerFoliage, lowValue, highValue);
					}
				}
				else if (season.equals("Winter"))
				{
					if (Configurables.Winter_AutumnGrass)
					{
						return ColoringMaintainer.instance.getColor(SeasonsMod.ClientStatics.AutumnColorizerFoliage, lowValue, highValue);
					}
				}
			}
		}
        return super.func_71933_m();
    }

    
	
	@Override
	@SideOnly(Side.CLIENT)
    public int func_71889_f_(int meta)
    {
    	// Metadata 0 keeps the parent colour; any other value takes the "Oak" entry of the colour
    	// JSON, parsed as a decimal integer, when its season's oak switch is on.
    	if (Configurables.MasterAutumnFoliageColoring && meta != 0) //0 is Dead Bush!
    	{
    		String season = SeasonsMod.clientworld.currentSeason;
    		if (season != null && !SeasonsMod.clientworld.NoSeason)
    		{
    			if (season.equals("Spring"))
    			{
    				if (Configurables.Spring_AutumnLeaves_Oak)
    				{
    					return Integer.parseInt(ColoringMaintainer.instance.getJSON(SeasonsMod.ClientStatics.AutumnColorizerFoliage).getStringValue("Oak"));
    				}
    			}
    			else if (season.equals("Summer"))
    			{
    				if (Configurables.Summer_AutumnLeaves_Oak)
    				{
    					return Integer.parseInt(ColoringMaintainer.instance.getJSON(SeasonsMod.ClientStatics.AutumnColorizerFoliage).getStringValue("Oak"));
    				}
    			}
    			else if (season.equals("Autumn"))
    			{
    				if (Configurables.Autumn_AutumnLeaves_Oak)
    				{
    					return Integer.parseInt(ColoringMaintainer.instance.getJSON(SeasonsMod.ClientStatics.AutumnColorizerFoliage).getStringValue("Oak"));
    				}
    			}
    			else if (season.equals("Winter"))
    			{
    				if (Configurables.Winter_AutumnLeaves_Oak)
    				{
    					return Integer.parseInt(ColoringMaintainer.instance.getJSON(SeasonsMod.ClientStatics.AutumnColorizerFoliage).getStringValue("Oak"));
    				}
    			}
    		}
    	}
        return super.func_71889_f_(meta);
    }
    
	
	
	
	
	 @SideOnly(Side.CLIENT)
	/**
     * Returns a integer with hex for 0xrrggbb with this color multiplied against the blocks color.
     */
    public int func_71920_b(IBlockAccess world, int x, int y, int z)
    {
        int meta = world.func_72805_g(x, y, z);
        // 16777215 is 0xFFFFFF, so metadata 0 is multiplied by white and keeps its texture colour;
        // other metadata takes the colour the biome at x, z returns.
        return meta == 0 ? 16777215 : world.func_72807_a(x, z).func_76737_k();
    }
    
	
	
	
	
	@Override
	public ArrayList<ItemStack> getBlockDropped(World world, int x, int y, int z, int meta, int fortune)
	{
		ArrayList<ItemStack> norm = super.getBlockDropped(world, x, y, z, meta, fortune);
		
	    // Only the server-side call thins the drops; on the client the parent's list is returned
	    // unchanged.
	    Side side = FMLCommonHandler.instance().getEffectiveSide();
	    if (side.isServer())
		{
		    Seasons_WorldData.WorldSettings wDat = SeasonsMod.proxy.worldData.getSettings(world);
	    	double nerfValue = wDat.NerfSeeds;
	    	// A NerfSeeds of 1.0 or lower leaves the drops as the parent made them.
	    	if (nerfValue > 1.0D)
	    	{
	    		Random random = world.field_73012_v;
	    		
	    		ArrayList<ItemStack> changed = new ArrayList<ItemStack>();
	    		//create new list and then add to it.
	    		for (ItemStack item : norm)
	    		{
	    			int numNew =0;
	    			for (int curNum = 0; curNum < item.field_77994_a; ++curNum)
	    			{
	    			    // Each unit survives only if its draw is at least 1; for example, a stack
	    			    // of 3 whose draws are 0.4, 1.7 and 2.2 keeps 2.
	    			    double check = RandomUtility.nextDouble(random, nerfValue, 0.0D);
	    			    if (check >=1D)
	    			    {
	    			    	++numNew;
	    			    }
	    			}
	    			// The parent's ItemStack is reused with its count lowered, and a stack with no
	    			// survivors is left out of the returned list entirely.
	    			if (numNew != 0)
	    			{
	    				item.field_77994_a = numNew;
	    				changed.add(item);
	    			}
	    		}
	    		
	    		return changed;
	    	}
		}
	    
	    return norm;
	}
    
}
