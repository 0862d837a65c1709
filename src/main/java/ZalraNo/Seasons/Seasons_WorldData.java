/*
 * Keeps one WorldSettings per loaded World in a synchronized map and moves those settings to and
 * from NBT. addWorld has SeasonsNBT load the world's stored compound, first writing the shared
 * default settings if the world has none, then builds WorldSettings from
 * SeasonsMod.instance.sinfo. saveWorld and removeWorld hand toNBT output to that same sinfo object
 * before SeasonsNBT writes it to the world. WorldSettings also decides when a new day starts and
 * when the season should change, and holds the biome and flower lists those rules use.
 */
package ZalraNo.Seasons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.src.ModLoader;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;

public class Seasons_WorldData
{
	public static class WorldSettings extends ClientWorld
	{
		/**
		 * Used both to join and to split the saved list strings, so changing it stops older saved
		 * lists from splitting back into the same entries.
		 */
		private static final String splitString = ";";
		protected WorldSettings(boolean seasons)
		{
			super(seasons);
			initDefaultHotColdBiomes();
			// Of FlowerList's 37 entries, 35 are Block.field_71962_X, followed by the two other
			// blocks.
			for(int i = 0; i < 35; i++)
			{
				FlowerList.add(Block.field_71962_X);
			}
			FlowerList.add(Block.field_72097_ad);
			FlowerList.add(Block.field_72107_ae);
			
			knownSeasons = true;
		}
		protected WorldSettings(NBTTagCompound NBT)
		{
			// this(false) builds the default biome lists and FlowerList first; getfromNBT then
			// replaces the biome lists with the saved ones, while FlowerList keeps the
			// constructor's entries.
			this(false);
			getfromNBT(NBT);
			knownSeasons = true;

		}
		/**
		 * Every key written here is read back by getfromNBT with the matching type, so renaming or
		 * retyping a key on one side only makes loads read a different entry.
		 */
		public NBTTagCompound toNBT()
		{
			NBTTagCompound NBT = new NBTTagCompound(SeasonsMod.NBTSaveTagName);
			NBT.func_74757_a("NoSeason", NoSeason);
			NBT.func_74757_a("SummerDesert", SummerDesert);
			NBT.func_74768_a("SummerDesertDamage", SummerDesertDamage);
			NBT.func_74768_a("SummerDesertInterval", SummerDesertInterval);
			NBT.func_74757_a("WinterFrost", WinterFrost);
			NBT.func_74768_a("WinterFrostDamage", WinterFrostDamage);
			NBT.func_74768_a("WinterFrostInterval", WinterFrostInterval);
			NBT.func_74768_a("SummerLength", SummerLength);
			NBT.func_74768_a("AutumnLength", AutumnLength);
			NBT.func_74768_a("WinterLength", WinterLength);
			NBT.func_74768_a("SpringLength", SpringLength);
			NBT.func_74768_a("DayTransition_hour", DayTransition_hour);
			NBT.func_74768_a("DayTransition_minute", DayTransition_minute);
			
			NBT.func_74780_a("NerfSeeds", NerfSeeds);
			NBT.func_74757_a("SummerRainTundra", SummerRainTundra);
			NBT.func_74757_a("SummerThunder", SummerThunder);
			NBT.func_74757_a("SummerRainDestroy", SummerRainDestroy);
			NBT.func_74776_a("SummerCropBuff", SummerCropBuff);
			NBT.func_74768_a("AutumnWheat", AutumnWheat);
			NBT.func_74757_a("WinterSnow", WinterSnow);
			NBT.func_74757_a("WinterSnowLeaves", WinterSnowLeaves);
			
			NBT.func_74780_a("SolarLatitude", SolarLatitude);
			NBT.func_74780_a("SolarAxle", SolarAxle);

			NBT.func_74757_a("SpringGrow", SpringGrow);
			NBT.func_74768_a("SpringGrowSapling", SpringGrowSapling);
			NBT.func_74757_a("SpringDisableFlowers", SpringDisableFlowers);
			NBT.func_74778_a("SpringCustomIDs", SpringCustomIDs);
			NBT.func_74778_a("SpringCustomMeta", SpringCustomMeta);

			NBT.func_74768_a("timetick", timetick);
			NBT.func_74768_a("daytick", daytick);
			NBT.func_74778_a("currentSeason", currentSeason);
			NBT.func_74768_a("seasonDay", seasonDay);
			NBT.func_74757_a("SeasonTransition", SeasonTransition);

			NBT.func_74772_a("lastWorldTime", lastWorldTime);
			NBT.func_74757_a("haslastdaypassed", haslastdaypassed);

			// Lists are stored as one joined string, e.g. [a, b] becomes "a;b;".
			NBT.func_74778_a("cold_biomes", CombineString(cold_biomes));
			NBT.func_74778_a("hot_biomes", CombineString(hot_biomes));
			
			// Snow settings are nested as their own compound under "snowLogic".
			NBT.func_74766_a("snowLogic",sDat.save());
			return NBT;		
		}
	
		/**
		 * String.split drops trailing empty pieces, so "a;b;" gives [a, b], while an empty string
		 * gives a list holding one empty string.
		 */
		public ArrayList<String> ArrayString(String in)
		{
			String[] back = BreakString(in);
			ArrayList<String> ret = new ArrayList<String>();
			for(String temp : back)
				ret.add(temp);
			return ret;
		}
		public String[] BreakString(String in)
		{
			return in.split(splitString);
		}
		public String CombineString(String[] in)
		{
			String ret = "";
			int size = in.length; 
			// cur < size holds on every pass, so the separator follows every element including the
			// last: {a, b} gives "a;b;", and an empty array gives "".
			for(int cur = 0; cur < size; cur++)
			{
				ret += in[cur];
				if(cur < size){ret+=splitString;}
			}
			
			
			return ret;
		}
		/**
		 * Copies the raw list into an array in iteration order and joins it; a non-String element
		 * fails with ClassCastException on the array store.
		 */
		public String CombineString(List in)
		{
			int size = in.size();

			String[] temp = new String[size];
			Iterator<String> iter = in.iterator(); int cur = 0;
			while(iter.hasNext())
			{
				temp[cur] = iter.next();
				cur++;
			}
			return CombineString(temp);
		}
		
		/**
		 * Reads back the keys toNBT writes; lastWorldTime, haslastdaypassed and the solar values
		 * get explicit handling when their keys are absent.
		 */
		public void getfromNBT(NBTTagCompound NBT)
		{
			NoSeason = NBT.func_74767_n("NoSeason");
			SummerDesert = NBT.func_74767_n("SummerDesert");
			SummerDesertDamage = NBT.func_74762_e("SummerDesertDamage");
			SummerDesertInterval = NBT.func_74762_e("SummerDesertInterval");
			WinterFrost = NBT.func_74767_n("WinterFrost");
			WinterFrostDamage = NBT.func_74762_e("WinterFrostDamage");
			WinterFrostInterval = NBT.func_74762_e("WinterFrostInterval");
			SummerLength = NBT.func_74762_e("SummerLength");
			AutumnLength = NBT.func_74762_e("AutumnLength");
			WinterLength = NBT.func_74762_e("WinterLength");
			SpringLength = NBT.func_74762_e("SpringLength");
			DayTransition_hour = NBT.func_74762_e("DayTransition_hour");
			DayTransition_minute = NBT.func_74762_e("DayTransition_minute");
			
			NerfSeeds = NBT.func_74769_h("NerfSeeds");
			SummerRainTundra = NBT.func_74767_n("SummerRainTundra");
			SummerThunder = NBT.func_74767_n("SummerThunder");
			SummerRainDestroy = NBT.func_74767_n("SummerRainDestroy");
			SummerCropBuff = NBT.func_74760_g("SummerCropBuff");
			AutumnWheat = NBT.func_74762_e("AutumnWheat");
			WinterSnow = NBT.func_74767_n("WinterSnow");
			WinterSnowLeaves = NBT.func_74767_n("WinterSnowLeaves");

			SpringGrow = NBT.func_74767_n("SpringGrow");
			SpringGrowSapling = NBT.func_74762_e("SpringGrowSapling");
			SpringDisableFlowers = NBT.func_74767_n("SpringDisableFlowers");
			SpringCustomIDs = NBT.func_74779_i("SpringCustomIDs");
			SpringCustomMeta = NBT.func_74779_i("SpringCustomMeta");

			timetick = NBT.func_74762_e("timetick");
			daytick = NBT.func_74762_e("daytick");
			currentSeason = NBT.func_74779_i("currentSeason");
			seasonDay = NBT.func_74762_e("seasonDay");

			SeasonTransition = NBT.func_74767_n("SeasonTransition");
			if(NBT.func_74764_b("lastWorldTime"))
			{lastWorldTime = NBT.func_74763_f("lastWorldTime");}
			else
			{lastWorldTime = 0;
			daytick--;}//older saves without lastWorldTime: step the day counter back once
			// When the key is absent, this matches the field's initial value of true.
			if(NBT.func_74764_b("haslastdaypassed"))
			{haslastdaypassed = NBT.func_74767_n("haslastdaypassed");}
			else
			{haslastdaypassed = true;}
			// Both solar values are read only when SolarAxle is present; otherwise the values
			// already held by the object stay.
			if(NBT.func_74764_b("SolarAxle"))
			{
				SolarLatitude = NBT.func_74769_h("SolarLatitude");
				SolarAxle = NBT.func_74769_h("SolarAxle");
			}
			
			// Replaces the lists built by initDefaultHotColdBiomes with the saved ones.
			cold_biomes = ArrayString(NBT.func_74779_i("cold_biomes"));
			hot_biomes = ArrayString(NBT.func_74779_i("hot_biomes"));
			// SnowData keeps its own default for any key this compound lacks.
			sDat = new SnowData(NBT.func_74775_l("snowLogic"));
		}		
		
		

		
	//data
				public boolean SummerDesert = true;
				public int SummerDesertDamage = 5;
				public int SummerDesertInterval = 600;
				public boolean WinterFrost = true;
				public int WinterFrostDamage = 10;
				public int WinterFrostInterval = 350;
				public double NerfSeeds = 2.5f;
				public boolean SummerThunder = true;
				public boolean SummerRainDestroy = true;
				public float SummerCropBuff = 1.5f;
				public int AutumnWheat = 2;
				public boolean WinterSnow = false;
				public boolean WinterSnowLeaves = true;
				public boolean SpringDefrost = true;
				public boolean SpringGrow = true;
				public int SpringGrowSapling = 2;
				public boolean SpringDisableFlowers = false;
				public String SpringCustomIDs = "";
				public String SpringCustomMeta = ""; 
				
				public int timetick;
				public int daytick;
				
				public boolean SeasonTransition = true;
				
				public long lastWorldTime;
				public boolean haslastdaypassed = true;
				
				public List<Block> FlowerList = new ArrayList();
				/**
				 * FlowerCustom and FlowerMeta are parallel: FlowerLists adds to both together, so
				 * the same index pairs an ID with its meta.
				 */
				public List<Integer> FlowerCustom = new ArrayList();
				public List<Integer> FlowerMeta = new ArrayList();
				
				public SnowData sDat = new SnowData(null);
				
			/**
			 * Example: IDs "37;;38" with metas "1" adds (37, 1), skips the empty second ID, and
			 * adds (38, 0) because metas has no third entry. Metas are matched by position,
			 * skipped IDs included; a non-numeric piece throws NumberFormatException.
			 */
			public void FlowerLists()
			{
				FlowerList.add(Block.field_72097_ad);
				FlowerList.add(Block.field_72107_ae);				
				
				String[] ids = SpringCustomIDs.split(splitString);
				String[] metas = SpringCustomMeta.split(splitString);

				for(int j = 0; j < ids.length; j++)
				{
					if(ids[j].isEmpty())
						continue;
					FlowerCustom.add(Integer.parseInt(ids[j]));
					FlowerMeta.add(j < metas.length && !metas[j].isEmpty() ? Integer.parseInt(metas[j]) : 0);
				}




			}
		
		
		protected void initColdBiomes()
		{
			cold_biomes = new ArrayList<String>();
			for(BiomeGenBase each : BiomeGenBase.field_76773_a)
			{//hard coded for now
				// Null slots in the biome array are skipped; each biome below 0.15 default
				// temperature has its field_76791_y string added.
				if(each != null && each.getFloatTemperatureDefault() < .15)//tundra, taiga, frozen ocean, freeze river, others
					cold_biomes.add(each.field_76791_y);
			}
		}
		
		protected void initDefaultHotColdBiomes()
		{
			initColdBiomes();
			initHotBiomes();
		}
		
		protected void initHotBiomes()
		{
			hot_biomes = new ArrayList<String>();
			for(BiomeGenBase each : BiomeGenBase.field_76773_a)
			{//hard coded for now
				// Only biomes above 1.75 default temperature are added here, so a biome can't be
				// both hot and cold.
				if(each != null && each.getFloatTemperatureDefault() > 1.75)//desert basically
					hot_biomes.add(each.field_76791_y);
			}
		}
		
		/**
		 * Returns true when a new day should begin. On a tick where isTimeatNight(time) holds, the
		 * flag is cleared before the 6:00 check and set again after it, so that check sees false.
		 * The configured transition time returns true on its own, regardless of the flag.
		 */
		public boolean timeToChangeDay(World world)
		{
			long time = world.func_72820_D();
			if(isTimeatNight(time) && haslastdaypassed)
			{
				haslastdaypassed = false;
			}
			if(SeasonsMod.isTime(6, 0, world))
            {
                // Skips the trigger when the last recorded trigger was the previous tick, e.g.
                // stored 1000 and now 1001.
                if(!(lastWorldTime == time - 1))
                {
                	if(isTimeatNight(DayTransition_hour, DayTransition_minute) && !haslastdaypassed)
                	{
                		lastWorldTime = time;
                		return true;
                	}
                }
            }
			if(isTimeatNight(time) && !haslastdaypassed){haslastdaypassed = true;}
			
			if(SeasonsMod.isTime(DayTransition_hour, DayTransition_minute, world))
        	{
        		lastWorldTime = time; 
        		return true;
        	}
			return false;
		}
		
		/**
		 * Uses the remainder within a 24000-tick day: 30000 gives 6000, which counts as night;
		 * 6001 and 18000 do not, and 18001 does.
		 */
		protected boolean isTimeatNight(long time)
		{
			long daytime = time % 24000L;
			if(daytime <= 6000L){return true;}
			if(daytime > 18000L){return true;}	
			return false;
		}
		/**
		 * Example: 5:59 and 19:00 count as night, 18:00 does too, but 18:30 and 6:00 do not.
		 */
		protected boolean isTimeatNight(int hour, int minute)
		{
			if(hour < 6){return true;}
			if(hour > 18){return true;}
			if(hour == 18 && minute == 0){return true;}
			return false;
		}

		/**
		 * A SeasonLength of -2 triggers randomizeSeasonal before it is read again; -1 means the
		 * season never ends; otherwise the season ends once seasonDay reaches the length.
		 */
		public boolean shouldChangeSeason()
		{
			if(NoSeason){return false;}
			if(SeasonLength() == -2){randomizeSeasonal();}
			if(SeasonLength() == -1){return false;}
			return seasonDay >= SeasonLength();
		}
		
		
		//for now, do nothing.
		private void executeWorldTick(long time)
		{
		}
	}
    /**
     * Sends only to worlds whose field_73010_i list is non-empty.
     */
    public void sendAllNewAll()
    {
		Iterator<World> iter = worldsettings.keySet().iterator();
		while(iter.hasNext())
		{
			World next = iter.next();
			if(!next.field_73010_i.isEmpty())
			{
				worldsettings.get(next).sendNewAll(next);
			}
		}
    }
	/**
	 * Static, so every new Seasons_WorldData replaces the one template that all instances share.
	 */
	private static WorldSettings default_settings;
	protected Map<World, WorldSettings> worldsettings = Collections.synchronizedMap(new HashMap<World, WorldSettings>());
	public Seasons_WorldData()
	{
        default_settings = new SeasonsWorldTemplate();
	}
	
	public WorldSettings addWorld(World world)
	{
		WorldSettings settings = loadWorld(world);
		worldsettings.put(world, settings);
		return settings;
	}
	
	/**
	 * If the world lacks the mod compound, the defaults are saved into it first, so the load that
	 * follows always has data to read.
	 */
	protected WorldSettings loadWorld(World world)
	{	
        if(!SeasonsNBT.doesWorldHaveModCompound(world, SeasonsMod.instance.sinfo))
        {
        	saveWorldasDefault(world);
        	ModLoader.getLogger().fine("Seasons: World does not have NBT storage: "+ world.func_72912_H().func_76065_j());
        }
    	SeasonsNBT.loadModsFromCompound(world);
		return new WorldSettings(SeasonsMod.instance.sinfo.componentsfornow);
	
	}
	
	public void saveWorld(World world)
	{
		SeasonsMod.instance.sinfo.set_save(getSettings2(world).toNBT());
        SeasonsNBT.saveModsToCompound(world);
	}
	
	/**
	 * randomizeSeasonal runs after the save, so whatever it changes reaches the next world saved
	 * as default, not this one.
	 */
	public void saveWorldasDefault(World world)
	{
		SeasonsMod.instance.sinfo.set_save(default_settings.toNBT());
        SeasonsNBT.saveModsToCompound(world);
        default_settings.randomizeSeasonal();
	}
	
	public void removeWorld(World world)
	{
		// Must come before the removal: saveWorld finds the settings through the map, and once
		// they are gone getSettings2 returns null and toNBT throws NullPointerException.
		saveWorld(world);
		worldsettings.remove(world);
	}
	
	/**
	 * Linear search using equals; returns null for a world that isn't registered.
	 */
	public WorldSettings getSettings2(World world)
	{
		Iterator<World> iter = getWorlds();
		while(iter.hasNext())
		{
			World temp = iter.next();
			if(temp.equals(world))
			{//correct world needs to be found
				return worldsettings.get(temp);
			}
		}
		return null;
	}
	public WorldSettings getSettings(World world)
	{
		WorldSettings wDat = getSettings2(world);
		if(wDat == null){wDat = SeasonsMod.instance.loadWorld(world);}//in an ideal world the world should already exist in the settings
		return wDat;
	}
	
	/**
	 * Matches on the world's func_76065_j name and its provider's field_76574_g; with no match,
	 * found stays null, no world equals null, and the result is null.
	 */
	public WorldSettings getSettings(String worldname, int dim)
	{
		Iterator<World> iter = getWorlds();
		World found = null;
		while(iter.hasNext())
		{
			World temp = iter.next();
			if(temp.func_72912_H().func_76065_j().equals(worldname) && temp.field_73011_w.field_76574_g == dim)
			{//correct world needs to be found
				found = temp ;
				break;
			}
		}
		return getSettings2(found);
	}
	
	public Iterator<World> getWorlds()
	{
		// The iterator comes from an unmodifiable view, so remove() throws
		// UnsupportedOperationException.
		return Collections.unmodifiableSet(worldsettings.keySet()).iterator();
	}
	
	public boolean hasWorld(World world)
	{
		return worldsettings.containsKey(world);
	}

}
