package ZalraNo.Seasons;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.BlockFlower;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.util.Icon;
import net.minecraft.world.IBlockAccess;

public class BlockAutumnFlower extends BlockFlower
{
	Icon alternateImageIcon;
	String unlocalizedName_flowertype;
	public BlockAutumnFlower(int blockIDNumber) 
	{
		super(blockIDNumber);
		// Block ID 37 gets the yellow alternate texture; every other ID gets red.
		if(blockIDNumber == 37)
		{
			unlocalizedName_flowertype = "seasonsmod:flower_yellow";
		}
		else
		{
			unlocalizedName_flowertype = "seasonsmod:flower_red";
		}
	}
	
	/**
	 * Returns the alternate icon only when the master switch and the current season's own flag are
	 * both on. Any other season name, a null season, NoSeason, or a season whose flag is off falls
	 * back to the parent texture.
	 */
	@SideOnly(Side.CLIENT)
    
    /**
     * Gets the block's texture at a world position; uses the alternate icon when enabled for the current season.
     */
    public Icon func_71895_b(IBlockAccess world, int x, int y, int z, int side)
    {
		System.out.println("checking flower (world)");
    	if (Configurables.MasterAutumnFlowers)
    	{
    		String season = SeasonsMod.clientworld.currentSeason;
    		if (season != null && !SeasonsMod.clientworld.NoSeason)
    		{
    			if (season.equals("Spring")) 
    			{
    				if (Configurables.Spring_AutumnFlowers)
    					return alternateImageIcon;
    			} 
    			else if (season.equals("Summer")) 
    			{
    				if (Configurables.Summer_AutumnFlowers)
    					return alternateImageIcon;
    			} 
    			else if (season.equals("Autumn")) 
    			{
    				if (Configurables.Autumn_AutumnFlowers)
    					return alternateImageIcon;
    			} 
    			else if (season.equals("Winter")) 
    			{
    				if (Configurables.Winter_AutumnFlowers)
    					return alternateImageIcon;
    			} 
    			else 
    			{
    				return super.func_71895_b(world, x, y, z, side);
    			}
    		}
    		else
    		{
				return super.func_71895_b(world, x, y, z, side);
    		}
    	}
   		return super.func_71895_b(world, x, y, z, side);

    }
	
    @SideOnly(Side.CLIENT)
    
    /**
     * When this method is called, your block should register all the icons it needs with the given IconRegister. This
     * is the only chance you get to register icons.
     */
    public void func_94332_a(IconRegister iconRegister)
    {
        super.func_94332_a(iconRegister);
        // Registered after the parent's icons. alternateImageIcon stays null until this runs.
        alternateImageIcon = iconRegister.func_94245_a(unlocalizedName_flowertype);
    }

}
