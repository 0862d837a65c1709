/*
 * An item that, when used, sends the player either the season state or the local biome temperature
 * as chat text; the type given at construction chooses which. The item equal to
 * SeasonsMod.SeasonWatch gets a TextureSeasonsWatch sprite placed straight into the texture map,
 * and other items fetch their sprite by name. The use handler reports only on the non-client side,
 * and only after the world check, the proxy's world data and the per-world settings have all
 * passed.
 */
package ZalraNo.Seasons;

import ZalraNo.Seasons.client.TextureSeasonsWatch;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Icon;
import net.minecraft.world.World;
import net.minecraft.world.biome.WorldChunkManager;

public class ItemsSeason extends Item 
{
	TextureAtlasSprite iconIndex;
	String iconImage;
	int type;

	public ItemsSeason(int id, int type, String imagefile)
	{
		super(id);
		this.type = type;
		this.iconImage = imagefile;

		this.func_77625_d(64);
		func_77637_a(CreativeTabs.field_78040_i);
		func_111206_d(imagefile);
	}

	@SideOnly(Side.CLIENT)
	public void func_94581_a(IconRegister iconRegister)
	{
		// The watch needs its own sprite class, so it is put into the map under iconImage instead
		// of being looked up; the cast assumes the register is a TextureMap.
		if (this.equals(SeasonsMod.SeasonWatch))
		{
			iconIndex = new TextureSeasonsWatch(iconImage);
			((TextureMap)iconRegister).setTextureEntry(iconImage, iconIndex);
		}
		else
			iconIndex = (TextureAtlasSprite) iconRegister.func_94245_a(iconImage);
	}

	@SideOnly(Side.CLIENT)
	public Icon func_77617_a(int damage)
	{
		// Every damage value shows the same sprite, the one stored during icon registration; it is
		// null until that has run.
		return iconIndex;
	}

	public ItemStack onFoodEaten(ItemStack itemstack, World world, EntityPlayer entityplayer)
	{
		return itemstack;
	}

	@Override
	public ItemStack func_77659_a(ItemStack itemstack, World world, EntityPlayer entityplayer)
	{
		// Each early return leaves the stack unchanged; getSettings2 is reached only once
		// worldData is known to be non-null.
		if (world.func_72912_H().func_76065_j().equals("none"))
			return itemstack;

		if (SeasonsMod.proxy.worldData == null)
			return itemstack;
		
		Seasons_WorldData.WorldSettings wDat = SeasonsMod.proxy.worldData.getSettings2(world);

		if (wDat==null)
			return itemstack;

		// The client copy of the use prints nothing, so the message comes from the server side.
		if(FMLCommonHandler.instance().getEffectiveSide().isClient())
			return itemstack;

		if (wDat.NoSeason)
		{
			entityplayer.func_71035_c("This dimension has seasons disabled");
			return itemstack;
		}

		//get Season
		if(type == 0)
		{
			// When this provider flag is set, a fixed message replaces the reading.
			if ( !world.field_73011_w.field_76576_e)
			{
				WorldChunkManager chunkManager = world.func_72959_q();
				String biomeName;
				biomeName = chunkManager.func_76935_a((int)entityplayer.field_70165_t, 
						(int)entityplayer.field_70161_v).field_76791_y;
				// The days-left count is computed by the settings object; the message joins the
				// season, the day and that count.
				entityplayer.func_71035_c("Current Season: " + wDat.currentSeason + " - Day: " +
						wDat.seasonDay + " (" + wDat.DaysTillSeasonChange() +" days left)");
			}
			else
				entityplayer.func_71035_c("You can't read it, it's spinning very fast!");
		}
		//get Heat
		else
		{
			if (!world.field_73011_w.field_76576_e)
			{
				WorldChunkManager chunkManager = world.func_72959_q();
				String biomeName;
				biomeName = chunkManager.func_76935_a((int)entityplayer.field_70165_t, 
						(int)entityplayer.field_70161_v).field_76791_y;
				double temperature = chunkManager.func_76935_a((int)entityplayer.field_70165_t, 
						(int)entityplayer.field_70161_v).
						getFloatTemperature(world);
				// Shown as a percentage floored to a whole number; a temperature of 0.5 prints as
				// 50.0%, keeping the .0 because Math.floor returns a double.
				entityplayer.func_71035_c("Current Biome: " + biomeName + " - Temperature: " + Math.floor(temperature*100) + "%");
			}
			else
				entityplayer.func_71035_c("The thermometer is acting strangely. You can't read it...");
		}

		return itemstack;
	}
}
