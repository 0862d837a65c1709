/*
 * Holds one full-screen texture overlay and a countdown that drives both its drawing and a
 * per-tick effect. While time is non-zero, each render draws the texture over the whole scaled
 * screen, with alpha taken from time/denominator. Each game tick lowers time by one and calls the
 * effect once. A negative time is first flipped to positive, so setTime(-n) acts like setTime(n)
 * from the next game tick.
 */
package ZalraNo.Seasons;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.src.ModLoader;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class OverlayContainer 
{
	ResourceLocation overlay;
	float denominator;
	
	public OverlayContainer(String Overlay, float Denominator, OverlayEffect effect)
	{
		this.overlay = new ResourceLocation(Overlay);
		this.denominator = Denominator;
		this.effect = effect;
	}
	
	int time = 0;
	OverlayEffect effect;
	
	public void setTime(int newtime)
	{
		this.time = newtime;
	}

	@SideOnly(Side.CLIENT)
	public void onRender()
	{
		if (time == 0)
			return;

		double transparency = getHeatAlpha((double)time / denominator);
		flashColor(overlay, transparency);
	}

	/**
	 * Quadratic fade: a ratio of 1 gives about 0.33 alpha and a ratio of 0.5 gives about 0.083, so
	 * the overlay fades fastest near the end of the countdown.
	 */
	public static double getHeatAlpha(double ratio)
	{
		return ratio*ratio / 3d;
	}
	
	public void onGameTick()
	{
		if (time < 0)
			time = -time;
		
		if (time > 0)
		{
			time--;
			effect.onTick();
		}
	}

	@SideOnly(Side.CLIENT)
	public static void flashColor(ResourceLocation resource, double alpha)
	{
	    Minecraft mc = ModLoader.getMinecraftInstance();
	    ScaledResolution resolution = new ScaledResolution(mc.field_71474_y, mc.field_71443_c, mc.field_71440_d);
	    int width = resolution.func_78326_a();
	    int height = resolution.func_78328_b();
	    
	    // Depth testing and depth writes are turned off so the quad covers whatever is already
	    // drawn, and blending uses the colour's alpha as transparency; the depth and alpha states
	    // are turned back on afterwards.
	    GL11.glEnable(GL11.GL_BLEND);
	    GL11.glDisable(GL11.GL_DEPTH_TEST);
	    GL11.glDepthMask(false);
	    GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
	    GL11.glColor4f(1F, 1F, 1F, (float)alpha);
	    GL11.glDisable(GL11.GL_ALPHA_TEST);
	    Minecraft.func_71410_x().field_71446_o.func_110577_a(resource);
	    Tessellator tessellator = Tessellator.field_78398_a;
	    tessellator.func_78382_b();
	    // The four corners of the scaled screen with texture coordinates from 0 to 1, so the
	    // texture stretches over the whole view.
	    tessellator.func_78374_a(0.0D, (double)height, -90D, 0.0D, 1.0D);
	    tessellator.func_78374_a((double)width, (double)height, -90D, 1.0D, 1.0D);
	    tessellator.func_78374_a((double)width, 0.0D, -90D, 1.0D, 0.0D);
	    tessellator.func_78374_a(0.0D, 0.0D, -90D, 0.0D, 0.0D);
	    tessellator.func_78381_a();
	    GL11.glDepthMask(true);
	    GL11.glEnable(GL11.GL_DEPTH_TEST);
	    GL11.glEnable(GL11.GL_ALPHA_TEST);
	}
}
