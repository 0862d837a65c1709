/*
 * Runs the mod's lifecycle: FML calls preInit, init, postInit and serverStarting in that order.
 * preInit creates items from the config and decides whether achievements exist, and init registers
 * achievements, proxy hooks, the event listener and the update-check thread. serverStarting
 * creates the world and player data stores, and the world methods below read them through proxy.
 * The world methods keep per-world and per-player counters and send data to clients through
 * PacketHandler.
 */
package ZalraNo.Seasons;

import ZalraNo.Seasons.Achievement.AchievementMockItem;
import ZalraNo.Seasons.Achievement.Achievements;
import ZalraNo.Seasons.Armor.ArmorArticleEnum;
import ZalraNo.Seasons.Armor.ArmorCheckListOrganizer;
import ZalraNo.Seasons.Armor.DamageEnum;
import ZalraNo.Seasons.Command.NormalSeasonCommands;
import ZalraNo.Seasons.PixelPowers.SeasonsPlantControl_PixPow;
import ZalraNo.Seasons.Versioning.UpdateNotifications;
import ZalraNo.Seasons.Versioning.UpdateNotifier;
import ZalraNo.Seasons.Versioning.UpdateUpdateThread;
import ZalraNo.Seasons.api.seasonEffects.SeasonEffectListenerRegistry;
import ZalraNo.Seasons.apiCollectionsResponce.Coloring_Seasons;
import ZalraNo.Seasons.api_seasons.SeasonsAPI_setup;
import ZalraNo.Seasons.bukkit.BlockInstaller;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.Player;

import java.io.File;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.server.MinecraftServer;
import net.minecraft.src.ModLoader;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.common.AchievementPage;
import net.minecraftforge.common.MinecraftForge;

/**
 * The channel names must match the ones PacketHandler.onPacketData compares against, or those
 * packets are ignored; clients need the mod, servers do not.
 */
@Mod(modid = "Seasons", name = "Seasons", version = "1.12")
@NetworkMod(clientSideRequired = true, serverSideRequired = false,
		channels = {"SeasonModChan1", PacketHandler.biomeChannel, "SeasonModChan3", PacketHandler.afflictionChannel},
		packetHandler = PacketHandler.class, connectionHandler = PacketHandler.class)
public class SeasonsMod
{
	@Mod.Instance("Seasons")
	public static SeasonsMod instance;

	// FML picks the class by side, so proxy is a ClientProxy on the client and a CommonProxy on a
	// dedicated server.
	@SidedProxy(clientSide = "ZalraNo.Seasons.client.ClientProxy", serverSide = "ZalraNo.Seasons.CommonProxy")
	public static CommonProxy proxy;

	public static ClientWorld clientworld;
	public static UpdateNotifications updatestuff;
	// Stays null when items are disabled or its ID is 0, and preInit turns achievements off in
	// that case.
	public static Item SeasonWatch;
	public static Item Thermometer;
	// The key under which SeasonsModNBT stores and reads its compound.
	public static final String NBTSaveTagName = "SeasonsMod";

	/**
	 * Carries this mod's world compound through SeasonsNBT; registered when the mod is built.
	 */
	public SeasonsModNBT sinfo = new SeasonsModNBT();

	public static class ClientStatics
	{
		public static String blurlocation = "seasonsmod:textures/blur/";
		public static String AutumnColorizerGrass = "AutumnGrass";
		public static String AutumnColorGrassFile = "seasonsmod:textures/colormap/autumngrass.png";
		public static String AutumnColorizerFoliage = "AutumnFoliage";
		public static String AutumnColorFoliageFile = "seasonsmod:textures/colormap/autumnfoliage.png";
		public static String AutumnColorFoliageJSON = "seasonsmod:textures/colormap/autumnfoliage.json";
	}

	public SeasonsMod()
	{
		// Registering in the constructor puts sinfo in place before any lifecycle event runs.
		SeasonsNBT.addModForNBT(sinfo);
	}

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event)
	{
		// Must come first, because every ID and flag read below comes from the config.
		Configurables.dealWithConfigFileSettings();
		if (!Configurables.doNotAddItems)
		{
			// An ID of 0 leaves that item out.
			if (Configurables.SeasonWatchID != 0)
				SeasonWatch = new ItemsSeason(Configurables.SeasonWatchID, 0, IconHelper.SeasonWatch);
			if (Configurables.ThermometerID != 0)
				Thermometer = new ItemsSeason(Configurables.ThermometerID, 1, IconHelper.ThermometerBase);
			// Achievements reads this item while its class loads, so it comes first.
			new AchievementMockItem(Configurables.AchievementItemID);
			if (Configurables.PIt_mI != 0)
				new PItems(Configurables.PIt_mI);
		}
		// Two achievements take the Season Watch as their icon: without the watch there are none.
		Configurables.doNotAddAchievements = SeasonWatch == null;
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent event)
	{
		// Decided in preInit from whether the Season Watch exists.
		if (!Configurables.doNotAddAchievements)
		{
			Achievements.init();
			AchievementPage.registerAchievementPage(Achievements.getSeasonsAchievementPage());
		}
		proxy.registerRenderers();
		proxy.registerTickHandler();
		proxy.registerOverlayManagement();
		proxy.registerFxs();
		MinecraftForge.EVENT_BUS.register(new EventListener());
		SeasonsAPI_setup.setup();
		new SeasonsPlantControl_PixPow();
		new Coloring_Seasons();
		// Only on a dedicated server, and only when remotePlantDefSwap is set.
		if (FMLCommonHandler.instance().getSide().isServer() && Configurables.remotePlantDefSwap)
			BlockInstaller.InstallBlocks();

		updatestuff = new UpdateNotifications();
		updatestuff.initialSuccess = updatestuff.getInformation();
		for (String line : UpdateNotifier.getInstance().getNotificationString())
			ModLoader.getLogger().info(line);
		// The daemon flag keeps this thread from holding the JVM open at shutdown.
		UpdateUpdateThread updater = new UpdateUpdateThread(30);
		updater.setDaemon(true);
		updater.start();
	}

	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event)
	{
		InstallationManager.checkInstallation();
		// Runs in postInit because the registry needs every mod loaded.
		SeasonEffectListenerRegistry.instance.pleaseCallThisWhenAllModsAreLoaded();
	}

	@Mod.EventHandler
	public void serverStarting(FMLServerStartingEvent event)
	{
		// init must run first, because it builds the SeasonsCommand that is registered next.
		NormalSeasonCommands.init();
		event.registerServerCommand(NormalSeasonCommands.SeasonsCommand);
		// Each server start replaces both stores, so nothing from an earlier start carries over.
		CommonProxy.worldData = new Seasons_WorldData();
		CommonProxy.playerData = new Seasons_PlayerData();
	}

	/**
	 * The template and the readme sit beside Settings.cfg; the version data too.
	 */
	public static File getSaveSeasonWorldTemplate()
	{
		// All three files resolve against the folder that holds the config file.
		return new File(Configurables.getConfigFolder_ConfigFile().getParentFile(), "SeasonsDataTemplate.dat");
	}

	public static File getSavedVersionDataFile()
	{
		return new File(Configurables.getConfigFolder_ConfigFile().getParentFile(), "Seasons.wpvd");
	}

	public static File getConfigReadmeSave()
	{
		return new File(Configurables.getConfigFolder_ConfigFile().getParentFile(), "readme.txt");
	}

	/**
	 * The mod's clock: tick 0 is midnight and 1000 ticks make an hour, so a minute lasts about 17
	 * ticks and this holds for each of them.
	 */
	public static boolean isTime(int hour, int minute, World world)
	{
		long daytime = world.func_72820_D() % 24000L;
		// Example: daytime 13500 gives hour 13500/1000 = 13 and minute (500*60)/1000 = 30, so
		// isTime(13, 30, world) is true.
		return daytime / 1000 == hour && (daytime % 1000) * 60 / 1000 == minute;
	}

	public static boolean canSeeTheSky(World world, int x, int y, int z)
	{
		return world.func_72937_j(x, y, z);
	}

	public Seasons_WorldData.WorldSettings loadWorld(World world)
	{
		// A world without settings is added, so callers never have to handle the unknown case.
		Seasons_WorldData.WorldSettings wDat = proxy.worldData.getSettings2(world);
		if (wDat == null)
			wDat = proxy.worldData.addWorld(world);
		return wDat;
	}

	public void saveSettings(World world)
	{
		proxy.worldData.saveWorld(world);
	}

	/**
	 * Every server tick: each loaded world is known, and each of its players, with the world it
	 * was last seen in.
	 */
	public void maintainWorldsandPlayers()
	{
		for (World world : MinecraftServer.func_71276_C().field_71305_c)
		{
			loadWorld(world);
			for (Object each : world.field_73010_i)
			{
				EntityPlayer player = (EntityPlayer) each;
				Seasons_PlayerData.PlayerSettings pDat = proxy.playerData.getSettings(player);
				if (pDat.lastknownworld != world)
				{
					// getSettings has already sent a new player its data.
					boolean moved = pDat.lastknownworld != null;
					// setWorld comes first, and newPlayer reads the player's current world, so the
					// data sent matches the world the player just entered.
					pDat.setWorld(world);
					// lastknownworld is non-null only for a player seen before in another world,
					// so only world changes are resent here.
					if (moved)
						newPlayer(player);
				}
			}
		}
	}

	public void newPlayer(EntityPlayer player)
	{
		Seasons_WorldData.WorldSettings wDat = proxy.worldData.getSettings(player.field_70170_p);
		// Full season state first, then the biome lists; the client applies them on the same two
		// channels.
		PacketHandler.sendPacket("SeasonModChan1", wDat.getnewclient(), (Player) player);
		PacketHandler.sendPacket(PacketHandler.biomeChannel, wDat.gethotcoldbiomes(), (Player) player);
	}

	public void seasonTransition(World world)
	{
		Seasons_WorldData.WorldSettings wDat = proxy.worldData.getSettings(world);
		int next = 0;
		// If currentSeason matches no entry, next stays 0 and the cycle restarts at the first
		// season.
		for (int i = 0; i < ClientWorld.seasons.length; i++)
		{
			if (ClientWorld.seasons[i].equals(wDat.currentSeason))
				next = (i + 1) % ClientWorld.seasons.length;
		}
		wDat.currentSeason = ClientWorld.seasons[next];
		// The day count starts over with each new season.
		wDat.seasonDay = 0;
		// transitionTime is set only when season transitions are enabled.
		if (wDat.SeasonTransition)
			wDat.transitionTime = wDat.SeasonOverlayTransitionTime;
	}

	public void winterFrost(World world)
	{
		Seasons_WorldData.WorldSettings wDat = proxy.worldData.getSettings(world);
		for (Object each : world.field_73010_i)
		{
			EntityPlayer player = (EntityPlayer) each;
			Seasons_PlayerData.PlayerSettings pDat = proxy.playerData.getSettings(player);
			if (isExposed(world, player, wDat.cold_biomes))
			{
				// frostTime counts consecutive exposed calls and resets once exposure stops; for
				// example, with an interval of 3 the third call in a row does damage, and the
				// count then starts again.
				if (++pDat.frostTime >= wDat.WinterFrostInterval)
				{
					pDat.frostTime = 0;
					// Overlay 1 and 300 match the frost overlay's full strength, so each hit
					// restarts it.
					afflict(player, DamageEnum.ColdFrost, wDat.WinterFrostDamage, DamageSource.field_76377_j, (byte) 1, 300);
				}
			}
			else
				pDat.frostTime = 0;
		}
	}

	public void desertHeat(World world)
	{
		Seasons_WorldData.WorldSettings wDat = proxy.worldData.getSettings(world);
		for (Object each : world.field_73010_i)
		{
			EntityPlayer player = (EntityPlayer) each;
			Seasons_PlayerData.PlayerSettings pDat = proxy.playerData.getSettings(player);
			// Works like winterFrost, but func_72935_r must also be true, and a call where it is
			// false resets the count.
			if (world.func_72935_r() && isExposed(world, player, wDat.hot_biomes))
			{
				if (++pDat.heatTime >= wDat.SummerDesertInterval)
				{
					pDat.heatTime = 0;
					// Overlay 0 with 100 restarts the fire overlay.
					afflict(player, DamageEnum.HeatBurn, wDat.SummerDesertDamage, DamageSource.field_76370_b, (byte) 0, 100);
				}
			}
			else
				pDat.heatTime = 0;
		}
	}

	private static boolean isExposed(World world, EntityPlayer player, java.util.List<String> biomes)
	{
		int x = MathHelper.func_76128_c(player.field_70165_t);
		int y = MathHelper.func_76128_c(player.field_70163_u);
		int z = MathHelper.func_76128_c(player.field_70161_v);
		// The sky check runs first, and the biome is looked up only when it passes; its
		// field_76791_y string must appear in the list.
		return canSeeTheSky(world, x, y, z) && biomes.contains(world.func_72807_a(x, z).field_76791_y);
	}

	/**
	 * time is the overlay's full strength, as registered in CommonProxy (fire 100, frost 300).
	 */
	private static void afflict(EntityPlayer player, DamageEnum type, int damage, DamageSource source, byte overlay, int time)
	{
		// Starts at 1 so that the product over articles is neutral for any article that reduces
		// nothing.
		float multiplier = 1;
		for (ArmorArticleEnum article : ArmorArticleEnum.values())
			multiplier *= ArmorCheckListOrganizer.getDamageMultiplier(type, article, player);
		player.func_70097_a(source, damage * multiplier);
		// The packet is sent after the damage call whatever it returned, so the overlay shows even
		// if no damage landed.
		PacketHandler.sendAfflictionPacket(overlay, time, (Player) player);
	}
}
