/*
 * Drives one client with its integrated server plus a second server-side player without op rights.
 * It checks how the seasons act on weather and health, and how the /seasons command handles help,
 * tab completion, permissions and its set, resend, contact and version subcommands. Commands and
 * completions run on the server thread through the game helper, and the chat and packet lines they
 * print are captured as text. All tests share one world, one player pair and one settings object,
 * so changes made by one test stay for the next.
 */
package ZalraNo.Seasons;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import ZalraNo.Seasons.Armor.ArmorArticleEnum;
import ZalraNo.Seasons.Armor.ArmorCheckListOrganizer;
import ZalraNo.Seasons.Armor.DamageEnum;
import net.minecraft.client.main.Main;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

/** Weather, frost and heat, and the /seasons command, with a second player who is no op. */
public class ServerRulesTest
{
	/**
	 * The client, whose integrated server holds the world both players are in; built once in
	 * start.
	 */
	static Main game;
	/**
	 * Created on the server and spawned into the world directly; the tests use it as the sender
	 * without op rights and as the target of packet lines ending in '-> Other'.
	 */
	static EntityPlayerMP other;
	/**
	 * Live server-side settings of the test world, edited in place by the tests; changes here take
	 * effect on the following ticks.
	 */
	static Seasons_WorldData.WorldSettings w;

	@BeforeClass
	public static void start()
	{
		game = Game.client(Game.newDir());
		other = game.onServer(() -> {
			EntityPlayerMP joined = new EntityPlayerMP(game.server, game.world, "Other");
			// func_72838_d adds the entity to the server world, so it takes part in server ticks
			// as a second player.
			game.world.func_72838_d(joined);
			return joined;
		});
		game.tick();
		w = game.onServer(() -> SeasonsMod.proxy.worldData.getSettings(game.world));
	}

	static String as(ICommandSender who, String line)
	{
		// Executes the line through the server's command manager on the server thread and returns
		// everything printed meanwhile, so chat replies and packet logs can be checked with
		// contains.
		return Game.output(() -> game.onServer(() -> game.server.func_71187_D().func_71556_a(who, line)));
	}

	static String say(String line)
	{
		return as(game.player, line);
	}

	static List<?> tab(ICommandSender who, String line)
	{
		// Asks the command manager for completions of the line without running it; as the 'nope x'
		// case shows, the result can be null rather than empty.
		return game.onServer(() -> game.server.func_71187_D().func_71558_b(who, line));
	}

	@Test
	public void winterSnowSummerThunderFrostAndHeat() throws Exception
	{
		// Armor multiplier for this test: 1 with no piece, 0 for heat burn on any piece, 0.5 for
		// the helmet and 3 for other pieces. The health checks below match 4 x 0.5 = 2 lost to
		// frost with the helmet, 0 lost to heat with it and 5 lost to heat without it.
		ArmorCheckListOrganizer.addArmorCheck((type, article, player, stack) ->
			stack == null ? 1f : type == DamageEnum.HeatBurn ? 0f : article == ArmorArticleEnum.Helmet ? 0.5f : 3f);
		game.onServer(() -> {
			w.currentSeason = "Winter";
			w.seasonDay = 0;
			w.WinterSnow = w.WinterFrost = true;
			w.WinterFrostInterval = 3;
			w.WinterFrostDamage = 4;
			// Rain is turned off so the two ticks below show winter snow turning it back on.
			game.world.func_72912_H().func_76084_b(false);
			game.world.func_72877_b(3000);
			game.player.func_70107_b(-12, 5, 0); // ice plains, under the sky
			// Armor slot 3 is the helmet slot, so the watch is what the armor check sees as the
			// helmet.
			game.player.field_71071_by.field_70460_b[3] = new ItemStack(SeasonsMod.SeasonWatch, 1, 0);
			return null;
		});
		// With frost interval 3, two ticks bring no damage and the third brings the first hit.
		game.tick();
		game.tick();
		assertTrue(game.world.func_72912_H().func_76059_o());
		assertEquals(20, game.player.func_110143_aJ(), 0);
		game.tick();
		assertEquals(18, game.player.func_110143_aJ(), 0); // 4 x 0.5 for the helmet
		// The same hit also starts the client overlay at index 1.
		assertEquals(299, ClientSyncTest.overlayTime(1));
		game.tick();
		// Leaving the cold biome for the plains must reset the player's frost counter to 0.
		game.player.func_70107_b(0, 5, 0); // plains
		game.tick();
		assertEquals(0, SeasonsMod.proxy.playerData.getSettings(game.player).frostTime);

		game.onServer(() -> {
			w.currentSeason = "Summer";
			w.SummerThunder = w.SummerDesert = true;
			w.SummerDesertInterval = 2;
			w.SummerDesertDamage = 5;
			game.world.func_72912_H().func_76084_b(false);
			game.world.func_72912_H().func_76069_a(false);
			return null;
		});
		// Summer thunder only appears once it rains: with rain off the flag stays false, and one
		// tick after rain is turned on it is set.
		game.tick();
		assertFalse(game.world.func_72912_H().func_76061_m());
		game.world.func_72912_H().func_76084_b(true);
		game.tick();
		assertTrue(game.world.func_72912_H().func_76061_m());
		game.onServer(() -> {
			game.world.func_72912_H().func_76084_b(false);
			game.world.func_72912_H().func_76069_a(false);
			game.player.func_70107_b(12, 5, 0); // desert
			return null;
		});
		// With heat interval 2, these two ticks bring one hit, which the helmet's 0 for heat burn
		// absorbs completely.
		game.tick();
		game.tick();
		assertEquals(18, game.player.func_110143_aJ(), 0); // the helmet takes it all
		// The heat hit still starts overlay 0 even though no damage went through.
		assertEquals(99, ClientSyncTest.overlayTime(0));
		// With the helmet slot empty the check returns 1, so the next hit costs the full 5: 18 - 5
		// = 13.
		game.player.field_71071_by.field_70460_b[3] = null;
		game.tick();
		game.tick();
		assertEquals(13, game.player.func_110143_aJ(), 0);
		// Two ticks at night bring the heat counter back to 0.
		game.world.func_72877_b(18000); // night
		game.tick();
		game.tick();
		assertEquals(0, SeasonsMod.proxy.playerData.getSettings(game.player).heatTime);
		// The player is moved back near the origin because the other tests share it.
		game.player.func_70107_b(0, 0, 0);
	}

	@Test
	public void helpTabCompletionAndPermission()
	{
		// The op player gets the full help. An unknown subcommand from the non-op player also
		// falls back to help, which then lists a shorter set.
		String help = say("/seasons");
		assertTrue(help.contains("[CHAT] Help menu for /Seasons\n"));
		assertTrue(help.contains("[CHAT] /Seasons resendAll\n[CHAT] /Seasons set\n"));
		help = as(other, "/seasons nope");
		assertTrue(help.contains("[CHAT] /Seasons Contact\n[CHAT] /Seasons Resend\n[CHAT] /Seasons Version\n[CHAT] /Seasons set\n"));
		assertTrue(say("/seasons set").contains("[CHAT] /Seasons set day\n[CHAT] /Seasons set season\n"));

		// Completions come in ASCII order, aliases included, and prefixes match regardless of
		// case: 're' gives Resend and resendAll. The non-op list drops the op-only entries and,
		// although 'set' is offered to it, its arguments complete to nothing.
		assertEquals(Arrays.asList("Contact", "ContactInfo", "RAll", "Ra", "Resend", "Version", "r", "resendAll", "rr", "set", "v"),
			tab(game.player, "seasons "));
		assertEquals(Arrays.asList("Resend", "resendAll"), tab(game.player, "seasons re"));
		assertEquals(Arrays.asList("Contact", "ContactInfo", "Resend", "Version", "r", "set", "v"), tab(other, "seasons "));
		assertEquals(Arrays.asList("day", "season"), tab(game.player, "seasons set "));
		assertEquals(Arrays.asList(), tab(other, "seasons set "));
		// The first argument of 'set season' may be a season or the 'world' keyword, and after
		// 'world' and a dimension the season completes again; 'set day' offers only the keyword.
		assertEquals(Arrays.asList("Autumn", "Spring", "Summer", "Winter", "world"), tab(game.player, "seasons set season "));
		assertEquals(Arrays.asList("Winter"), tab(game.player, "seasons set season world W"));
		assertEquals(Arrays.asList("world"), tab(game.player, "seasons set day "));
		assertEquals(Arrays.asList(), tab(game.player, "seasons set day world "));
		assertNull(tab(game.player, "seasons nope x"));

		// A refused command must leave the season as it was.
		String season = w.currentSeason;
		assertTrue(as(other, "/seasons set season Monsoon").contains("[CHAT] <Seasons> you do not have permission to use this command."));
		assertTrue(as(other, "/seasons rr").contains("you do not have permission"));
		assertEquals(season, w.currentSeason);
	}

	@Test
	public void setSeason()
	{
		// The four accepted forms are season alone, 'world' then season, a dimension then season,
		// and 'world', dimension, season; each reply names dim 0.
		String[][] good = {{"winter", "Winter"}, {"world Summer", "Summer"}, {"0 Autumn", "Autumn"}, {"world 0 Spring", "Spring"}};
		for (String[] each : good)
		{
			// The client copy is cleared first so the check below proves the command pushed the
			// new season to the client.
			SeasonsMod.clientworld.currentSeason = "";
			assertTrue(say("/seasons set season " + each[0]).contains("dim 0, to " + each[1] + "\n"));
			assertEquals(each[1], w.currentSeason);
			assertEquals(each[1], SeasonsMod.clientworld.currentSeason);
		}
		assertTrue(say("/seasons set season Monsoon").contains("[CHAT] bad season input\n"));
		assertTrue(say("/seasons set season nowhere Winter").contains("[CHAT] no given World with that dimension\n"));
		assertTrue(say("/seasons set season 3 Winter").contains("[CHAT] no given World with that dimension\n"));
		assertTrue(say("/seasons set season world x Winter").contains("[CHAT] invalid dimension\n"));
		assertTrue(say("/seasons set season a b c Winter").contains("[CHAT] too many arguments\n"));
		assertTrue(say("/seasons set season help").contains("[CHAT] Seasons: Spring Summer Autumn Winter\n"));
		// The console has no world of its own, so a bare season, or a dimension without the
		// 'world' keyword, is refused; only the full form works, as the last line shows.
		assertTrue(as(game.server, "/seasons set season Winter").contains("you must specify a world, as you are not in one"));
		assertTrue(as(game.server, "/seasons set season 0 Winter").contains("you must specify a world, as you are not in one"));
		assertEquals("Spring", w.currentSeason);
		as(game.server, "/seasons set season world 0 Winter");
		assertEquals("Winter", w.currentSeason);
	}

	@Test
	public void setDay()
	{
		// The same four forms as for seasons, with the day number last.
		String[][] good = {{"3", "3"}, {"world 4", "4"}, {"0 5", "5"}, {"world 0 6", "6"}};
		for (String[] each : good)
		{
			assertTrue(say("/seasons set day " + each[0]).contains("dim 0, to day " + each[1] + "\n[CHAT] changed the season\n"));
			assertEquals(each[1], "" + w.seasonDay);
			assertEquals(each[1], "" + SeasonsMod.clientworld.seasonDay);
		}
		assertTrue(say("/seasons set day x").contains("[CHAT] day value not a number\n"));
		assertTrue(say("/seasons set day nowhere 2").contains("[CHAT] no given World with that dimension\n"));
		assertTrue(say("/seasons set day 9 2").contains("[CHAT] no given World with that dimension\n"));
		assertTrue(say("/seasons set day world d 2").contains("[CHAT] invalid dimension\n"));
		assertTrue(say("/seasons set day a b c 2").contains("[CHAT] too many arguments\n"));
		assertTrue(say("/seasons set day").contains("[CHAT] Seasons set day [World] [dim] <day number>\n"));
		assertTrue(as(game.server, "/seasons set day 0 2").contains("you must specify a world, as you are not in one"));
		assertTrue(as(game.server, "/seasons set day 2").contains("you must specify a world, as you are not in one"));
		assertEquals(6, w.seasonDay);
	}

	@Test
	public void resendContactAndVersion()
	{
		SeasonsMod.clientworld.currentSeason = "";
		// 'r' resends to the sender only: the main client's copy is refilled and no packet goes to
		// the other player.
		String out = say("/seasons r");
		assertEquals(w.currentSeason, SeasonsMod.clientworld.currentSeason);
		assertFalse(out.contains("-> Other"));
		SeasonsMod.clientworld.currentSeason = "";
		// Resend from the non-op player sends one packet to that player and leaves the main
		// client's copy empty.
		out = as(other, "/seasons Resend");
		assertEquals("", SeasonsMod.clientworld.currentSeason);
		assertTrue(out.contains("[packet] channel SeasonModChan1, 40 bytes -> Other"));
		assertTrue(as(game.server, "/seasons r").contains("you need to be playing to resend the textures to yourself"));
		// resendAll reaches both the main client and the other player.
		out = say("/seasons resendAll");
		assertEquals(w.currentSeason, SeasonsMod.clientworld.currentSeason);
		assertTrue(out.contains("[packet] channel SeasonModChan1, 40 bytes -> Other"));

		assertTrue(as(other, "/seasons contact").contains("[CHAT] Contact Info for ExampleAuthor and The Seasons Mod:\n"));
		assertTrue(as(other, "/seasons v").contains("[CHAT] This part of the command is not currently implemented. Sorry. ;(\n"));
	}
}
