/*
 * Animated atlas sprite that picks its frame from season progress, easing toward the target with a
 * damped velocity instead of jumping. Each call computes a target, updates the position and
 * velocity fields, and uploads a new frame only when the frame index changes.
 */
package ZalraNo.Seasons.client;

import ZalraNo.Seasons.SeasonsMod;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureUtil;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

@SideOnly(value=Side.CLIENT)
public class TextureSeasonsWatch extends TextureAtlasSprite
{

    /**
     * Displayed position as a fraction of a full cycle; field_94240_i is its velocity.
     */
    private double field_94239_h;
    private double field_94240_i;

    public TextureSeasonsWatch(String seasonwatchtexture)
    {
        super(seasonwatchtexture);
    }

    public void func_94219_l()
    {
    	Minecraft minecraft = Minecraft.func_71410_x();
		double seasonProgress = 0D;
    	World world = minecraft.field_71441_e;
    	EntityPlayer client =  minecraft.field_71439_g;
        if(world != null && client != null)
        {
        	
        	if(world.field_73011_w.field_76576_e)
        	{
        		// When field_76576_e is true, the target becomes random on each call. With no
        		// world or player, the target stays 0.
        		seasonProgress = -1;
        	}
        	else
        	{
        		seasonProgress = SeasonsMod.clientworld.getSeasonalProgress(world.func_82737_E(), 0.0F);
        	}
        	if(seasonProgress == -1)
        	{
        		seasonProgress = Math.random();
        	}
        	else
        	{
        		seasonProgress /= 4D;
        	}
        }
        
        // Wraps the gap into [-0.5, 0.5) so motion takes the short way round: a target of 0.95
        // from position 0.05 gives 0.9, which becomes -0.1.
        double adjusted = seasonProgress - field_94239_h;
		while (adjusted < -0.5D)
        {
            adjusted += 1.0D;
        }

        while (adjusted >= 0.5D)
        {
        	adjusted -= 1.0D;
        }

        if (adjusted < -1D)
        {
        	adjusted = -1D;
        }

        if (adjusted > 1D)
        {
        	adjusted = 1D;
        }

        // Velocity gains a tenth of the gap and keeps 80 percent each call, so the position
        // settles on the target.
        field_94240_i += adjusted * 0.1D;
        field_94240_i *= 0.8D;
        field_94239_h += field_94240_i;
        
        int i;

        // Example with 64 frames: position 0.25 gives 1.25 × 64 = 80, and 80 mod 64 = 16. The loop
        // only adds the frame count while i is negative.
        for (i = (int)((field_94239_h + 1.0D) * (double)field_110976_a.size()) % field_110976_a.size(); i < 0; i = (i + field_110976_a.size()) % field_110976_a.size())
        {
            ;
        }

        if (i != field_110973_g)
        {
            field_110973_g = i;
            TextureUtil.func_110998_a((int[])field_110976_a.get(field_110973_g), field_130223_c, field_130224_d, field_110975_c, field_110974_d, false, false);
        }
    }
}
