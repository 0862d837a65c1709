/*
 * Vine block whose colours follow the season on the client. Both colour getters check the master
 * foliage switch, the client's current season and that season's jungle-leaves switch. When all
 * three pass, they return the "Oak" entry of the autumn foliage colour JSON parsed as a decimal
 * integer; otherwise the parent's colour is used. The per-position colour ignores the season and
 * returns the biome's vine colour.
 */
package ZalraNo.Seasons;

import ZalraNo.Seasons.AlternateTexturing.ColoringMaintainer;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.BlockVine;
import net.minecraft.world.IBlockAccess;

public class BlockSeasonVine extends BlockVine
{
	public BlockSeasonVine(int blockIDNumber)
	{
		super(blockIDNumber);
	}
	
	@Override
    @SideOnly(Side.CLIENT)
    public int func_71933_m()
    {
		// A null season, NoSeason, or a season other than the four named ones falls through to the
		// parent colour.
		if (Configurables.MasterAutumnFoliageColoring)
		{
    		String season = SeasonsMod.clientworld.currentSeason;
    		if (season != null && !SeasonsMod.clientworld.NoSeason)
    		{
    			// Each season has its own switch, so turning one off restores the parent colour
    			// for that season only.
    			if (season.equals("Spring"))
    			{
    				if (Configurables.Spring_AutumnLeaves_Jungle)
    				{
    					return Integer.parseInt(ColoringMaintainer.instance.getJSON(SeasonsMod.ClientStatics.AutumnColorizerFoliage).getStringValue("Oak"));
    				}
    			}
    			else if (season.equals("Summer"))
    			{
    				if (Configurables.Summer_AutumnLeaves_Jungle)
    				{
    					return Integer.parseInt(ColoringMaintainer.instance.getJSON(SeasonsMod.ClientStatics.AutumnColorizerFoliage).getStringValue("Oak"));
    				}
    			}
    			else if (season.equals("Autumn"))
    			{
    				if (Configurables.Autumn_AutumnLeaves_Jungle)
    				{
    					return Integer.parseInt(ColoringMaintainer.instance.getJSON(SeasonsMod.ClientStatics.AutumnColorizerFoliage).getStringValue("Oak"));
    				}
    			}
    			else if (season.equals("Winter"))
    			{
    				if (Configurables.Winter_AutumnLeaves_Jungle)
    				{
    					return Integer.parseInt(ColoringMaintainer.instance.getJSON(SeasonsMod.ClientStatics.AutumnColorizerFoliage).getStringValue("Oak"));
    				}
    			}
    		}
		}
        return super.func_71933_m();
    }

	@Override	@SideOnly(Side.CLIENT)
    public int func_71889_f_(int meta)
    {
    	// Runs the same checks in the same order as func_71933_m, so the two must be kept in step
    	// if a season switch is added or renamed.
    	if (Configurables.MasterAutumnFoliageColoring)
    	{
    		String season = SeasonsMod.clientworld.currentSeason;
    		if (season != null && !SeasonsMod.clientworld.NoSeason)
    		{
    			if (season.equals("Spring"))
    			{
    				if (Configurables.Spring_AutumnLeaves_Jungle)
    				{
        				//values are set to display the Oak colouring
    					return Integer.parseInt(ColoringMaintainer.instance.getJSON(SeasonsMod.ClientStatics.AutumnColorizerFoliage).getStringValue("Oak"));
    				}
    			}
    			else if (season.equals("Summer"))
    			{
    				if (Configurables.Summer_AutumnLeaves_Jungle)
    				{
    					return Integer.parseInt(ColoringMaintainer.instance.getJSON(SeasonsMod.ClientStatics.AutumnColorizerFoliage).getStringValue("Oak"));
    				}
    			}
    			else if (season.equals("Autumn"))
    			{
    				if (Configurables.Autumn_AutumnLeaves_Jungle)
    				{
    					return Integer.parseInt(ColoringMaintainer.instance.getJSON(SeasonsMod.ClientStatics.AutumnColorizerFoliage).getStringValue("Oak"));
    				}
    			}
    			else if (season.equals("Winter"))
    			{
    				if (Configurables.Winter_AutumnLeaves_Jungle)
    				{
    					return Integer.parseInt(ColoringMaintainer.instance.getJSON(SeasonsMod.ClientStatics.AutumnColorizerFoliage).getStringValue("Oak"));
    				}
    			}
    		}
    	}

        // meta is not read above; when no season colour applies, the parent decides.
        return super.func_71889_f_(meta);
    }

	
	
	
	 @SideOnly(Side.CLIENT)
	/**
     * Returns a integer with hex for 0xrrggbb with this color multiplied against the blocks color.
     */
     public int func_71920_b(IBlockAccess world, int x, int y, int z)
     {
         // No season switch is checked here, so the colour multiplied onto a placed vine comes
         // only from the biome at x, z.
         return world.func_72807_a(x, z).getBiomeVineColor();
     }
}
