/*
 * Checks the client side of the mod's season sync against the client's own integrated server. It
 * covers the ClientWorld byte encodings for full data, updates and biome lists, packets arriving
 * through PacketHandler, and what client ticks do to overlays, player motion, the grass render
 * flag, render refreshes and queued achievements. start creates one client and ticks it once for
 * the whole class. Every test then works on that client and on static singletons:
 * SeasonsMod.clientworld, the OverlayManager, the client tick handler and DelayedAchievementGiver.
 * State that one test leaves behind is seen by the next; the affliction test sets its overlay
 * times back to 0.
 */
package ZalraNo.Seasons;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.junit.BeforeClass;
import org.junit.Test;

import ZalraNo.Seasons.Achievement.Achievements;
import ZalraNo.Seasons.Achievement.DelayedAchievementGiver;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.src.ModLoader;
import net.minecraft.stats.Achievement;
import net.minecraft.stats.AchievementList;

/** Client sync and client ticks. */
public class ClientSyncTest
{
	static Main game;

	@BeforeClass
	public static void start()
	{
		game = Game.client(Game.newDir());
		game.tick();
	}

	static Seasons_WorldData.WorldSettings server()
	{
		// Looks the settings up on the server thread through onServer and returns them.
		return game.onServer(() -> SeasonsMod.proxy.worldData.getSettings(game.world));
	}

	@SuppressWarnings("unchecked")
	static int overlayTime(int id) throws Exception
	{
		// The overlay list is private, so reflection reads it. Index id is the same index that
		// setOverlayTime and the affliction packets address.
		Field overlays = OverlayManager.class.getDeclaredField("overlays");
		overlays.setAccessible(true);
		return ((List<OverlayContainer>) overlays.get(OverlayManager.getManager())).get(id).time;
	}

	static boolean has(Achievement a)
	{
		return game.mc.field_71413_E.func_77443_a(a);
	}

	@Test
	public void joiningTakesTheServersSeasonAndASeasonChangeStartsItsOverlay() throws Exception
	{
		Seasons_WorldData.WorldSettings w = server();
		ClientWorld client = SeasonsMod.clientworld;
		assertTrue(client.knownSeasons);
		assertEquals(w.currentSeason, client.currentSeason);
		assertEquals(w.seasonDay, client.seasonDay);
		// Picks the achievement by the server season's position in ClientWorld.seasons, so that
		// array must list spring, summer, autumn, winter in this order.
		Achievement seen = new Achievement[] {Achievements.seeSpring, Achievements.seeSummer, Achievements.seeAutumn,
			Achievements.seeWinter}[Arrays.asList(ClientWorld.seasons).indexOf(w.currentSeason)];
		game.tick();
		game.tick();
		// Granted after two client ticks.
		assertTrue(has(seen));

		game.handle("/seasons set season Winter");
		// The server command's season reaches the client at once and marks the client for a render
		// refresh.
		assertEquals("Winter", client.currentSeason);
		assertTrue(SeasonsMod.proxy.getClientTickHandler().needsRefresh);

		game.onServer(() -> {
			// Autumn on its last day (day 5 of 5) with transitions on, so a single tick rolls the
			// season over to winter, day 0.
			w.currentSeason = "Autumn";
			w.AutumnLength = 5;
			w.seasonDay = 5;
			w.SeasonTransition = true;
			return null;
		});
		game.tick();
		assertEquals("Winter", w.currentSeason);
		assertEquals(0, w.seasonDay);
		assertEquals(298, overlayTime(5)); // sent as 299, then one client tick
	}

	@Test
	public void seasonDataAndBiomeListsTravelBothWays()
	{
		ClientWorld from = new ClientWorld(false), to = new ClientWorld(false);
		from.NoSeason = false;
		from.SummerLength = 9;
		from.AutumnLength = 8;
		from.WinterLength = -1;
		from.SpringLength = 5;
		from.seasonDay = 4;
		from.SummerRainTundra = false;
		from.DayTransition_hour = 5;
		from.DayTransition_minute = 15;
		from.currentSeason = "Autumn";
		from.SolarLatitude = 12.5;
		from.SolarAxle = 20;
		byte[] full = from.getnewclient();
		// set answers false when it accepts the data and true when it rejects it.
		assertFalse(to.set(full));
		assertTrue(to.knownSeasons && !to.NoSeason);
		// Each field survives the trip, including a negative length and the two doubles.
		assertEquals(Arrays.asList(9, 8, -1, 5, 4, 5, 15, "Autumn", 12.5, 20.0), Arrays.asList(to.SummerLength,
			to.AutumnLength, to.WinterLength, to.SpringLength, to.seasonDay, to.DayTransition_hour,
			to.DayTransition_minute, to.currentSeason, to.SolarLatitude, to.SolarAxle));
		assertFalse(to.SummerRainTundra);
		// A copy cut to 20 bytes is rejected, and so is an unknown season name.
		assertTrue(to.set(Arrays.copyOf(full, 20)));
		from.currentSeason = "Monsoon";
		assertTrue(to.set(from.getnewclient()));
		from.NoSeason = true;
		// With NoSeason on, the data is accepted even though the season name is still the rejected
		// one.
		assertFalse(to.set(from.getnewclient()));
		assertTrue(to.NoSeason);

		from.currentSeason = "Spring";
		from.seasonDay = 2;
		CommonTickHandler handler = SeasonsMod.proxy.getClientTickHandler();
		handler.needsRefresh = false;
		// An update built with false applies the season and day but leaves needsRefresh unset.
		assertFalse(to.update(from.getupdateclient(false)));
		assertEquals("Spring", to.currentSeason);
		assertEquals(2, to.seasonDay);
		assertFalse(handler.needsRefresh);
		from.currentSeason = "Winter";
		from.seasonDay = 6;
		// Cut to 2 bytes, the update reports failure, yet the new season is already applied while
		// the day keeps its old value.
		assertTrue(to.update(Arrays.copyOf(from.getupdateclient(true), 2)));
		assertEquals("Winter", to.currentSeason);
		assertEquals(2, to.seasonDay);
		// The full update applies the day, and because it was built with true it sets
		// needsRefresh.
		assertFalse(to.update(from.getupdateclient(true)));
		assertEquals(6, to.seasonDay);
		assertTrue(handler.needsRefresh);

		from.cold_biomes = new ArrayList<String>(Arrays.asList("Taiga", "Ice Plains"));
		from.hot_biomes = new ArrayList<String>(Arrays.asList("Desert", "Hell"));
		// Like set, sethotcoldbiomes answers false on success.
		assertFalse(to.sethotcoldbiomes(from.gethotcoldbiomes()));
		assertEquals(from.cold_biomes, to.cold_biomes);
		assertEquals(from.hot_biomes, to.hot_biomes);
		from.cold_biomes.clear();
		to.sethotcoldbiomes(from.gethotcoldbiomes());
		// An empty cold list arrives as empty without disturbing the hot list.
		assertEquals(Arrays.asList(), to.cold_biomes);
		assertEquals(from.hot_biomes, to.hot_biomes);
	}

	@Test
	public void afflictionPacketsAndBadPackets() throws Exception
	{
		PacketHandler handler = new PacketHandler();
		// This affliction payload leaves overlay 1 at time 300.
		handler.onPacketData(null, new Packet250CustomPayload(PacketHandler.afflictionChannel, new byte[] {1, 0, 0, 1, 44}), null);
		assertEquals(300, overlayTime(1));
		// Sending to the local player sets overlay 0 to the full int, so all four bytes of the
		// time survive.
		PacketHandler.sendAfflictionPacket((byte) 0, 0x01020304, game.player);
		assertEquals(0x01020304, overlayTime(0));
		// Reset so that later tests start with both overlays at 0.
		OverlayManager.getManager().setOverlayTime(0, 0);
		OverlayManager.getManager().setOverlayTime(1, 0);

		final List<String> warnings = new ArrayList<String>();
		Handler log = new Handler()
		{
			public void publish(LogRecord record)
			{
				warnings.add(record.getMessage());
			}

			public void flush()
			{
			}

			public void close()
			{
			}
		};
		ModLoader.getLogger().addHandler(log);
		// Well-formed full-data and biome packets must log nothing.
		handler.onPacketData(null, new Packet250CustomPayload("SeasonModChan1", server().getnewclient()), null);
		handler.onPacketData(null, new Packet250CustomPayload(PacketHandler.biomeChannel, server().gethotcoldbiomes()), null);
		assertEquals(Arrays.asList(), warnings);
		// Four malformed packets, each expected to log one warning: short full data, a one-byte
		// SeasonModChan3 payload, a two-byte affliction payload, and an affliction payload with
		// index 9.
		handler.onPacketData(null, new Packet250CustomPayload("SeasonModChan1", new byte[3]), null);
		handler.onPacketData(null, new Packet250CustomPayload("SeasonModChan3", new byte[1]), null);
		handler.onPacketData(null, new Packet250CustomPayload(PacketHandler.afflictionChannel, new byte[2]), null);
		handler.onPacketData(null, new Packet250CustomPayload(PacketHandler.afflictionChannel, new byte[] {9, 0, 0, 0, 1}), null);
		ModLoader.getLogger().removeHandler(log);
		assertEquals(4, warnings.size());
		// The fourth warning, the one for index 9, names SeasonModChan4.
		assertTrue(warnings.get(3).contains("SeasonModChan4"));
	}

	@Test
	public void overlaysCountDownAndFrostSlowsThePlayer() throws Exception
	{
		OverlayManager.getManager().setOverlayTime(1, -3);
		game.mc.field_71439_g.field_70159_w = 1;
		game.mc.field_71439_g.field_70179_y = 1;
		game.tick();
		// A time of -3 reads 2 after one tick and 0 after three more.
		assertEquals(2, overlayTime(1));
		// One tick multiplies the player's motion by 0.4.
		assertEquals(0.4, game.mc.field_71439_g.field_70159_w, 1e-9);
		game.tick();
		game.tick();
		game.tick();
		assertEquals(0, overlayTime(1));
		// 0.064 is 0.4 cubed: three of the four ticks applied the slowing factor.
		assertEquals(0.064, game.mc.field_71439_g.field_70179_y, 1e-9);
		assertEquals(1 / 12d, OverlayContainer.getHeatAlpha(150 / 300f), 1e-9);
	}

	@Test
	public void smartGrassAndTheGuiRefresh()
	{
		RenderBlocks.field_78667_b = false;
		game.tick();
		// With smartGrass on, a client tick sets the render flag; with it off, the flag stays
		// false.
		assertTrue(RenderBlocks.field_78667_b);
		Configurables.smartGrass = false;
		RenderBlocks.field_78667_b = false;
		game.tick();
		Configurables.smartGrass = true;
		assertFalse(RenderBlocks.field_78667_b);

		CommonTickHandler handler = SeasonsMod.proxy.getClientTickHandler();
		int loaded = game.mc.field_71438_f.renderersLoaded;
		game.tick();
		assertTrue(handler.needsRefresh); // the join's refresh waits for a screen
		game.mc.field_71462_r = new GuiScreen();
		game.tick();
		assertFalse(handler.needsRefresh); // and is skipped
		// No renderers were reloaded when the pending refresh was dropped.
		assertEquals(loaded, game.mc.field_71438_f.renderersLoaded);
		game.handle("/seasons resendAll");
		game.tick();
		game.tick();
		// resendAll leads to one renderer reload within two ticks.
		assertEquals(loaded + 1, game.mc.field_71438_f.renderersLoaded);
		game.handle("/seasons set season Summer");
		game.tick();
		game.mc.field_71462_r = null;
		// A season change leads to a second reload while the screen is still open.
		assertEquals(loaded + 2, game.mc.field_71438_f.renderersLoaded);
	}

	@Test
	public void delayedAchievementsWaitForTheirParentAndHiddenOnesAreRevealed()
	{
		DelayedAchievementGiver giver = DelayedAchievementGiver.instance;
		List<Achievement> page = Achievements.getSeasonsAchievementPage().getAchievements();
		assertFalse(page.contains(Achievements.IPlayWithPonies));
		giver.addAchievement(Achievements.IPlayWithPonies); // parent IAmAPony, counts only once it is held
		giver.addAchievement(Achievements.WP_PoniesTogether, 2, true); // counts at once, then waits for its parent
		for (int i = 0; i < 3; i++)
			giver.onTick();
		// Three ticks pass while the parent is missing, and neither queued achievement is granted.
		assertFalse(has(Achievements.IPlayWithPonies) || has(Achievements.WP_PoniesTogether));
		game.mc.field_71413_E.addStat(Achievements.IAmAPony, 1);
		Achievements.giveAlreadyRecievedHiddenAchievements(); // a hidden one already held goes back on the page
		giver.onTick();
		assertTrue(page.contains(Achievements.IAmAPony));
		// The first tick after the parent is held is not yet enough.
		assertFalse(has(Achievements.IPlayWithPonies));
		giver.onTick();
		assertTrue(has(Achievements.IPlayWithPonies) && has(Achievements.WP_PoniesTogether));
		assertTrue(page.contains(Achievements.IPlayWithPonies) && AchievementList.field_76007_e.contains(Achievements.WP_PoniesTogether));

		// the tenth hidden one revealed queues tooManyHiddenAchievements; a second reveal counts nothing
		for (Achievement hidden : new Achievement[] {Achievements.serverWithZalraNo, Achievements.serverWithZalraNo_Premium,
			Achievements.seeZalraNo, Achievements.seeZalraNoASPONY, Achievements.seeZalraNo_Premium,
			Achievements.seeZalraNoASPONY_Premium, Achievements.IPlayWithPonies})
			Achievements.ensureAchievementIsAddedinPage(hidden);
		giver.onTick();
		giver.onTick();
		// After the loop's reveals, two ticks have not yet granted tooManyHiddenAchievements.
		assertFalse(has(Achievements.tooManyHiddenAchievements));
		Achievements.ensureAchievementIsAddedinPage(Achievements.SeeWPwithDifferentSkin_ponyRequired);
		giver.onTick();
		giver.onTick();
		// One more reveal and two ticks grant it and place it on the page.
		assertTrue(has(Achievements.tooManyHiddenAchievements));
		assertTrue(page.contains(Achievements.tooManyHiddenAchievements));
	}
}
