/*
 * Drives the seasonal blocks in the client's integrated server world. install fetches the world's
 * season settings once, and each test then runs its block calls inside server(...), sets season
 * and time with season(...), places blocks with set and reads them back with id and meta. Rolls
 * replaces a call's Random, or the world's own, so each chance-driven branch can be forced by
 * choosing what each bound answers, and its recorded bounds show which chance the code asked for.
 * All tests share one world and one settings object, so tests that change the sapling, seed or
 * snow settings, the rain or the world's Random put them back before they end.
 */
package ZalraNo.Seasons;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.client.main.Main;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;

/** The seasonal blocks of the client, the game with the mod inside it, in its integrated server's world. */
public class BlocksTest
{
	/**
	 * One client for the whole class; every test edits the same world of its integrated server.
	 */
	static final Main game = Game.client(Game.newDir());
	static final World world = game.world;
	/**
	 * Set by install on the server thread. season() and the tests write to it directly, so its
	 * values carry over from one test to the next.
	 */
	static Seasons_WorldData.WorldSettings wDat;
	@BeforeClass
	public static void install()
	{
		// Like every other world access in this class, the settings are read on the server thread.
		server(new Runnable()
		{
			public void run()
			{
				wDat = CommonProxy.worldData.getSettings(world);
			}
		});
	}

	/** Rolls: nextInt(n) answers answers[n] (0 by default) and records n; nextDouble answers d. */
	static class Rolls extends Random
	{
		/**
		 * A bound with no entry answers 0. Because answers are keyed by bound, every call with the
		 * same bound gets the same answer.
		 */
		Map<Integer, Integer> answers = new HashMap<Integer, Integer>();
		/**
		 * Every bound asked for, in call order. The crops test reads the last entry to learn which
		 * growth chance was used.
		 */
		List<Integer> bounds = new ArrayList<Integer>();
		double d;

		/**
		 * Returns this so calls can be chained. A later call for the same bound replaces the
		 * earlier answer, which is how the rain test switches 75 from 1 to 0.
		 */
		Rolls with(int bound, int answer)
		{
			answers.put(bound, answer);
			return this;
		}

		public int nextInt(int n)
		{
			bounds.add(n);
			return answers.containsKey(n) ? answers.get(n) : 0;
		}

		public double nextDouble()
		{
			return d;
		}
	}

	/**
	 * Adapts a Runnable to game.onServer, which takes a Callable; the null result is thrown away.
	 */
	static void server(final Runnable work)
	{
		game.onServer(new Callable<Object>()
		{
			public Object call()
			{
				work.run();
				return null;
			}
		});
	}

	static void set(int x, int y, int z, int id, int meta)
	{
		world.func_72832_d(x, y, z, id, meta, 2);
	}

	static int id(int x, int y, int z)
	{
		return world.func_72798_a(x, y, z);
	}

	static int meta(int x, int y, int z)
	{
		return world.func_72805_g(x, y, z);
	}

	static Block block(int id)
	{
		return Block.field_71973_m[id];
	}

	/**
	 * Also switches seasons on. The tests pass 6000 for day and 18000 for night.
	 */
	static void season(String season, long time)
	{
		wDat.currentSeason = season;
		wDat.NoSeason = false;
		world.func_72877_b(time);
	}

	/**
	 * Each seasonal class must be the block registered at its id and also the block the game's
	 * static fields point to, so code that reaches the block by either route gets the mod's
	 * version.
	 */
	@Test
	public void clientHasTheSeasonalBlocksAtTheirIds()
	{
		assertTrue(block(2) instanceof BlockSpringGrass && Block.grass == block(2));
		assertTrue(block(31) instanceof BlockSeasonTallGrass && Block.tallGrass == block(31) && Block.field_71962_X == block(31));
		assertTrue(block(37) instanceof BlockAutumnFlower && Block.field_72097_ad == block(37));
		assertTrue(block(38) instanceof BlockAutumnFlower && Block.field_72107_ae == block(38));
		assertTrue(block(106) instanceof BlockSeasonVine);
		assertTrue(block(59) instanceof BlockSeasonCrops && Block.crops == block(59));
		assertTrue(block(78) instanceof BlockSeasonSnowTile && Block.snow == block(78) && Block.field_72037_aS == block(78));
		assertTrue(block(79) instanceof BlockSeasonIce && Block.ice == block(79) && Block.field_72036_aT == block(79));
		assertTrue(block(80) instanceof BlockSeasonSnow && Block.blockSnow == block(80));
	}

	@Test
	public void theWorldsTicksThawPlainsIceInSpring()
	{
		// The world's Random is replaced by Rolls for one game tick and restored afterwards, so
		// the tick's random block picks are fixed.
		Random old = world.field_73012_v;
		server(new Runnable()
		{
			public void run()
			{
				season("Spring", 6000);
				set(0, 16, 0, 79, 0);
				set(-16, 16, 0, 79, 0); // ice plains
				world.field_73012_v = new Rolls(); // each section ticks its first block
			}
		});
		// One full game tick, which runs the world's random block ticks with the forced rolls.
		game.tick();
		world.field_73012_v = old;
		// The ice at x 0 has thawed, while the same ice in the ice plains at x -16 stays.
		assertEquals(Block.field_71943_B.field_71990_ca, id(0, 16, 0));
		assertEquals(79, id(-16, 16, 0));
	}

	@Test
	public void springGrassGrowsPlantsAndSummerRainTakesFlowers()
	{
		server(new Runnable()
		{
			public void run()
			{
				int dandelion = Block.field_72097_ad.field_71990_ca;
				int flowers = wDat.FlowerList.size();
				season("Spring", 6000);
				set(1, 4, 1, 2, 1);
				// The answers for bounds 45 and 200 and the flower-list index choose the branch.
				// The asserts below show the result: a dandelion on top and the grass meta back at
				// 0.
				block(2).func_71847_b(world, 1, 4, 1, new Rolls().with(45, 1).with(flowers, wDat.FlowerList.indexOf(Block.field_72097_ad)).with(200, 1));
				assertEquals(dandelion, id(1, 5, 1));
				assertEquals(0, meta(1, 4, 1));
				// tall grass in a forest is grass or fern
				world.setBiome(3, 1, BiomeGenBase.forest);
				// Bound 2 answering 1 yields tall grass with meta 2 in the forest.
				block(2).func_71847_b(world, 3, 4, 1, new Rolls().with(45, 1).with(200, 1).with(2, 1));
				assertEquals(31, id(3, 5, 1));
				assertEquals(2, meta(3, 5, 1));
				// only one tick in 100, only in spring and only in the light
				block(2).func_71847_b(world, 5, 4, 1, new Rolls().with(100, 1));
				season("Summer", 6000);
				block(2).func_71847_b(world, 6, 4, 1, new Rolls());
				season("Spring", 18000);
				block(2).func_71847_b(world, 7, 4, 1, new Rolls());
				// The sum is 0 only if none of the three ticks placed anything.
				assertEquals(0, id(5, 5, 1) + id(6, 5, 1) + id(7, 5, 1));
				// saplings set to forests only: a flower on the plains, a sapling in a forest
				season("Spring", 6000);
				// Setting 1 limits saplings to forests. The same Rolls is used for both ticks, so
				// the biome is the only difference between them.
				wDat.SpringGrowSapling = 1;
				Rolls sapling = new Rolls().with(45, 1).with(flowers, wDat.FlowerList.indexOf(Block.field_72097_ad));
				block(2).func_71847_b(world, 1, 4, 5, sapling);
				assertEquals(dandelion, id(1, 5, 5));
				world.setBiome(3, 5, BiomeGenBase.forest);
				block(2).func_71847_b(world, 3, 4, 5, sapling);
				// In the forest the same rolls give block id 6 instead of the flower.
				assertEquals(6, id(3, 5, 5));
				wDat.SpringGrowSapling = 2;

				// summer rain takes flowers, one time in 75, but not in forests
				season("Summer", 6000);
				// One Rolls is reused for every rain tick; with() changes its answer for 75
				// between calls.
				Rolls rain = new Rolls();
				// With no rain the flower stays, whatever the rolls.
				block(2).func_71847_b(world, 1, 4, 1, rain);
				assertEquals(dandelion, id(1, 5, 1));
				world.func_72912_H().func_76084_b(true);
				// Bound 75 answering 1 leaves the flower and answering 0 removes it, so the
				// one-in-75 event fires on 0.
				block(2).func_71847_b(world, 1, 4, 1, rain.with(75, 1));
				assertEquals(dandelion, id(1, 5, 1));
				block(2).func_71847_b(world, 1, 4, 1, rain.with(75, 0));
				assertEquals(0, id(1, 5, 1));
				world.setBiome(1, 3, BiomeGenBase.forest);
				set(1, 5, 3, dandelion, 0);
				block(2).func_71847_b(world, 1, 4, 3, rain);
				// In a forest the flower survives the same rain rolls that removed it on the
				// plains.
				assertEquals(dandelion, id(1, 5, 3));
				world.func_72912_H().func_76084_b(false);
			}
		});
	}

	@Test
	public void cropsGrowFasterInSummerAndGiveMoreInAutumn()
	{
		server(new Runnable()
		{
			public void run()
			{
				Block crops = block(59);
				set(5, 4, 5, Block.tilledField.field_71990_ca, 0);
				set(5, 5, 5, 59, 0);
				// growth factor 2 on dry farmland: one in 13; summer's buff 1.5 makes it one in 9
				int[] expected = {13, 9, 13};
				String[] seasons = {"Autumn", "Summer", "Summer"};
				// Autumn, summer, then summer with seasons off. The last bound asked for must be
				// 13, 9 and 13, which shows that only a real summer changes the chance. Each bound
				// answers 1, so the crop never grows and its meta stays 0.
				for (int i = 0; i < 3; i++)
				{
					season(seasons[i], 6000);
					wDat.NoSeason = i == 2;
					Rolls rolls = new Rolls().with(expected[i], 1);
					crops.func_71847_b(world, 5, 5, 5, rolls);
					assertEquals(Integer.valueOf(expected[i]), rolls.bounds.get(rolls.bounds.size() - 1));
					assertEquals(0, meta(5, 5, 5));
				}
				// With every bound answering 0 in summer, the crop grows exactly one stage.
				season("Summer", 6000);
				crops.func_71847_b(world, 5, 5, 5, new Rolls());
				assertEquals(1, meta(5, 5, 5));

				// Bone meal and drops use the world's Random rather than a passed one, so that
				// Random is swapped here and restored at the end.
				Random old = world.field_73012_v;
				world.field_73012_v = new Rolls();
				// bone meal: the game's 2 stages, one more in summer
				set(5, 5, 5, 59, 0);
				((BlockSeasonCrops) crops).func_72272_c_(world, 5, 5, 5);
				assertEquals(3, meta(5, 5, 5));
				season("Autumn", 6000);
				set(5, 5, 5, 59, 0);
				((BlockSeasonCrops) crops).func_72272_c_(world, 5, 5, 5);
				assertEquals(2, meta(5, 5, 5));

				// ripe wheat in autumn: AutumnWheat (2) rolls for one more wheat each
				assertEquals(3, count(crops.getBlockDropped(world, 5, 5, 5, 7, 0), 296));
				// Wheat one stage short of ripe (meta 6) gives no wheat even in autumn.
				assertEquals(0, count(crops.getBlockDropped(world, 5, 5, 5, 6, 0), 296));
				season("Summer", 6000);
				// Ripe wheat in summer gives the single base wheat, with no autumn extras.
				assertEquals(1, count(crops.getBlockDropped(world, 5, 5, 5, 7, 0), 296));
				world.field_73012_v = old;
			}
		});
	}

	/**
	 * Adds up the stack sizes of every drop with the given item id, so several stacks of the same
	 * item are summed.
	 */
	static int count(List<ItemStack> drops, int id)
	{
		int n = 0;
		for (ItemStack each : drops)
			n += each.field_77993_c == id ? each.field_77994_a : 0;
		return n;
	}

	@Test
	public void iceAndSnowThawInSpringAndSummer()
	{
		server(new Runnable()
		{
			public void run()
			{
				Block ice = block(79), snow = block(78);
				season("Spring", 6000);
				set(7, 5, 7, 79, 0);
				// Plain spring ice in the open thaws on one tick.
				ice.func_71847_b(world, 7, 5, 7, new Rolls());
				assertEquals(Block.field_71943_B.field_71990_ca, id(7, 5, 7));
				// not in a cold biome, nor under a roof
				set(-12, 5, 7, 79, 0);
				// Ice at x -12, in a cold biome.
				ice.func_71847_b(world, -12, 5, 7, new Rolls());
				set(7, 5, 9, 79, 0);
				set(7, 5, 10, 78, 2);
				set(7, 8, 9, 1, 0);
				set(7, 8, 10, 1, 0);
				// The stone placed three blocks above the ice and the snow roofs them, so neither
				// changes.
				ice.func_71847_b(world, 7, 5, 9, new Rolls());
				snow.func_71847_b(world, 7, 5, 10, new Rolls());
				assertEquals(79, id(-12, 5, 7));
				assertEquals(79, id(7, 5, 9));
				assertEquals(2, meta(7, 5, 10));

				// at night the sky is enough for snow, a layer a tick, but not for ice
				season("Summer", 18000);
				set(9, 5, 7, 79, 0);
				set(9, 5, 9, 78, 1);
				// On a summer night the ice stays, while the snow loses one layer per tick: meta
				// 1, then meta 0, then gone.
				ice.func_71847_b(world, 9, 5, 7, new Rolls());
				snow.func_71847_b(world, 9, 5, 9, new Rolls());
				assertEquals(79, id(9, 5, 7));
				assertEquals(0, meta(9, 5, 9));
				snow.func_71847_b(world, 9, 5, 9, new Rolls());
				assertEquals(0, id(9, 5, 9));
				season("Winter", 6000);
				set(9, 5, 9, 78, 1);
				// In winter the same one-layer snow keeps its meta.
				snow.func_71847_b(world, 9, 5, 9, new Rolls());
				assertEquals(1, meta(9, 5, 9));
			}
		});
	}

	@Test
	public void snowCompressesAndCrushesPlants()
	{
		server(new Runnable()
		{
			public void run()
			{
				Block snow = block(78);
				int dandelion = Block.field_72097_ad.field_71990_ca;
				// 5 layers under 6: 8 under 3
				set(11, 5, 11, 78, 4);
				set(11, 6, 11, 78, 5);
				// The layer count is meta + 1: 5 + 6 = 11 layers are repacked as 8 below (meta 7)
				// and 3 above (meta 2).
				snow.func_71863_a(world, 11, 5, 11, 0);
				assertEquals(7, meta(11, 5, 11));
				assertEquals(2, meta(11, 6, 11));
				// a full tile crushes the flower under it
				set(14, 5, 11, dandelion, 0);
				set(14, 6, 11, 78, 7);
				// The full tile moves down in place of the flower, keeping meta 7, and its old
				// spot is emptied.
				snow.func_71863_a(world, 14, 6, 11, 0);
				assertEquals(78, id(14, 5, 11));
				assertEquals(7, meta(14, 5, 11));
				assertEquals(0, id(14, 6, 11));
				// not when the world turns compression off
				wDat.sDat = snowData("compress", 0);
				set(11, 5, 14, 78, 4);
				set(11, 6, 14, 78, 5);
				snow.func_71863_a(world, 11, 5, 14, 0);
				assertEquals(4, meta(11, 5, 14));
				// SnowData(null) gives the default snow settings back to the tests that follow.
				wDat.sDat = new SnowData(null);
			}
		});
	}

	/**
	 * Builds SnowData from a compound that holds only this one byte key. Every other key is
	 * absent, so the other settings keep their default values, as the asserts on logic 3 show.
	 */
	static SnowData snowData(String key, int value)
	{
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74774_a(key, (byte) value);
		return new SnowData(nbt);
	}

	@Test
	public void snowStaysByTheWorldsLogic()
	{
		server(new Runnable()
		{
			public void run()
			{
				Block snow = block(78);
				set(-2, 5, -2, Block.field_72097_ad.field_71990_ca, 0);
				set(-4, 5, -2, 78, 2);
				set(-6, 5, -2, 78, 7);
				// A column of four full tiles at x -8, y 5 to 8, so 4 × 8 = 32 layers. That is
				// above the 28-layer limit, so snow is refused at y 9.
				for (int y = 5; y < 9; y++)
					set(-8, y, -2, 78, 7);
				// logic 3 (the default): on plants, on snow under the height limit (28 layers)
				assertTrue(snow.func_71930_b(world, 0, 5, -2));
				// Snow is accepted on the flower, and on the three-layer snow at x -4.
				assertTrue(snow.func_71930_b(world, -2, 6, -2));
				assertTrue(snow.func_71930_b(world, -4, 6, -2));
				assertFalse(snow.func_71930_b(world, -8, 9, -2));
				assertFalse(snow.func_71930_b(world, 0, 9, -2));
				wDat.sDat = snowData("onPlants", 0);
				// With onPlants off, the flower no longer holds snow.
				assertFalse(snow.func_71930_b(world, -2, 6, -2));
				wDat.sDat = snowData("stack", 0);
				// With stack off, partial snow refuses snow, but the full tile at x -6 still takes
				// it.
				assertFalse(snow.func_71930_b(world, -4, 6, -2));
				assertTrue(snow.func_71930_b(world, -6, 6, -2));
				// logic 0: only on full snow and solid blocks
				wDat.sDat = snowData("logic", 0);
				assertTrue(snow.func_71930_b(world, 0, 5, -2));
				assertTrue(snow.func_71930_b(world, -6, 6, -2));
				assertFalse(snow.func_71930_b(world, -4, 6, -2));
				assertFalse(snow.func_71930_b(world, -2, 6, -2));
				// logic 1: the game's
				wDat.sDat = snowData("logic", 1);
				assertFalse(snow.func_71930_b(world, -2, 6, -2));
				assertTrue(snow.func_71930_b(world, -6, 6, -2));
				wDat.sDat = new SnowData(null);
			}
		});
	}

	@Test
	public void tallGrassSeedsAreThinned()
	{
		server(new Runnable()
		{
			public void run()
			{
				// Drops read the world's Random, so Rolls replaces it and its d is the roll used
				// for each seed.
				Random old = world.field_73012_v;
				Rolls rolls = new Rolls();
				world.field_73012_v = rolls;
				Block grass = block(31);
				// the game drops a seed; each is kept when NerfSeeds (2.5) times a roll reaches 1
				rolls.d = 0.5;
				// 2.5 × 0.5 = 1.25 reaches 1, so the seed is kept. With d at 0.2, 2.5 × 0.2 = 0.5
				// falls short, so it is dropped.
				assertEquals(1, count(grass.getBlockDropped(world, 0, 5, 0, 1, 0), 295));
				rolls.d = 0.2;
				assertTrue(grass.getBlockDropped(world, 0, 5, 0, 1, 0).isEmpty());
				wDat.NerfSeeds = 1.0;
				// At 1.0 the seed is kept even with the 0.2 roll, so this setting thins nothing.
				assertEquals(1, count(grass.getBlockDropped(world, 0, 5, 0, 1, 0), 295));
				wDat.NerfSeeds = 2.5;
				world.field_73012_v = old;
			}
		});
	}
}
