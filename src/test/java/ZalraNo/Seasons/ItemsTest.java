/*
 * Tests the mod's items on one client and its integrated server. use() holds an item by id and
 * right-clicks it through game commands, and returns the chat printed meanwhile; the watch and
 * thermometer readings are checked that way against season settings changed directly. The needle
 * test ticks the client's textures and compares the sprite's frame with the client season's
 * progress. The PItems tests build feathers and snowflakes on the server and use them directly,
 * checking stack sizes, player motion and the blocks a FrostExplosion leaves.
 */
package ZalraNo.Seasons;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;

import ZalraNo.Seasons.client.TextureSeasonsWatch;
import net.minecraft.block.Block;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.item.ItemStack;
import net.minecraft.world.ChunkPosition;

/** The Season Watch, the Thermometer, the watch needle and the special items. */
public class ItemsTest
{
	static final Main game = Game.client(Game.newDir());

	/**
	 * Runs work on the server thread through onServer and returns its result.
	 */
	static <T> T server(Callable<T> work)
	{
		return game.onServer(work);
	}

	/** What the player reads when right-clicking the item id held. */
	static String use(final int id)
	{
		// Both commands run inside Game.output, so the string holds everything printed while they
		// run.
		return Game.output(new Runnable()
		{
			public void run()
			{
				game.handle("hold " + id);
				game.handle("use");
			}
		});
	}

	@Test
	public void watchAndThermometerReadTheWorld() throws Exception
	{
		// The settings and the player's position are set on the server thread, and the settings
		// object is kept for the changes made later.
		final Seasons_WorldData.WorldSettings wDat = server(new Callable<Seasons_WorldData.WorldSettings>()
		{
			public Seasons_WorldData.WorldSettings call()
			{
				Seasons_WorldData.WorldSettings w = CommonProxy.worldData.getSettings(game.world);
				w.currentSeason = "Winter";
				w.WinterLength = 7;
				w.seasonDay = 2;
				game.player.func_70107_b(10.5, 5, 0.5); // the desert
				return w;
			}
		});
		int watch = SeasonsMod.SeasonWatch.field_77779_bT, thermometer = SeasonsMod.Thermometer.field_77779_bT;
		// read on the server only: one message
		assertEquals("[CHAT] Current Season: Winter - Day: 2 (5 days left)\n", use(watch));
		// the season's temperature: the desert's 2.0 times Winter's 0.187, then Summer's 1.1
		assertEquals("[CHAT] Current Biome: Desert - Temperature: 37.0%\n", use(thermometer));
		wDat.currentSeason = "Summer";
		// 2.0 × 1.1 = 2.2, shown as 220.0%.
		assertEquals("[CHAT] Current Biome: Desert - Temperature: 220.0%\n", use(thermometer));
		wDat.currentSeason = "Winter";

		game.world.field_73011_w.field_76576_e = true; // no sky
		assertEquals("[CHAT] You can't read it, it's spinning very fast!\n", use(watch));
		assertEquals("[CHAT] The thermometer is acting strangely. You can't read it...\n", use(thermometer));
		game.world.field_73011_w.field_76576_e = false;

		// With seasons disabled, both items print the same message.
		wDat.NoSeason = true;
		assertEquals("[CHAT] This dimension has seasons disabled\n", use(watch));
		assertEquals("[CHAT] This dimension has seasons disabled\n", use(thermometer));
		wDat.NoSeason = false;
	}

	@Test
	public void watchNeedleTurnsToTheSeason()
	{
		TextureAtlasSprite needle = game.mc.itemTextures.getSprite("seasonsmod:SeasonWatch");
		assertTrue(needle instanceof TextureSeasonsWatch);
		int frames = needle.getFrameCount();
		assertEquals(32, frames);
		ClientWorld client = SeasonsMod.clientworld;
		client.NoSeason = false;
		client.currentSeason = "Autumn";
		client.AutumnLength = 4;
		client.seasonDay = 3;
		// with the client world's time unchanged the needle settles at a quarter of the year's progress
		double year = client.getSeasonalProgress(game.mc.field_71441_e.func_82737_E(), 0F) / 4;
		// 300 texture ticks let the needle settle on its frame.
		for (int i = 0; i < 300; i++)
			game.mc.tickTextures();
		// Adding 1 keeps the product between 32 and 63 before the modulo. For example, a year
		// value of 0.6 gives (int)(1.6 × 32) = 51, and 51 % 32 = frame 19.
		assertEquals((int) ((year + 1) * frames) % frames, needle.getFrame());

		// without a sky it spins at random
		game.mc.field_71441_e.field_73011_w.field_76576_e = true;
		List<Integer> seen = new ArrayList<Integer>();
		for (int i = 0; i < 100; i++)
		{
			game.mc.tickTextures();
			if (!seen.contains(needle.getFrame()))
				seen.add(needle.getFrame());
		}
		game.mc.field_71441_e.field_73011_w.field_76576_e = false;
		// More than 3 distinct frames in 100 ticks counts as spinning.
		assertTrue(seen.size() > 3);
	}

	@Test
	public void featherOnlyForTheLegitOwner()
	{
		server(new Callable<Object>()
		{
			public Object call()
			{
				PItems items = PItems.instance;
				ItemStack feather = items.makeLegitPItem(game.world, game.player, (byte) 1, null);
				ItemStack forged = items.makeLegitPItem(game.world, game.player, (byte) 1, null);
				// The two items are made the same way; bumping the forged item's plop tag by one
				// is the only difference between them.
				forged.func_77978_p().func_74772_a("plop", forged.func_77978_p().func_74763_f("plop") + 1);

				List<String> tip = new ArrayList<String>();
				items.func_77624_a(feather, game.player, tip, false);
				assertEquals("A light blue pegasus feather", tip.get(0));
				tip.clear();
				items.func_77624_a(forged, game.player, tip, false);
				assertEquals("A work in progress item.", tip.get(0));
				assertEquals(1, items.getMaxDamage(new ItemStack(items))); // one without its tag

				game.player.field_70177_z = 0F; // facing +z
				game.player.field_70181_x = game.player.field_70179_y = game.player.field_70143_R = 0;
				// The forged item is not consumed and gives no lift.
				items.func_77659_a(forged, game.world, game.player);
				assertEquals(1, forged.field_77994_a);
				assertEquals(0, game.player.field_70181_x, 0);

				items.func_77659_a(feather, game.world, game.player);
				assertEquals(0, feather.field_77994_a);
				// With yaw 0, the feather's push goes into y (0.8) and z (0.7), and the fall
				// distance becomes -4.
				assertEquals(0.8, game.player.field_70181_x, 1e-9);
				assertEquals(0.7, game.player.field_70179_y, 1e-6);
				assertEquals(-4F, game.player.field_70143_R, 0);

				// made for someone else
				String name = game.player.field_71092_bJ;
				ItemStack theirs = items.makeLegitPItem(game.world, game.player, (byte) 1, null);
				game.player.field_71092_bJ = "Thief";
				// An item made for this player is not consumed when used under another name.
				items.func_77659_a(theirs, game.world, game.player);
				game.player.field_71092_bJ = name;
				assertEquals(1, theirs.field_77994_a);
				return null;
			}
		});
	}

	@Test
	public void snowflakeFreezesWaterAndSnows()
	{
		server(new Callable<Object>()
		{
			public Object call()
			{
				int water = Block.field_71942_A.field_71990_ca, fire = Block.field_72067_ar.field_71990_ca;
				int snow = Block.field_72037_aS.field_71990_ca, ice = Block.field_72036_aT.field_71990_ca;
				// The snowflake is used at the player's position, and snow lands on the block at
				// (0, 5, 0).
				game.player.func_70107_b(0.5, 5, 0.5);
				ItemStack flake = PItems.instance.makeLegitPItem(game.world, game.player, (byte) 2, null);
				PItems.instance.func_77659_a(flake, game.world, game.player);
				assertEquals(0, flake.field_77994_a);
				assertEquals(snow, game.world.func_72798_a(0, 5, 0)); // at the centre, on grass

				// a blast of this size stops at the first block, so water and fire are only
				// reached when given; water turns to ice before the snow falls, so snow lies on it
				game.world.func_94575_c(5, 4, 5, water);
				game.world.func_94575_c(6, 4, 5, water);
				game.world.func_94575_c(5, 5, 6, fire);
				// The explosion's affected positions are filled in by hand and then applied with
				// func_77279_a(true).
				FrostExplosion boom = new FrostExplosion(game.world, game.player, 5.5, 5, 5.5, 10F);
				boom.field_77281_g.add(new ChunkPosition(5, 5, 6));
				boom.field_77281_g.add(new ChunkPosition(5, 4, 5));
				boom.field_77281_g.add(new ChunkPosition(6, 5, 5));
				boom.field_77281_g.add(new ChunkPosition(5, 5, 5));
				boom.func_77279_a(true);
				assertEquals(ice, game.world.func_72798_a(5, 4, 5));
				assertEquals(snow, game.world.func_72798_a(5, 5, 5));
				assertEquals(water, game.world.func_72798_a(6, 4, 5)); // not reached
				assertEquals(snow, game.world.func_72798_a(6, 5, 5)); // the mod's snow tile stays, even on water
				assertEquals(snow, game.world.func_72798_a(5, 5, 6)); // the fire went out
				return null;
			}
		});
	}
}
