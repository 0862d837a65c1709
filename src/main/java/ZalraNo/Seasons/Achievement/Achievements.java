/*
 * Defines the achievements as static fields and wires them into Minecraft's stat tables and a
 * Forge AchievementPage titled "Seasons Mod". Visible achievements go through addAchievement,
 * which registers the stat, adds them to AchievementList and to allachievements, the source of the
 * page. Hidden ones go through addOtherAchievement, which registers the stat but parks them in
 * unObtainedHiddenAchievements until ensureAchievementIsAddedinPage moves them onto the page.
 * Field order matters: IDs come from achievementindex and icon indexes from AchievementMockItem in
 * declaration order, and SeasonsPage is built only after every visible achievement exists. Once
 * ten hidden achievements have been moved, tooManyHiddenAchievements is queued through
 * DelayedAchievementGiver.
 */
package ZalraNo.Seasons.Achievement;

import ZalraNo.Seasons.SeasonsMod;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.stats.StatPlaceholder;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.Achievement;
import net.minecraft.stats.AchievementList;
import net.minecraft.stats.AchievementMap;
import net.minecraft.stats.StatList;
import net.minecraftforge.common.AchievementPage;

public class Achievements
{

	/**
	 * Holds visible achievements only, in creation order; it is read once when SeasonsPage is
	 * built, so adds after that never reach the page array.
	 */
	private static final ArrayList<Achievement> allachievements = new ArrayList<Achievement>();

	/**
	 * Reserving the stat ID comes before AchievementList, so a duplicate ID throws before anything
	 * else is changed; the argument is returned so it can initialize a static field directly.
	 */
	private static final Achievement addAchievement(Achievement add)
	{
		allachievements.add(add);

		ReserveAchievement(add);
		MakeAchievement(add);
		add.func_75966_h();

		return add;
	}
	/**
	 * Holds hidden achievements whose stat is registered but that are not yet on the page or in
	 * AchievementList.
	 */
	private static final LinkedList<Achievement> unObtainedHiddenAchievements = new LinkedList<Achievement>();
	private static final Achievement addOtherAchievement(Achievement add)
	{ //like, for example, the "Too many hidden achievements" -> ach<- ":D"
		ReserveAchievement(add);


		unObtainedHiddenAchievements.add(add);

		add.func_75966_h();
		return add;
	}

	/**
	 * Uses a linear search with equals; if preadd is not queued, because it is visible or already
	 * moved, the call does nothing, so repeated calls count each hidden achievement at most once.
	 */
	public static void ensureAchievementIsAddedinPage(Achievement preadd)
	{
		Iterator<Achievement> iter = unObtainedHiddenAchievements
				.iterator();
		while (iter.hasNext())
		{
			Achievement next = iter.next();
			if (next.equals(preadd))
			{
				AchievementPage page = getSeasonsAchievementPage();

				page.getAchievements().add(next);
				MakeAchievement(next);
				iter.remove();


				if (!gaveTooManyAchievementsAchievement)
				{
					currentObtainedHiddenAchievements++;
				}
				// For example, the tenth moved achievement raises the counter to 10, which queues
				// tooManyHiddenAchievements once; after that the flag stops both the counting and
				// any second queueing.
				if (currentObtainedHiddenAchievements >= 10 && !gaveTooManyAchievementsAchievement)
				{
					DelayedAchievementGiver.instance
							.addAchievement(tooManyHiddenAchievements);
					gaveTooManyAchievementsAchievement = true;
				}
				return;
			}

		}
	}
	/**
	 * Does the same page insertion and counting, but without checking or removing the hidden
	 * queue, so calling it twice for one achievement adds it and counts it twice.
	 */
	private static void ensureAchievementIsAddedinPage_dontRemove(Achievement preadd)
	{
		AchievementPage page = getSeasonsAchievementPage();

		page.getAchievements().add(preadd);
		MakeAchievement(preadd);


		if (!gaveTooManyAchievementsAchievement)
		{
			currentObtainedHiddenAchievements++;
		}
		if (currentObtainedHiddenAchievements >= 10 && !gaveTooManyAchievementsAchievement)
		{
			DelayedAchievementGiver.instance
					.addAchievement(tooManyHiddenAchievements);
			gaveTooManyAchievementsAchievement = true;
		}
	}

	/**
	 * Queues every hidden entry for which field_71413_E.func_77443_a returns true; the
	 * DelayedAchievementGiver tick then moves each one onto the page. Entries are left in the
	 * queue here.
	 */
	public static void giveAlreadyRecievedHiddenAchievements()
	{
		Iterator<Achievement> iter = unObtainedHiddenAchievements.iterator();
		while (iter.hasNext())
		{
			Achievement ach = iter.next();
			if (Minecraft.func_71410_x().field_71413_E
					.func_77443_a(ach))
			{
				DelayedAchievementGiver.instance.addAchievement(ach);
			}
		}

	}

	private static int currentObtainedHiddenAchievements = 0;
	private static boolean gaveTooManyAchievementsAchievement = false;

	/**
	 * Holds the next stat ID, taken with a post-increment by each achievement in declaration
	 * order: heardOf gets 27120, installed gets 27121, and tooManyHiddenAchievements gets 27122.
	 */
	static int achievementindex = 27120;

	/**
	 * Read during class initialization, so the AchievementMockItem constructor must already have
	 * run.
	 */
	static AchievementMockItem achievementItem = AchievementMockItem
			.getInstance();

	static final String SeasonsHeardName = "heardOfSeasons";
	/**
	 * The two integers after the name place the achievement on the page; heardOf sits at (0, -2)
	 * and is the parent of installed.
	 */
	public static final Achievement heardOf = addAchievement(new Achievement(
			achievementindex++, SeasonsHeardName, 0, -2,
			SeasonsMod.SeasonWatch, null));

	static final String SeasonsInstalledName = "installedSeasons";
	public static final Achievement installed = addAchievement(new Achievement(
			achievementindex++, SeasonsInstalledName, 2, -2,
			SeasonsMod.SeasonWatch, heardOf));

	private static final ItemStack AchievementQuestionMark;
	/**
	 * Static blocks and field initializers run in textual order, so this icon name is appended
	 * after the two achievements above and before the season icons.
	 */
	static
	{
		AchievementQuestionMark = new ItemStack(achievementItem, 1,
				achievementItem.addIconName_Next("seasonsmod:Questionmark"));
	}

	static final String HiddenAchievements = "HiddenGoals";

	/**
	 * Registered as a hidden achievement with no parent; it reaches the page only when
	 * ensureAchievementIsAddedinPage is called for it.
	 */
	public static final Achievement tooManyHiddenAchievements = addOtherAchievement(
			new Achievement(achievementindex++, HiddenAchievements, 1, 0,
					AchievementQuestionMark, null))
			.func_75987_b();

	
	
	
	static final String seeSpringName = "seeSpring";
	/**
	 * The index returned by addIconName_Next becomes the stack damage, which selects this season's
	 * icon through func_77617_a.
	 */
	public static final Achievement seeSpring = addAchievement(new Achievement(
			achievementindex++, seeSpringName, -1, 0, new ItemStack(
					achievementItem, 1,
					achievementItem.addIconName_Next("seasonsmod:Spring")),
			null));

	static final String seeSummerName = "seeSummer";
	public static final Achievement seeSummer = addAchievement(new Achievement(
			achievementindex++, seeSummerName, 0, 0, new ItemStack(
					achievementItem, 1,
					achievementItem.addIconName_Next("seasonsmod:Summer")),
			null));

	static final String seeAutumnName = "seeAutumn";
	public static final Achievement seeAutumn = addAchievement(new Achievement(
			achievementindex++, seeAutumnName, 2, 0, new ItemStack(
					achievementItem, 1,
					achievementItem.addIconName_Next("seasonsmod:Autumn")),
			null));

	static final String seeWinterName = "seeWinter";
	public static final Achievement seeWinter = addAchievement(new Achievement(
			achievementindex++, seeWinterName, 3, 0, new ItemStack(
					achievementItem, 1,
					achievementItem.addIconName_Next("seasonsmod:Winter")),
			null));

	/**
	 * Icon stacks shared by several hidden achievements below.
	 */
	private static final ItemStack OtherPony;

	static
	{
		OtherPony = new ItemStack(achievementItem, 1,
				achievementItem.addIconName_Next("seasonsmod:oPy"));
	}

	private static final ItemStack ZalraNoHead;

	static
	{

		ZalraNoHead = new ItemStack(achievementItem, 1,
				achievementItem.addIconName_Next("seasonsmod:WPf"));
	}

	private static final ItemStack ZalraNoCM;

	static
	{
		ZalraNoCM = new ItemStack(achievementItem, 1,
				achievementItem.addIconName_Next("seasonsmod:Mcm"));
	}

	static final String seeWPonServer = "WPSameServer";
	/**
	 * Every achievement from here on goes through addOtherAchievement, so none of them is in
	 * SeasonsPage until it is moved there.
	 */
	public static final Achievement serverWithZalraNo = addOtherAchievement(new Achievement(
			achievementindex++, seeWPonServer, -2, -1, ZalraNoHead,
			null));

	static final String seeWPonPremiumServer = "WPSameOnlineServer";
	public static final Achievement serverWithZalraNo_Premium = addOtherAchievement(new Achievement(
			achievementindex++, seeWPonPremiumServer, 4, -1, ZalraNoHead,
			null)).func_75987_b();

	static final String seeWP = "seeWP";
	/**
	 * Its parent is itself hidden; DelayedAchievementGiver holds a queued child until func_77443_a
	 * accepts the parent.
	 */
	public static final Achievement seeZalraNo = addOtherAchievement(new Achievement(
			achievementindex++, seeWP, -5, -2, ZalraNoHead,
			serverWithZalraNo));

	static final String seeWP_Pony = "seeWPAsPony";
	public static final Achievement seeZalraNoASPONY = addOtherAchievement(new Achievement(
			achievementindex++, seeWP_Pony, -5, 4, ZalraNoHead,
			seeZalraNo));

	static final String seeWPPremium = "seeWPOnline";
	public static final Achievement seeZalraNo_Premium = addOtherAchievement(new Achievement(
			achievementindex++, seeWPPremium, 7, -2, ZalraNoHead,
			serverWithZalraNo_Premium)).func_75987_b();

	static final String seeWPPremium_Pony = "seeWPAsPonyOnline";
	public static final Achievement seeZalraNoASPONY_Premium = addOtherAchievement(new Achievement(
			achievementindex++, seeWPPremium_Pony, 7, 4, ZalraNoHead,
			seeZalraNo_Premium)).func_75987_b();

	static final String IAmPony = "BecomeAPony";
	public static final Achievement IAmAPony = addOtherAchievement(new Achievement(
			achievementindex++, IAmPony, 1, 2, OtherPony, null));

	static final String SeeOtherPony = "PlayWithPonies";
	public static final Achievement IPlayWithPonies = addOtherAchievement(new Achievement(
			achievementindex++, SeeOtherPony, 1, 4, OtherPony, IAmAPony));

	static final String PlayWithWP_Pony = "WPTogether";
	public static final Achievement WP_PoniesTogether = addOtherAchievement(new Achievement(
			achievementindex++, PlayWithWP_Pony, -1, 6, ZalraNoHead,
			IPlayWithPonies));

	static final String PlayWithWPPremium_Pony = "RealWPTogether";
	public static final Achievement RealWP_PonyPals = addOtherAchievement(new Achievement(
			achievementindex++, PlayWithWPPremium_Pony, 3, 6, ZalraNoHead,
			IPlayWithPonies)).func_75987_b();

	static final String OtherSkin = "WPOther";
	public static final Achievement SeeWPwithDifferentSkin_ponyRequired = addOtherAchievement(new Achievement(
			achievementindex++, OtherSkin, 1, -3, ZalraNoCM,
			null)).func_75987_b();

	/**
	 * Built after all six addAchievement calls; because the list is longer than the length-1 array
	 * passed in, toArray returns a new array of six.
	 */
	static final AchievementPage SeasonsPage = new AchievementPage(
			"Seasons Mod",
			allachievements.toArray(new Achievement[1]));


	
	/**
	 * Calling this static method also triggers class initialization, which creates all the
	 * achievements; init itself only adds text, and only on the client.
	 */
	public static void init()
	{
		Side side = FMLCommonHandler.instance().getEffectiveSide();
		if (side.isClient())
		{
			AchievementContents.addLocalizations();
		}
	}

	public static AchievementPage getSeasonsAchievementPage()
	{
		return SeasonsPage;
	}

	/**
	 * Hidden achievements reach AchievementList only through this call, when they are moved onto
	 * the page.
	 */
	private static void MakeAchievement(Achievement add)
	{
		AchievementList.field_76007_e.add(add);

	}

	/**
	 * Claims the achievement's field_75975_e ID in StatList's one-shot map. An existing
	 * StatPlaceholder entry is replaced, but any other object already holding that ID causes a
	 * RuntimeException. The method then appends the achievement to StatList.field_75940_b and sets
	 * field_75973_g from AchievementMap.func_75962_a for the same ID.
	 */
	private static Achievement ReserveAchievement(Achievement add)
	{
		Map oneShots = getOneShotStats_StatList();
		Integer statID = add.field_75975_e;

		if (oneShots.containsKey(statID))
		{
			Object inAlready = oneShots.get(statID);
			if (inAlready.getClass().equals(StatPlaceholder.class))
			{
				oneShots.remove(statID);
			}
			else
			{
				throw new RuntimeException(
						"<Seasons> Duplicate stat id when adding an achievement to ID "
								+ add.field_75975_e
								+ " (type of exsisting is"
								+ inAlready.getClass() + " )");
			}
		}
		
		
		StatList.field_75940_b.add(add);
		oneShots.put(statID, add);
		add.field_75973_g = AchievementMap.func_75962_a(add.field_75975_e);

		return add;
	}


	// declared after the achievements, so these are reset once their creation is done
	private static boolean triedToGetStats = false;
	/**
	 * Cached result of the lookup; triedToGetStats stops any retry, so a failed read keeps
	 * returning null.
	 */
	private static Map oneshotstats_copy = null;

	/**
	 * Reads StatList's map by reflection, first under the name oneShotStats. If that lookup
	 * throws, it scans every declared field and takes the single one whose static value is a Map.
	 * It throws if more than one such field is found, and throws with a list of field names and
	 * value classes if none is found.
	 */
	private static Map getOneShotStats_StatList()
	{
		if (triedToGetStats)
			return oneshotstats_copy;
		triedToGetStats = true;

		Class statbase = StatList.class;

		Field oneShot = null;
		try
		{
			oneShot = statbase.getDeclaredField("oneShotStats");
		}
		catch (Throwable e)
		{

			boolean found = false;

			Field[] allstatfields = statbase.getDeclaredFields();
			StringBuilder problem = new StringBuilder();
			problem.append("Please give the following to CloudRider:\nStatList field problem details:");
			Field nextf;
			for (int i = 0; i < allstatfields.length; i++)
			{
				nextf = allstatfields[i];
				Class nextFc;
				try
				{
					nextFc = nextf.get(null).getClass();
				}
				catch (Exception e1)
				{
					throw new RuntimeException(e1);
				}

				if (Map.class.isAssignableFrom(nextFc))
				{
					if (found)
						throw new IllegalArgumentException(
								"Tell CloudRider of this error immediately: Double StatList Map Field Problem");
					else
					{//these make it such that I can try finding the variable without being able to use the clean way (like bellow)
						found = true;
						oneShot = nextf;
						//there might be more of them...
					}

				}
				problem.append("\n").append(nextf.getName()).append(" (")
						.append(" ").append(nextFc.getName()).append(" )");
			}

			if (!found)
				throw new IllegalArgumentException(problem.toString());
		}

		// Lets get read the field even when it is not public.
		oneShot.setAccessible(true);

		try
		{
			// Either failure is only printed, which leaves oneshotstats_copy null for this call
			// and every later call.
			oneshotstats_copy = (Map)oneShot.get(null);
		}
		catch (IllegalArgumentException e1)
		{
			e1.printStackTrace();
		}
		catch (IllegalAccessException e1)
		{
			e1.printStackTrace();
		}
		return oneshotstats_copy;
	}

}
