/*
 * Names the season states and forwards every season query to the replaceable seasonReader. The
 * default reader reports NotInstalled and false, and SeasonsSeasonReader installs itself to give
 * real answers.
 */
package ZalraNo.Seasons.api;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.world.World;

public enum Season {
	NotInstalled(false), Spring(true), Summer(true), Autumn(true), Winter(true), NoSeason(false);
	private Season(boolean actualSeason) {
		this.isSeason = actualSeason;
	}
	/**
	 * True for the four real seasons, false for NotInstalled and NoSeason.
	 */
	private final boolean isSeason;

	public static Season getSeason(World world, int x, int y, int z) {
		return seasonReader.getSeason(world, x, y, z);
	}

	@SideOnly(Side.CLIENT)
	public static Season getSeason_Client(int x, int y, int z) {
		return seasonReader.getSeason_Client(x, y, z);
	}
	
	public static boolean isSeasonsInstalled() {
		return seasonReader.isSeasonsInstalled();
	}

	/**
	 * Swapped out when a subclass is constructed; until then, queries report NotInstalled.
	 */
	public static defaultSeasonReader seasonReader = new defaultSeasonReader();
	public static class defaultSeasonReader {
		protected Season getSeason(World world, int x, int y, int z) {
			return Season.NotInstalled;
		}

		@SideOnly(Side.CLIENT)
		protected Season getSeason_Client(int x, int y, int z) {
			return Season.NotInstalled;
		}


		protected boolean isSeasonsInstalled() {
			return false;
		}
	}
}
