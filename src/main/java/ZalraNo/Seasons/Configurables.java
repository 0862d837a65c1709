/*
 * Holds the mod's settings as public static fields that other classes read directly, each starting
 * from a built-in default. dealWithConfigFileSettings opens the file whose path
 * getConfigFolder_ConfigFile builds. It reads the per-season, item, rendering and server keys with
 * their defaults, assigns each result to the matching field, saves the file and then calls
 * computeMasters. The master flags are never read from the file; only computeMasters sets them.
 * Until dealWithConfigFileSettings has run, every field still holds its initializer value.
 */
package ZalraNo.Seasons;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import java.io.File;

import net.minecraft.src.ModLoader;
import net.minecraftforge.common.Configuration;
import net.minecraftforge.common.Property;

public class Configurables 
{
	/**
	 * Builds the path config/Seasons/Settings.cfg. On the client it is rooted at the Minecraft
	 * instance's field_71412_D, and on any other side at the working directory. The Seasons folder
	 * is created through the proxy before the path is returned.
	 */
	public static final File getConfigFolder_ConfigFile()
	{
		Side side = FMLCommonHandler.instance().getSide();
		File ret = null;
		if (side.isClient())
		{
			ret = new File(ModLoader.getMinecraftInstance().field_71412_D, "/config");
		}
		else
		{
			ret = new File("config");
		}
		
		ret = new File(ret, "Seasons");
		
		// The folder has to exist before the file path is handed back, because config.save() in
		// dealWithConfigFileSettings writes the file into it.
		SeasonsMod.proxy.ensureDirExists(ret);
		
		ret = new File(ret, "Settings.cfg");
		
		return ret;
	}

	/**
	 * Read from the "Server Settings" section, where the description written to the file explains
	 * what setting it changes.
	 */
	public static boolean remotePlantDefSwap	= false;
	
	/**
	 * Overwritten by computeMasters with the OR of the four per-season foliage masters, so this
	 * initializer only matters before the config is processed.
	 */
	public static boolean MasterAutumnFoliageColoring 	= true;

	/**
	 * This flag and MasterAutumnGrass become true when the flag of the same kind is on in at least
	 * one season, as worked out in computeMasters.
	 */
	public static boolean MasterAutumnFlowers 			= true;
	public static boolean MasterAutumnGrass 			= true;
	
	public static boolean Spring_AutumnFlowers 			= false;
	public static boolean Spring_AutumnGrass 			= false;
	
	/**
	 * Not stored in the file; it is derived as true when any of this season's four leaf flags is
	 * true. Each other season's master field is derived the same way.
	 */
	public static boolean Spring_MasterAutumnFoliageColoring = false;
	public static boolean Spring_AutumnLeaves_Oak 		= false;
	public static boolean Spring_AutumnLeaves_Spruce 	= false;
	public static boolean Spring_AutumnLeaves_Birch 	= false;
	public static boolean Spring_AutumnLeaves_Jungle 	= false;
	
	public static boolean Summer_AutumnFlowers 			= false;
	public static boolean Summer_AutumnGrass 			= false;
	
	public static boolean Summer_MasterAutumnFoliageColoring = false;
	public static boolean Summer_AutumnLeaves_Oak 		= false;
	public static boolean Summer_AutumnLeaves_Spruce 	= false;
	public static boolean Summer_AutumnLeaves_Birch 	= false;
	public static boolean Summer_AutumnLeaves_Jungle 	= false;
	
	public static boolean Autumn_AutumnFlowers 			= true;
	public static boolean Autumn_AutumnGrass 			= true;
	
	public static boolean Autumn_MasterAutumnFoliageColoring = true;
	public static boolean Autumn_AutumnLeaves_Oak 		= true;
	public static boolean Autumn_AutumnLeaves_Spruce 	= false;
	public static boolean Autumn_AutumnLeaves_Birch 	= true;
	public static boolean Autumn_AutumnLeaves_Jungle 	= true;

	public static boolean Winter_AutumnFlowers 			= false;
	public static boolean Winter_AutumnGrass 			= false;
	
	public static boolean Winter_MasterAutumnFoliageColoring = false;
	public static boolean Winter_AutumnLeaves_Oak 		= false;
	public static boolean Winter_AutumnLeaves_Spruce 	= false;
	public static boolean Winter_AutumnLeaves_Birch 	= false;
	public static boolean Winter_AutumnLeaves_Jungle 	= false;
	
	
	public static boolean doNotAddItems = false;
	public static boolean doNotAddAchievements = false;
	
	/**
	 * Default item IDs, written to the file when the keys are missing. The file comment tells
	 * users that 0 disables an item and that 256 is added when giving it by command.
	 */
	public static int SeasonWatchID = 5049;
	public static int ThermometerID = 5048;
	public static int AchievementItemID = 5047;
	/**
	 * Read with config.getItem rather than config.get, unlike the three IDs above it.
	 */
	public static int PIt_mI = 5046;
	
	/**
	 * Serves as both the default written for the smartGrass key and its fallback, so changing it
	 * here changes what a fresh file contains.
	 */
	public static boolean smartGrass = true;
	public static boolean onlySnowInSSP = false;
	
	/**
	 * Must run before other code relies on these fields, because until then they hold their
	 * initializers. Each config.get creates the key with the given default when the file lacks it,
	 * so the save at the end leaves a file that lists every key read here. Season keys use literal
	 * defaults, while smartGrass, the item IDs and remotePlantDefSwap use the field's current
	 * value as their default.
	 */
	public static void dealWithConfigFileSettings()
	{
		Configuration config = new Configuration(getConfigFolder_ConfigFile());
        config.load();
        Property current;
        
        // The argument to getBoolean is the fallback used when the stored text cannot be read as a
        // boolean, so a mistyped value falls back rather than failing.
        current = config.get("Season_Spring", "Spring_AutumnFlowers", false);
        Spring_AutumnFlowers = current.getBoolean(false);
    
        current = config.get("Season_Spring", "Spring_AutumnGrass", false);
        Spring_AutumnGrass = current.getBoolean(false);
            
        current = config.get("Season_Spring", "Spring_AutumnLeaves_Oak", false);
        Spring_AutumnLeaves_Oak = current.getBoolean(false);
        
        current = config.get("Season_Spring", "Spring_AutumnLeaves_Spruce", false);
        Spring_AutumnLeaves_Spruce = current.getBoolean(false);
        
        current = config.get("Season_Spring", "Spring_AutumnLeaves_Birch", false);
        Spring_AutumnLeaves_Birch = current.getBoolean(false);
        
        current = config.get("Season_Spring", "Spring_AutumnLeaves_Jungle", false);
        Spring_AutumnLeaves_Jungle = current.getBoolean(false);

        
        current = config.get("Season_Summer", "Summer_AutumnFlowers", false);
        Summer_AutumnFlowers = current.getBoolean(false);
    
        current = config.get("Season_Summer", "Summer_AutumnGrass", false);
        Summer_AutumnGrass = current.getBoolean(false);
            
        current = config.get("Season_Summer", "Summer_AutumnLeaves_Oak", false);
        Summer_AutumnLeaves_Oak = current.getBoolean(false);
        
        current = config.get("Season_Summer", "Summer_AutumnLeaves_Spruce", false);
        Summer_AutumnLeaves_Spruce = current.getBoolean(false);
        
        current = config.get("Season_Summer", "Summer_AutumnLeaves_Birch", false);
        Summer_AutumnLeaves_Birch = current.getBoolean(false);
        
        current = config.get("Season_Summer", "Summer_AutumnLeaves_Jungle", false);
        Summer_AutumnLeaves_Jungle = current.getBoolean(false);

        
        current = config.get("Season_Autumn", "Autumn_AutumnFlowers", true);
        Autumn_AutumnFlowers = current.getBoolean(true);
    
        current = config.get("Season_Autumn", "Autumn_AutumnGrass", true);
        Autumn_AutumnGrass = current.getBoolean(true);
            
        current = config.get("Season_Autumn", "Autumn_AutumnLeaves_Oak", true);
        Autumn_AutumnLeaves_Oak = current.getBoolean(true);
        
        current = config.get("Season_Autumn", "Autumn_AutumnLeaves_Spruce", false);
        Autumn_AutumnLeaves_Spruce = current.getBoolean(false);
        
        current = config.get("Season_Autumn", "Autumn_AutumnLeaves_Birch", true);
        Autumn_AutumnLeaves_Birch = current.getBoolean(true);
        
        current = config.get("Season_Autumn", "Autumn_AutumnLeaves_Jungle", false);
        Autumn_AutumnLeaves_Jungle = current.getBoolean(false);

        
        current = config.get("Season_Winter", "Winter_AutumnFlowers", false);
        Winter_AutumnFlowers = current.getBoolean(false);
    
        current = config.get("Season_Winter", "Winter_AutumnGrass", false);
        Winter_AutumnGrass = current.getBoolean(false);
            
        current = config.get("Season_Winter", "Winter_AutumnLeaves_Oak", false);
        Winter_AutumnLeaves_Oak = current.getBoolean(false);
        
        current = config.get("Season_Winter", "Winter_AutumnLeaves_Spruce", false);
        Winter_AutumnLeaves_Spruce = current.getBoolean(false);
        
        current = config.get("Season_Winter", "Winter_AutumnLeaves_Birch", false);
        Winter_AutumnLeaves_Birch = current.getBoolean(false);
        
        current = config.get("Season_Winter", "Winter_AutumnLeaves_Jungle", false);
        Winter_AutumnLeaves_Jungle = current.getBoolean(false);
		
		current = config.get("General Client Rendering", "smartGrass", smartGrass, "Should the sides of grass use fancy-mode rendering code when in fast mode (takes more cpu but looks better). %nThis only has an effect if fast rendering is used. Some rendering mods also offer this option as \"fancyGrass\"");
		smartGrass = current.getBoolean(smartGrass);
		
		// Only this flag is set here; the item IDs below are still read whatever its value.
		current = config.get("item", "doNotAddItems", false, "equivalent to setting Season Watch and Thermometer item ID numbers to 0");
        doNotAddItems = current.getBoolean(false);
        
        
    	current = config.get("item", "Season Watch", SeasonWatchID);
	    current.comment = "set to 0 to disable item. +256 if giving the item via command";
	    SeasonWatchID = current.getInt(SeasonWatchID);
	    
	    current = config.get("item", "ThermometerID", ThermometerID);
	    current.comment = "set to 0 to disable item. +256 if giving the item via command";
	    ThermometerID = current.getInt(ThermometerID);
	    
	    current = config.get("item", "AchievementItemID", AchievementItemID);
	    current.comment = "only used on the client. Value is overwritten if 0";
	    // A stored 0 is replaced in the file by the in-memory ID and the field keeps its value.
	    // For example, with the default 5047, a file holding 0 is rewritten to 5047 on save, while
	    // a stored 6000 becomes the field's new value.
	    int temp = current.getInt(AchievementItemID);
	    if (temp == 0)
	    {
	    	current.set(AchievementItemID);
	    }
	    else
	    {
	    	AchievementItemID = temp;
	    }
	    
	    // Taken with getInt() and no fallback argument, unlike the other IDs, which pass the field
	    // as their fallback.
	    current = config.getItem("item", "PIt_mI", PIt_mI);
	    PIt_mI = current.getInt();
	    
	    current = config.get("Server Settings", "remotePlantDefSwap", remotePlantDefSwap, "Having this as true will replace blocks with changed server-side logic. This is intended for Bukkit-Forge hybrids, but can be used elsewhere. This is for cases when internal installation is not possible.");
		remotePlantDefSwap = current.getBoolean(remotePlantDefSwap);
		
        // Saving here writes back any keys that were just created with defaults, along with the
        // AchievementItemID replacement.
        config.save();
        computeMasters();
	}
	
	/**
	 * Must run after the per-season flags are loaded. For example, if only
	 * Autumn_AutumnLeaves_Birch and Autumn_AutumnGrass are true, then
	 * Autumn_MasterAutumnFoliageColoring, MasterAutumnFoliageColoring and MasterAutumnGrass become
	 * true, while MasterAutumnFlowers and the other season masters become false.
	 */
	private static void computeMasters()
	{
		Spring_MasterAutumnFoliageColoring = Spring_AutumnLeaves_Oak || Spring_AutumnLeaves_Spruce || Spring_AutumnLeaves_Birch || Spring_AutumnLeaves_Jungle;
		Summer_MasterAutumnFoliageColoring = Summer_AutumnLeaves_Oak || Summer_AutumnLeaves_Spruce || Summer_AutumnLeaves_Birch || Summer_AutumnLeaves_Jungle;
		Autumn_MasterAutumnFoliageColoring = Autumn_AutumnLeaves_Oak || Autumn_AutumnLeaves_Spruce || Autumn_AutumnLeaves_Birch || Autumn_AutumnLeaves_Jungle;
		Winter_MasterAutumnFoliageColoring = Winter_AutumnLeaves_Oak || Winter_AutumnLeaves_Spruce || Winter_AutumnLeaves_Birch || Winter_AutumnLeaves_Jungle;
		
		MasterAutumnFlowers = Spring_AutumnFlowers || Summer_AutumnFlowers || Autumn_AutumnFlowers || Winter_AutumnFlowers;
		MasterAutumnGrass = Spring_AutumnGrass || Summer_AutumnGrass || Autumn_AutumnGrass || Winter_AutumnGrass;
		// Reads the four season masters set just above, so those lines have to stay ahead of this
		// one.
		MasterAutumnFoliageColoring = Spring_MasterAutumnFoliageColoring || Summer_MasterAutumnFoliageColoring || Autumn_MasterAutumnFoliageColoring || Winter_MasterAutumnFoliageColoring;
	}
}
