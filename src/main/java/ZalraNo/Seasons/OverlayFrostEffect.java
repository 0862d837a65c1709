/*
 * On every tick the overlay is active, scales two fields of the local client player by 0.4; a
 * value of 1.0 drops to 0.4, then to 0.16.
 */
package ZalraNo.Seasons;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.src.ModLoader;

public class OverlayFrostEffect implements OverlayEffect
{
	@Override
	public void onTick()
	{
		 EntityClientPlayerMP thePlayer = ModLoader.getMinecraftInstance().field_71439_g;

		 thePlayer.field_70159_w *= 0.4d;
		 thePlayer.field_70179_y *= 0.4d;
	}
}
