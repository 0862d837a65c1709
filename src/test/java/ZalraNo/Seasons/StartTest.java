/*
 * Starts a client with its integrated server once and checks the mod's start-up registrations, the
 * season clock moving with world time, and the edge cases of season length. It also checks the
 * installation check's output and the pony achievements. Tests share the one game and its world
 * settings, reached through wDat. Several tests put back what they changed, such as overlay
 * timers, the SeasonTransition flag and the pony data.
 */
package ZalraNo.Seasons;

import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import ZalraNo.Seasons.Achievement.Achievements;
import ZalraNo.Seasons.client.ClientTickHandler;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;
import minelp.Pony;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.main.Main;
import net.minecraft.item.Item;
import net.minecraft.stats.Achievement;
import net.minecraftforge.common.AchievementPage;

/** The client with the integrated server. */
public class StartTest
{
	/**
	 * A fresh game directory; the config and save files are looked up inside it.
	 */
	static File dir = Game.newDir();
	static Main game;
	/**
	 * Everything printed while the client started, kept for installationCheck.
	 */
	static String startOutput;

	@BeforeClass
	public static void start()
	{
		startOutput = Game.output(new Runnable()
		{
			public void run()
			{
				game = Game.client(dir);
			}
		});
	}

	static Seasons_WorldData.WorldSettings wDat()
	{
		return CommonProxy.worldData.getSettings2(game.world);
	}

	static void tick(int count)
	{
		for (int i = 0; i < count; i++)
			game.tick();
	}

	/**
	 * Reads the private overlay list by reflection; the index picks an overlay whose time the
	 * tests compare or set.
	 */
	static OverlayContainer overlay(int id) throws Exception
	{
		Field overlays = OverlayManager.class.getDeclaredField("overlays");
		overlays.setAccessible(true);
		return ((List<OverlayContainer>) overlays.get(OverlayManager.getManager())).get(id);
	}

	@Test
	public void clientStartsTheModAndTicks() throws Exception
	{
		assertTrue(SeasonsMod.proxy instanceof ZalraNo.Seasons.client.ClientProxy);
		// Item slots sit 256 above the configured ids.
		assertSame(SeasonsMod.SeasonWatch, Item.field_77698_e[256 + 5049]);
		assertTrue(SeasonsMod.SeasonWatch instanceof ItemsSeason);
		assertSame(SeasonsMod.Thermometer, Item.field_77698_e[256 + 5048]);
		assertTrue(AchievementPage.getAchievementPages().contains(Achievements.getSeasonsAchievementPage()));
		assertTrue(TickRegistry.handlers(Side.SERVER).contains(SeasonsMod.proxy.getServerTickHandler()));
		assertTrue(TickRegistry.handlers(Side.CLIENT).get(0) instanceof ClientTickHandler);
		assertEquals(0, overlay(5).time);
		File config = new File(dir, "config/Seasons");
		for (String name : new String[] {"Settings.cfg", "SeasonsDataTemplate.dat", "readme.txt"})
			assertTrue(name, new File(config, name).isFile());
		assertTrue(new File(dir, "saves/world/SeasonsData.dat").isFile());

		game.tick();
		// the player joined: the client holds the server's season
		assertTrue(SeasonsMod.clientworld.knownSeasons);
		assertEquals(wDat().currentSeason, SeasonsMod.clientworld.currentSeason);
		assertEquals(wDat().seasonDay, SeasonsMod.clientworld.seasonDay);
		String help = Game.output(new Runnable()
		{
			public void run()
			{
				game.handle("/seasons");
			}
		});
		assertTrue(help, help.contains("[CHAT] /Seasons set"));
		assertFalse(help, help.contains("Unknown command"));
	}

	@Test
	public void daysAndSeasonsMoveOnWithServerTicks() throws Exception
	{
		Seasons_WorldData.WorldSettings w = wDat();
		w.currentSeason = "Winter";
		w.WinterLength = 2;
		w.seasonDay = 0;
		// isTime reads the mod's clock: 6:30 is the 17 ticks from 6500
		game.world.func_72877_b(24000 + 6499);
		assertFalse(SeasonsMod.isTime(6, 30, game.world));
		game.world.func_72877_b(24000 + 6516);
		assertTrue(SeasonsMod.isTime(6, 30, game.world));
		// Starting 10 ticks before 6500 and running 40 ticks passes the whole 6:30 window once.
		// The day therefore moves on by exactly one, and no transition starts.
		game.world.func_72877_b(24000 + 6490);
		tick(40);
		assertEquals(1, w.seasonDay);
		assertEquals(1, SeasonsMod.clientworld.seasonDay);
		assertEquals(0, w.transitionTime);

		// On the next day, ten ticks reach 6500, the start of the window. With WinterLength 2,
		// this is the change of season.
		game.world.func_72877_b(2 * 24000 + 6490);
		tick(10);
		// the second day ends winter: spring at day 0, and the player gets spring's overlay once
		assertEquals("Spring", w.currentSeason);
		assertEquals(0, w.seasonDay);
		assertEquals(299, w.transitionTime);
		assertEquals("Spring", SeasonsMod.clientworld.currentSeason);
		assertEquals(298, overlay(2).time);
		assertEquals(0, overlay(5).time);
		// The overlay counts down on its own: set to 1000, it loses one per tick alongside the
		// transition counter.
		overlay(2).setTime(1000);
		tick(1);
		assertEquals(298, w.transitionTime);
		assertEquals(999, overlay(2).time);
		// Reset so the overlay time does not carry into other tests.
		overlay(2).setTime(0);
	}

	@Test
	public void endlessAndUnknownSeasonsAndTransitionWithoutOverlay()
	{
		Seasons_WorldData.WorldSettings w = wDat();
		// All lengths are 5, then autumn is set to -1, the endless length.
		w.SpringLength = w.SummerLength = w.AutumnLength = w.WinterLength = 5;
		w.currentSeason = "Autumn";
		w.AutumnLength = -1;
		w.seasonDay = 1000;
		assertFalse(w.shouldChangeSeason());
		assertEquals(Integer.MAX_VALUE, w.DaysTillSeasonChange());
		// a season the mod does not know (length -2) is replaced by a random one and day
		w.AutumnLength = 5;
		// shouldChangeSeason reports false for the unknown season but rewrites currentSeason and
		// seasonDay as a side effect.
		w.currentSeason = "Monsoon";
		assertFalse(w.shouldChangeSeason());
		assertTrue(w.currentSeason, Arrays.asList(ClientWorld.seasons).contains(w.currentSeason));
		assertTrue(w.seasonDay >= 0 && w.seasonDay < 5);
		// NoSeason blocks the change even with seasonDay far past the length; once it is cleared,
		// day 1000 of a 5-day season calls for a change.
		w.NoSeason = true;
		w.seasonDay = 1000;
		assertFalse(w.shouldChangeSeason());
		w.NoSeason = false;
		assertTrue(w.shouldChangeSeason());

		// With SeasonTransition off, seasonTransition moves straight to the next season at day 0
		// and starts no transition time.
		w.SeasonTransition = false;
		w.currentSeason = "Summer";
		SeasonsMod.instance.seasonTransition(game.world);
		assertEquals("Autumn", w.currentSeason);
		assertEquals(0, w.seasonDay);
		assertEquals(0, w.transitionTime);
		// Put back for the other tests.
		w.SeasonTransition = true;
	}

	@Test
	public void installationCheck()
	{
		// the stand-in's BiomeGenBase throws once, as the game with the mod inside it does
		assertFalse(InstallationManager.notVerifiedBiome);
		assertFalse(startOutput, startOutput.contains("installed correctly"));
		// a second check finds the class unedited: the mod is only partly installed
		String out = Game.output(new Runnable()
		{
			public void run()
			{
				InstallationManager.checkInstallation();
			}
		});
		assertTrue(out, out.contains("The Seasons Mod was *partially* installed correctly."));
		assertFalse(out, out.contains("*NOT*"));
		assertTrue(game.mc.field_71425_J);
	}

	/**
	 * Builds MineLP pony data for a player; the skin flag, race and gender are set as given.
	 */
	static Pony pony(boolean skin, int race, int gender)
	{
		Pony pony = new Pony();
		pony.isPonySkin = skin;
		pony.race = race;
		pony.gender = gender;
		return pony;
	}

	static boolean has(Achievement achievement)
	{
		// Asks the client's stats object whether the achievement is unlocked.
		return game.mc.field_71413_E.func_77443_a(achievement);
	}

	/** The client checks the players every 600 ticks. */
	static void tickUntil(Achievement achievement)
	{
		// 1300 ticks cover two of the 600-tick checks plus a margin, and the loop stops as soon as
		// the achievement is held.
		for (int i = 0; i < 1300 && !has(achievement); i++)
			game.tick();
		assertTrue(achievement.toString(), has(achievement));
	}

	@Test
	public void ponyChecksThroughMineLP()
	{
		game.mc.field_71439_g.func_70107_b(0, 5, 0);
		// A second client-side player is added straight into the client world's player list,
		// placed 4 blocks from the local player.
		EntityClientPlayerMP other = new EntityClientPlayerMP(game.mc.field_71441_e, "ZalraNo");
		other.func_70107_b(4, 5, 0);
		game.mc.field_71441_e.field_73010_i.add(other);
		// the local player has no pony data; ZalraNo is a stallion pegasus
		Pony.ponies.put("ZalraNo", pony(true, 2, 1));
		tickUntil(Achievements.seeZalraNoASPONY);
		assertTrue(has(Achievements.serverWithZalraNo) && has(Achievements.seeZalraNo));
		assertFalse(has(Achievements.IAmAPony) || has(Achievements.IPlayWithPonies));
		assertFalse(has(Achievements.SeeWPwithDifferentSkin_ponyRequired));
		// now the local player wears a pony skin and ZalraNo is a unicorn mare
		Pony.ponies.put("Player", pony(true, 1, 0));
		Pony.ponies.put("ZalraNo", pony(true, 3, 0));
		// After the pony data changes, the next check gives the pony achievements, while
		// WP_PoniesTogether stays unearned with this setup.
		tickUntil(Achievements.IPlayWithPonies);
		assertTrue(has(Achievements.IAmAPony) && has(Achievements.SeeWPwithDifferentSkin_ponyRequired));
		assertFalse(has(Achievements.WP_PoniesTogether));
		// Removed and cleared so that no player or pony data reaches other tests.
		game.mc.field_71441_e.field_73010_i.remove(other);
		Pony.ponies.clear();
	}
}
