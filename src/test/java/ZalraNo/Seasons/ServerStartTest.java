/*
 * Starts a dedicated server in the working directory after writing a partial settings file and an
 * edited world template. It then checks the blocks and items the mod installs, the biome
 * temperatures it reports, the settings it reads and writes back, and how world data survives a
 * stop and a reload. Every test reads the same host, config folder and world folder. cleanUp runs
 * before the start as well as after the class, so files from an earlier run cannot leak in.
 */
package ZalraNo.Seasons;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import ZalraNo.Seasons.api.BiomeHelper;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.HostConsole;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.SaveHandler;
import net.minecraftforge.common.AchievementPage;

/**
 * The dedicated server, started in the working directory (the project root) with a user's
 * Settings.cfg and world template, and BlockInstaller's swap. Methods run in name order: the last
 * one stops the server.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ServerStartTest
{
	/**
	 * Mod config folder the server reads at start; it is deleted before and after the class.
	 */
	static final File config = new File("config/Seasons");
	/**
	 * World folder of the dedicated server, where the mod keeps SeasonsData.dat.
	 */
	static final File world = new File("world");
	/**
	 * Console handle of the running server, used to send commands and run code on its thread.
	 */
	static HostConsole host;

	@BeforeClass
	public static void start() throws IOException
	{
		// Leftovers are cleared first, so the settings and template written below are the only
		// ones the server finds.
		cleanUp();
		config.mkdirs();
		FileWriter settings = new FileWriter(new File(config, "Settings.cfg"));
		// Only a few entries are given; settingsFileIsReadBackAndCompleted checks that the rest
		// are written back with their defaults. Item ids of 0 turn items off.
		settings.write("Season_Spring {\n    B:Spring_AutumnLeaves_Oak=true\n}\n"
			+ "Season_Autumn {\n    B:Autumn_AutumnFlowers=false\n    B:Autumn_AutumnGrass=false\n"
			+ "    B:Autumn_AutumnLeaves_Oak=false\n    B:Autumn_AutumnLeaves_Birch=false\n}\n"
			+ "\"Server Settings\" {\n    B:remotePlantDefSwap=true\n}\n"
			+ "item {\n    I:AchievementItemID=0\n    I:ThermometerID=0\n    I:\"Season Watch\"=0\n}\n");
		settings.close();
		// the template a user edited with an NBT editor
		NBTTagCompound template = new Seasons_WorldData.WorldSettings(true).toNBT();
		for (String season : ClientWorld.seasons)
			template.func_74768_a(season + "Length", 1000000);
		template.func_74768_a("WinterFrostDamage", 3);
		template.func_74778_a("currentSeason", "Monsoon");
		template.func_74768_a("seasonDay", -1);
		template.func_74778_a("cold_biomes", "Taiga;");
		template.func_74775_l("snowLogic").func_74768_a("tileLayerM", 12);
		template.func_74775_l("snowLogic").func_74757_a("onLeaves", false);
		// Nested the way the mod reads it: the settings sit under NBTSaveTagName inside a
		// 'SeasonsModNBT' compound.
		NBTTagCompound mod = new NBTTagCompound();
		mod.func_74766_a(SeasonsMod.NBTSaveTagName, template);
		NBTTagCompound file = new NBTTagCompound();
		file.func_74766_a("SeasonsModNBT", mod);
		CompressedStreamTools.func_74799_a(file, new FileOutputStream(new File(config, "SeasonsDataTemplate.dat")));
		// The server starts only after both files exist, since the tests expect it to read them.
		host = Game.server();
	}

	@AfterClass
	public static void cleanUp() throws IOException
	{
		delete(config);
		// File.delete removes the config folder only when it is empty, so other entries in it
		// stay.
		new File("config").delete();
		delete(world);
	}

	static void delete(File file) throws IOException
	{
		// listFiles returns null for plain files and missing paths, which ends the recursion.
		// Children are deleted first because Files.deleteIfExists fails on a directory that is not
		// empty.
		File[] inside = file.listFiles();
		if (inside != null)
			for (File each : inside)
				delete(each);
		Files.deleteIfExists(file.toPath());
	}

	static String read(File file) throws IOException
	{
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}

	@Test
	public void plainGameWithTheSixSwappedBlocksAndTheSeasonsTemperature()
	{
		// The block table shows the swap: two slots hold the mod's blocks, the autumn flower is
		// absent with Autumn_AutumnFlowers=false in the file, and the last slot stays empty.
		assertTrue(Block.field_71973_m[2] instanceof BlockSpringGrass && Block.field_71973_m[80] instanceof BlockSeasonSnow);
		assertFalse(Block.field_71973_m[37] instanceof BlockAutumnFlower);
		assertNull(Block.field_71973_m[106]);
		// The reading depends on the current season: the same desert spot gives different values
		// in summer and winter, while the default reading does not follow the season.
		Seasons_WorldData.WorldSettings w = CommonProxy.worldData.getSettings2(host.world);
		w.currentSeason = "Summer";
		assertEquals(2.2, BiomeHelper.biomeInfoReader.getFloatTemperature(host.world, 10, 64, 0), 1e-6); // the desert
		w.currentSeason = "Winter";
		assertEquals(0.374, BiomeHelper.biomeInfoReader.getFloatTemperature(host.world, 10, 64, 0), 1e-6);
		assertEquals(2.0, BiomeHelper.biomeInfoReader.getFloatTemperatureDefault(host.world, 10, 64, 0), 0);
		assertEquals(0.0, BiomeHelper.biomeInfoReader.getFloatTemperature(host.world, -10, 64, 0), 0); // ice plains
	}

	@Test
	public void serverStartsTheMod()
	{
		// A dedicated server gets the common proxy and no client world.
		assertEquals(CommonProxy.class, SeasonsMod.proxy.getClass());
		assertNull(SeasonsMod.clientworld);
		// without the Season Watch, the icon of two achievements, the mod adds none
		assertNull(SeasonsMod.SeasonWatch);
		assertTrue(AchievementPage.getAchievementPages().isEmpty());
		// Only the server tick handler is registered, and no client one.
		assertEquals(Arrays.asList(SeasonsMod.proxy.getServerTickHandler()), TickRegistry.handlers(Side.SERVER));
		assertTrue(TickRegistry.handlers(Side.CLIENT).isEmpty());
		assertNotNull(OverlayManager.getManager());
		assertTrue(CommonProxy.worldData.hasWorld(host.world));
		// The mod's data file already exists in the world folder by this test.
		assertTrue(new File(world, "SeasonsData.dat").isFile());
		String help = Game.output(new Runnable()
		{
			public void run()
			{
				host.handle("/seasons");
			}
		});
		assertTrue(help, help.contains("/Seasons set"));
		assertFalse(help, help.contains("Unknown command"));
		// From the console the full 'world 0' form is needed, and it changes the live settings
		// directly.
		host.handle("/seasons set season world 0 Winter");
		assertEquals("Winter", CommonProxy.worldData.getSettings2(host.world).currentSeason);
	}

	@Test
	public void settingsFileIsReadBackAndCompleted() throws IOException
	{
		// Spring's master foliage flag is on with Spring_AutumnLeaves_Oak=true, while the other
		// seasons' foliage masters and the flower and grass masters are off, matching the false
		// entries in the file.
		assertTrue(Configurables.Spring_AutumnLeaves_Oak);
		assertTrue(Configurables.Spring_MasterAutumnFoliageColoring);
		assertFalse(Configurables.Summer_MasterAutumnFoliageColoring);
		assertFalse(Configurables.Autumn_MasterAutumnFoliageColoring);
		assertFalse(Configurables.Winter_MasterAutumnFoliageColoring);
		assertTrue(Configurables.MasterAutumnFoliageColoring);
		assertFalse(Configurables.MasterAutumnFlowers);
		assertFalse(Configurables.MasterAutumnGrass);
		// an item id of 0 disables the item, except the achievement item's, which is put back
		assertNull(SeasonsMod.Thermometer);
		// Item slots sit 256 above the configured id, and the thermometer's slot stays empty.
		assertNull(Item.field_77698_e[256 + 5048]);
		// The achievement item's id of 0 is replaced by 5047, and that value is written back to
		// the file.
		assertEquals(5047, Configurables.AchievementItemID);
		String file = read(new File(config, "Settings.cfg"));
		assertTrue(file, file.contains("I:AchievementItemID=5047"));
		assertTrue(file.contains("I:ThermometerID=0"));
		assertTrue(file.contains("B:Spring_AutumnLeaves_Oak=true"));
		// the entries the user left out are written with their defaults
		assertTrue(file.contains("B:smartGrass=true"));
		assertTrue(file.contains("B:Autumn_AutumnLeaves_Jungle=false"));
	}

	@Test
	public void worldKeepsTemplateSeasonAndDayAfterStopAndNewStart() throws Exception
	{
		Seasons_WorldData.WorldSettings w = CommonProxy.worldData.getSettings2(host.world);
		// the new world took the template, with a season and day of its own
		assertTrue(w.currentSeason, Arrays.asList(ClientWorld.seasons).contains(w.currentSeason));
		// Neither 'Monsoon' nor day -1 is kept: a known season and a day within the 1000000-day
		// length replace them.
		assertTrue(w.seasonDay >= 0 && w.seasonDay < 1000000);
		assertEquals(1000000, w.AutumnLength);
		assertEquals(3, w.WinterFrostDamage);
		// 'Taiga;' splits into one entry; the hot biomes were left at the template's defaults.
		assertEquals(Arrays.asList("Taiga"), w.cold_biomes);
		assertEquals(Arrays.asList("Desert", "Hell"), w.hot_biomes);
		assertEquals(12, w.sDat.getMaxTileHeight());
		assertFalse(w.sDat.getOnLeaves());
		// Compression was not overridden and stays on.
		assertTrue(w.sDat.getCompress());

		// These values are for the stop to save; the reload below must give them back.
		w.currentSeason = "Autumn";
		w.seasonDay = 4321;
		w.SolarAxle = 10;
		// what another mod keeps in SeasonsData.dat stays there
		File data = new File(world, "SeasonsData.dat");
		NBTTagCompound file = CompressedStreamTools.func_74796_a(new FileInputStream(data));
		NBTTagCompound other = new NBTTagCompound();
		other.func_74768_a("x", 7);
		file.func_74766_a("Other", other);
		CompressedStreamTools.func_74799_a(file, new FileOutputStream(data));
		// The stop unloads the world, which removes it from worldData; the foreign 'Other' tag
		// must survive the save that goes with it.
		host.handle("stop");
		assertFalse(CommonProxy.worldData.hasWorld(host.world)); // the world's unload
		assertEquals(7, CompressedStreamTools.func_74796_a(new FileInputStream(data)).func_74775_l("Other").func_74762_e("x"));

		// a new start of the server: new world data, the world loaded again from its folder
		Seasons_WorldData.WorldSettings again = host.onServer(new Callable<Seasons_WorldData.WorldSettings>()
		{
			public Seasons_WorldData.WorldSettings call()
			{
				// A fresh Seasons_WorldData knows no world, so loadWorld has to read everything
				// from SeasonsData.dat in the folder.
				CommonProxy.worldData = new Seasons_WorldData();
				return SeasonsMod.instance.loadWorld(new WorldServer(new SaveHandler(new File("."), "world"), "world", new WorldProviderSurface()));
			}
		});
		assertEquals("Autumn", again.currentSeason);
		assertEquals(4321, again.seasonDay);
		assertEquals(10, again.SolarAxle, 0);
		assertEquals(3, again.WinterFrostDamage);
		assertEquals(w.cold_biomes, again.cold_biomes);
		assertEquals(w.hot_biomes, again.hot_biomes);
		assertEquals(12, again.sDat.getMaxTileHeight());
		assertFalse(again.sDat.getOnLeaves());
	}
}
