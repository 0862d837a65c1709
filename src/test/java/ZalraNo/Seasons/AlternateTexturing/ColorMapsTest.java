package ZalraNo.Seasons.AlternateTexturing;

import static org.junit.Assert.*;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.junit.After;
import org.junit.Test;

import ZalraNo.Seasons.ClientWorld;
import ZalraNo.Seasons.Configurables;
import ZalraNo.Seasons.Game;
import ZalraNo.Seasons.SeasonsMod;
import net.minecraft.block.Block;
import net.minecraft.client.main.Main;
import net.minecraft.client.resources.Resource;
import net.minecraft.client.resources.ResourceManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.ColorizerFoliage;

/**
 * The colour maps (test map seasonstest:map.png holds ARGB 0xFF80yyxx at x, y), and the autumn
 * colours and icons, on the client.
 */
public class ColorMapsTest
{
	static final Main game = Game.client(Game.newDir());
	static final ColoringMaintainer maps = ColoringMaintainer.instance;
	static final String FOLIAGE = SeasonsMod.ClientStatics.AutumnColorizerFoliage;

	/** A texture pack holding the test map and its JSON for every picture and JSON asked for. */
	static final ResourceManager pack = new ResourceManager()
	{
		public Resource func_110536_a(ResourceLocation location) throws IOException
		{
			String path = location.func_110623_a();
			final String name = "/assets/seasonstest/" + (path.endsWith(".png") ? "map.png" : "map.json");
			return new Resource()
			{
				public InputStream func_110527_b()
				{
					return getClass().getResourceAsStream(name);
				}
			};
		}
	};

	@After
	public void reload()
	{
		game.mc.refreshResources();
	}

	@Test
	public void mapsLoadAndReportTheirProblems() throws Exception
	{
		assertFalse(maps.addColorizer("Test", "seasonstest:map.png"));
		assertTrue(maps.addColorizer("Test", "seasonstest:small.png"));
		// (0.5, 0.5) reads x 127, y 191
		assertEquals(0xFF80BF7F, maps.getColor("Test", 0.5, 0.5));
		assertEquals(0xFF800000, maps.getColor("Test", 1, 1));
		assertEquals(0xFF80FFFF, maps.getColor("Test", 0, 1));
		assertEquals("12092939", maps.getJSON(FOLIAGE).getStringValue("Oak"));
		assertNull(maps.getJSON("Unknown"));

		ResourceManager manager = game.mc.func_110442_L();
		AlternateColorizer map = new AlternateColorizer("t", "seasonstest:map.png", "seasonstest:map.json");
		assertEquals(0, map.refresh(manager));
		assertEquals("4660", map.getJSON().getStringValue("Oak"));
		assertEquals(1 + 8, new AlternateColorizer("t", "seasonstest:none.png", "seasonstest:bad.json").refresh(manager));
		AlternateColorizer small = new AlternateColorizer("t", "seasonstest:small.png", "seasonstest:none.json");
		assertEquals(2, small.refresh(manager));
		assertEquals(0, small.getColor(0.5, 0.5)); // no map read yet: the blank one

		// a pack without the files: the map and its data stay as they were
		ResourceManager empty = new ResourceManager()
		{
			public Resource func_110536_a(ResourceLocation location) throws IOException
			{
				throw new FileNotFoundException(location.toString());
			}
		};
		assertEquals(1, map.refresh(empty));
		assertEquals(0xFF80BF7F, map.getColor(0.5, 0.5));
		assertEquals("4660", map.getJSON().getStringValue("Oak"));
	}

	@Test
	public void resourceReloadsRefreshEveryMap() throws Exception
	{
		maps.func_110549_a(pack);
		assertEquals(0xFF80BF7F, maps.getColor(FOLIAGE, 0.5, 0.5));
		assertEquals(0xFF80BF7F, maps.getColor(SeasonsMod.ClientStatics.AutumnColorizerGrass, 0.5, 0.5));
		assertEquals("4660", maps.getJSON(FOLIAGE).getStringValue("Oak"));
		// the game's own reload brings back the mod's maps
		game.mc.refreshResources();
		assertEquals(0, maps.getColor(FOLIAGE, 0.5, 0.5));
		assertEquals("12092939", maps.getJSON(FOLIAGE).getStringValue("Oak"));
	}

	@Test
	public void autumnColoursAndIcons()
	{
		maps.func_110549_a(pack);
		// the client's blocks, the game's with the mod inside it
		Block grass = Block.field_71973_m[31], vine = Block.field_71973_m[106];
		Block yellow = Block.field_71973_m[37], red = Block.field_71973_m[38];
		ClientWorld client = SeasonsMod.clientworld;
		client.NoSeason = false;

		// only autumn's flags are on by default
		client.currentSeason = "Autumn";
		assertEquals(0xFF807F7F, grass.func_71933_m()); // the map at (0.5, 1.0)
		assertEquals(4660, grass.func_71889_f_(1)); // the JSON's Oak colour
		assertEquals(0xFFFFFF, grass.func_71889_f_(0)); // a dead bush keeps its own
		int plain = ColorizerFoliage.func_77468_c(); // the game's vine colour
		assertEquals(plain, vine.func_71933_m()); // vines follow the jungle leaves, off in the file
		Configurables.Autumn_AutumnLeaves_Jungle = true;
		assertEquals(4660, vine.func_71933_m());
		assertEquals(4660, vine.func_71889_f_(0));
		assertSame(game.mc.blockTextures.func_94245_a("seasonsmod:flower_yellow"), yellow.func_71895_b(game.world, 0, 5, 0, 0));
		assertSame(game.mc.blockTextures.func_94245_a("seasonsmod:flower_red"), red.func_71895_b(game.world, 0, 5, 0, 0));
		Configurables.MasterAutumnFlowers = false;
		assertSame(yellow.func_71858_a(0, 0), yellow.func_71895_b(game.world, 0, 5, 0, 0));
		Configurables.MasterAutumnFlowers = true;

		client.currentSeason = "Spring";
		assertEquals(plain, vine.func_71933_m());
		assertFalse(4660 == grass.func_71889_f_(1));
		assertSame(yellow.func_71858_a(0, 0), yellow.func_71895_b(game.world, 0, 5, 0, 0));

		client.currentSeason = "Autumn";
		client.NoSeason = true;
		assertEquals(plain, vine.func_71933_m());
		assertFalse(0xFF807F7F == grass.func_71933_m());
		assertSame(yellow.func_71858_a(0, 0), yellow.func_71895_b(game.world, 0, 5, 0, 0));
	}
}
