/*
 * Maps the stored season name to a Season value. On the server the name comes from the settings
 * CommonProxy.worldData holds for the given world, and on the client from SeasonsMod.clientworld.
 * Coordinates are ignored, and construction installs the reader as Season.seasonReader.
 */
package ZalraNo.Seasons.api_seasons;

import ZalraNo.Seasons.CommonProxy;
import ZalraNo.Seasons.SeasonsMod;
import ZalraNo.Seasons.api.Season;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.world.World;

public class SeasonsSeasonReader extends Season.defaultSeasonReader {

	protected SeasonsSeasonReader() {
		Season.seasonReader = this;
	}

	@Override
	protected Season getSeason(World world, int x, int y, int z) {
		String season = CommonProxy.worldData.getSettings(world).currentSeason;
		// The match is exact and case-sensitive: "spring" or an empty name gives NoSeason.
		if(season.equals("Spring")) return Season.Spring;
		if(season.equals("Summer")) return Season.Summer;
		if(season.equals("Winter")) return Season.Winter;
		if(season.equals("Autumn")) return Season.Autumn;
		return Season.NoSeason;
	}

	@Override
	@SideOnly(Side.CLIENT)
	protected Season getSeason_Client(int x, int y, int z) {
		// The client has no world parameter, so it reads the single stored client value.
		String season = SeasonsMod.clientworld.currentSeason;
		if(season.equals("Spring")) return Season.Spring;
		if(season.equals("Summer")) return Season.Summer;
		if(season.equals("Winter")) return Season.Winter;
		if(season.equals("Autumn")) return Season.Autumn;
		return Season.NoSeason;
	}

	@Override
	protected boolean isSeasonsInstalled() {
		// Lets API callers detect that this reader is installed.
		return true;
	}


	
}
