/*
 * Registers English display text for each of the 18 achievement names defined in Achievements by
 * building a title key and a description key from each name and passing both strings to the FML
 * LanguageRegistry. Achievements.init calls addLocalizations only when the effective side is the
 * client. The name strings here must match the names given to the Achievement constructors in
 * Achievements, because that shared name is the only link between an achievement and its text.
 */
package ZalraNo.Seasons.Achievement;

import cpw.mods.fml.common.registry.LanguageRegistry;

public class AchievementContents
{
	/**
	 * Adds 36 entries, one title and one description per achievement, all for the en_US locale
	 * only. Each block reassigns the local used first so that both keys of a pair come from the
	 * same name.
	 */
	public static void addLocalizations()
	{
		LanguageRegistry LanguageRegInstance = LanguageRegistry.instance();

		// Each name must be spelled exactly like the matching constant in Achievements, for
		// example heardOfSeasons and SeasonsHeardName; a mismatch leaves that achievement with no
		// registered text.
		String used = "heardOfSeasons";
		LanguageRegInstance.addStringLocalization(achDesc(used), "en_US", "You heard about The Seasons Mod!");
		LanguageRegInstance.addStringLocalization(achName(used), "en_US", "Heard of Seasons");

		used = "installedSeasons";
		LanguageRegInstance.addStringLocalization(achDesc(used), "en_US", "You installed The Seasons Mod!");
		LanguageRegInstance.addStringLocalization(achName(used), "en_US", "Installed Seasons");

		// Case matters: HiddenGoals is capitalized here and in Achievements.HiddenAchievements,
		// which names tooManyHiddenAchievements.
		used = "HiddenGoals";
		LanguageRegInstance.addStringLocalization(achDesc(used), "en_US", "There are so many hidden achievements... Hope there aren't more...");
		LanguageRegInstance.addStringLocalization(achName(used), "en_US", "Too Many Hidden Achievements");

		used = "seeSpring";
		LanguageRegInstance.addStringLocalization(achDesc(used), "en_US", "You saw Spring!");
		LanguageRegInstance.addStringLocalization(achName(used), "en_US", "See Spring");

		used = "seeSummer";
		LanguageRegInstance.addStringLocalization(achDesc(used), "en_US", "You saw Summer!");
		LanguageRegInstance.addStringLocalization(achName(used), "en_US", "See Summer");

		used = "seeAutumn";
		LanguageRegInstance.addStringLocalization(achDesc(used), "en_US", "You saw Autumn!");
		LanguageRegInstance.addStringLocalization(achName(used), "en_US", "See Autumn");

		used = "seeWinter";
		LanguageRegInstance.addStringLocalization(achDesc(used), "en_US", "You saw Winter!");
		LanguageRegInstance.addStringLocalization(achName(used), "en_US", "See Winter");

		used = "WPSameServer";
		LanguageRegInstance.addStringLocalization(achDesc(used), "en_US", "You were on the same server as CloudRider!");
		LanguageRegInstance.addStringLocalization(achName(used), "en_US", "CloudRider Server");

		used = "WPSameOnlineServer";
		LanguageRegInstance.addStringLocalization(achDesc(used), "en_US", "You were on the same server as CloudRider! And the server was in Online Mode!!!");
		LanguageRegInstance.addStringLocalization(achName(used), "en_US", "CloudRider Online Server");

		used = "seeWP";
		LanguageRegInstance.addStringLocalization(achDesc(used), "en_US", "You saw CloudRider!");
		LanguageRegInstance.addStringLocalization(achName(used), "en_US", "CloudRider Nearby");

		used = "seeWPAsPony";
		LanguageRegInstance.addStringLocalization(achDesc(used), "en_US", "You saw CloudRider! As a Pony, even!");
		LanguageRegInstance.addStringLocalization(achName(used), "en_US", "CloudRider Pony");

		used = "seeWPOnline";
		LanguageRegInstance.addStringLocalization(achDesc(used), "en_US", "You saw CloudRider! And the server was in Online Mode!!!");
		LanguageRegInstance.addStringLocalization(achName(used), "en_US", "CloudRider in the Flesh");

		used = "seeWPAsPonyOnline";
		LanguageRegInstance.addStringLocalization(achDesc(used), "en_US", "You saw CloudRider, as a Pony, in an Online server!!");
		LanguageRegInstance.addStringLocalization(achName(used), "en_US", "CloudRider, the Full Package");

		used = "BecomeAPony";
		LanguageRegInstance.addStringLocalization(achDesc(used), "en_US", "Used MineLP with a compatible skin");
		LanguageRegInstance.addStringLocalization(achName(used), "en_US", "Ponies?");
		
		used = "PlayWithPonies";
		LanguageRegInstance.addStringLocalization(achDesc(used), "en_US", "Used MineLP and a compatible skin, and saw somepony else");
		LanguageRegInstance.addStringLocalization(achName(used), "en_US", "I play with Ponies");

		used = "WPTogether";
		LanguageRegInstance.addStringLocalization(achDesc(used), "en_US", "You saw CloudRider, as a Pony, in an Online server, while being a Pony!! :D");
		LanguageRegInstance.addStringLocalization(achName(used), "en_US", "Pony Pals");

		used = "RealWPTogether";
		LanguageRegInstance.addStringLocalization(achDesc(used), "en_US", "You saw CloudRider! As a Pony!! In an Online server!!! While being a Pony!!!!!");
		LanguageRegInstance.addStringLocalization(achName(used), "en_US", "Ponies Forever");		

		used = "WPOther";
		LanguageRegInstance.addStringLocalization(achDesc(used), "en_US", "You saw CloudRider with MineLP installed... but he wasn't using his normal skin");
		LanguageRegInstance.addStringLocalization(achName(used), "en_US", "Changeling");		
	}
	

	/**
	 * Builds the description key by wrapping the name, e.g. achDesc("seeWinter") gives
	 * "achievement.seeWinter.desc".
	 */
	public static String achDesc(String called)
	{
		return "achievement."+called+".desc";
	}
	/**
	 * Builds the title key with only the prefix, e.g. achName("seeWinter") gives
	 * "achievement.seeWinter"; a null name yields "achievement.null" through string concatenation.
	 */
	public static String achName(String called)
	{
		return "achievement."+called;
	}

}
