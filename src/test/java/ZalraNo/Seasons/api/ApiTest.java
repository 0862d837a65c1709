/*
 * Checks the public seasons API before any game runs and after one starts. Before, the queries
 * report the mod as absent and the default biome reader and coloring are in place. After, a season
 * lookup follows the season name stored in the world's settings, and the reader and coloring are
 * replaced but agree with the world's own values. Also after, the listener registry refuses new
 * listeners and plant event chances scale with the season. Listeners can only be registered before
 * Game.client runs.
 */
package ZalraNo.Seasons.api;

import static org.junit.Assert.*;
import static dallelin.pixelpowers.api.PixPowPlantAPI.*;

import org.junit.Test;

import ZalraNo.Seasons.CommonProxy;
import ZalraNo.Seasons.Game;
import ZalraNo.Seasons.SeasonsMod;
import ZalraNo.Seasons.Seasons_WorldData;
import ZalraNo.Seasons.api.seasonEffects.AvoidEnums.AvoidClassification;
import ZalraNo.Seasons.api.seasonEffects.AvoidEnums.ListenerOrder;
import ZalraNo.Seasons.api.seasonEffects.SeasonDamageListener;
import ZalraNo.Seasons.api.seasonEffects.SeasonEffectListenerRegistry;
import ZalraNo.Seasons.api_seasons.SeasonsBiomeReader;
import ZalraNo.Seasons.apiCollectionsResponce.Coloring_Seasons;
import ZalraNo.apiCollections.Coloring;
import net.minecraft.client.main.Main;
import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class ApiTest
{
	/**
	 * Holds a classification and an order and always avoids 0; it only fills registry slots.
	 */
	static class Listener implements SeasonDamageListener
	{
		final AvoidClassification type;
		final ListenerOrder order;
		Listener(AvoidClassification type, ListenerOrder order) { this.type = type; this.order = order; }
		public AvoidClassification getClassification() { return type; }
		public ListenerOrder getListeningOrder() { return order; }
		public double getAvoid(World world, EntityLiving mobile, boolean frost, Object... armor) { return 0; }
	}

	@Test
	public void beforeAndAfterTheModStarts()
	{
		assertFalse(Season.isSeasonsInstalled());
		// With no mod running, the lookup gives NotInstalled even for a null world.
		assertEquals(Season.NotInstalled, Season.getSeason(null, 0, 0, 0));
		// The default reader's class is exactly BiomeHelper, not a subclass.
		assertSame(BiomeHelper.class, BiomeHelper.biomeInfoReader.getClass());
		assertSame(Coloring.class, Coloring.instance.getClass());
		// every classification with every order has its place until the mods are loaded
		for (AvoidClassification type : AvoidClassification.values())
			for (ListenerOrder order : ListenerOrder.values())
				SeasonEffectListenerRegistry.instance.registerSeasonDamageListener(new Listener(type, order));

		// The registrations above must come before this call; afterwards registration throws.
		Main game = Game.client(Game.newDir());
		World world = game.world;
		Seasons_WorldData.WorldSettings wDat = CommonProxy.worldData.getSettings(world);
		assertTrue(Season.isSeasonsInstalled());
		wDat.currentSeason = "Winter";
		assertEquals(Season.Winter, Season.getSeason(world, 3, 64, 5));
		// Season names match case-sensitively: "Winter" gives Winter, but "winter" gives NoSeason.
		wDat.currentSeason = "winter";
		assertEquals(Season.NoSeason, Season.getSeason(world, 3, 64, 5));
		// The client-side lookup reads SeasonsMod.clientworld, written after one tick, not the
		// world settings used above.
		game.tick();
		SeasonsMod.clientworld.currentSeason = "Autumn";
		assertEquals(Season.Autumn, Season.getSeason_Client(0, 0, 0));

		assertTrue(BiomeHelper.biomeInfoReader instanceof SeasonsBiomeReader);
		// A delta of 0 demands the exact temperature the world reports for the same column.
		assertEquals(world.func_72807_a(3, 5).getFloatTemperature(world), BiomeHelper.biomeInfoReader.getFloatTemperature(world, 3, 64, 5), 0);
		assertTrue(Coloring.instance instanceof Coloring_Seasons);
		assertEquals(world.func_72807_a(3, 5).func_76726_l(), Coloring.instance.colorMultiplier_vine(world, 3, 64, 5));

		// the mod does not listen, so the registry was dropped once all mods were loaded
		try
		{
			SeasonEffectListenerRegistry.instance.registerSeasonDamageListener(new Listener(AvoidClassification.armor, ListenerOrder.Early));
			// Reached only if registration succeeds, which fails the test.
			fail();
		}
		catch (NullPointerException expected)
		{
		}

		// the plant controller scales by the world's season; results round half up
		wDat.currentSeason = "Spring";
		// With base 5 in Spring, cherry fruit growth gives 6 while red apple fruit fall gives 1.
		assertEquals(6, getTreeEventChance(TreeEvent.FruitGrow, TreeType.Cherry, world, 0, 64, 0, 5));
		assertEquals(1, getTreeEventChance(TreeEvent.FruitFall, TreeType.RedApple, world, 0, 64, 0, 5));
		assertEquals(5, getPlantEventChance(PlantEvent.GrassSpread, world, 0, 64, 0, 3));
		// In Winter, fruit growth and flower attempts drop to 0, but sapling drop keeps its base
		// of 10.
		wDat.currentSeason = "Winter";
		assertEquals(0, getTreeEventChance(TreeEvent.FruitGrow, TreeType.GreenApple, world, 0, 64, 0, 10));
		assertEquals(10, getTreeEventChance(TreeEvent.SaplingDrop, TreeType.Cherry, world, 0, 64, 0, 10));
		assertEquals(0, getPlacementValue(PlacementValue.FlowerMaxAttempts, world, 0, 64, 0, 8));
	}
}
