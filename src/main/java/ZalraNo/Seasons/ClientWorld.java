/*
 * Holds one world's season state (current season, day within it, season lengths, sun settings and
 * hot and cold biome name lists) and converts it to byte payloads and back. getnewclient writes
 * the full state in the exact order set reads it, getupdateclient writes the short season-and-day
 * form that update reads, and gethotcoldbiomes and sethotcoldbiomes do the same for the biome
 * lists. Temperature factors, season progress and the solar incline are all computed from
 * currentSeason and seasonDay. set and update also queue a matching achievement unless
 * Configurables.doNotAddAchievements is set, and sendUpdates and sendNewAll send the payloads to a
 * dimension on two separate channels.
 */
package ZalraNo.Seasons;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.minecraft.src.ModLoader;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;

public class ClientWorld{

	/**
	 * Placed between biome names when the lists are turned into bytes, and split on again when
	 * reading, so a biome name containing this text would come back as two names.
	 */
	public static final String biomeNameSeparator = " Pxz";
	/**
	 * Stands as its own entry between the cold and the hot names; sethotcoldbiomes puts every name
	 * after it into hot_biomes.
	 */
	public static final String biomeTypeSeparator = "zxfV";

	public int SummerLength = 7;
	/**
	 * These three copy SummerLength once, when the object is created (7 each), and do not follow
	 * later changes to it.
	 */
	public int AutumnLength = SummerLength;
	public int WinterLength = SummerLength;
	public int SpringLength = SummerLength;

	/**
	 * Time of day at which a season day turns over; getThisSeasonProgress subtracts it, so 6:30
	 * moves the start of the day by 6.5 / 24 ≈ 0.271.
	 */
	public int DayTransition_hour = 6;
	public int DayTransition_minute = 30;

	public int transitionTime = 0;

	public boolean SummerRainTundra = true;
	
	public int SeasonOverlayTransitionTime = 300;
	
	public double SolarLatitude = 30.0;
	public double SolarAxle = 23.5;

	public String currentSeason = "Summer";
	public int seasonDay = 0;

	/**
	 * Array position is the season's index: it is the byte sent in payloads and the offset added
	 * in getSeasonalProgress, so reordering it breaks both.
	 */
	public static String[] seasons = new String[] { "Spring", "Summer", "Autumn", "Winter" };

	public List<String> cold_biomes = new ArrayList();
	public List<String> hot_biomes = new ArrayList();
	
	/**
	 * NoSeason marks a world without seasons; knownSeasons means season data is known to this
	 * object.
	 */
	public boolean NoSeason = false;
	public boolean knownSeasons = false;

	/**
	 * With false, NoSeason is set and the defaults ("Summer", day 0) stay as they are.
	 */
	public ClientWorld(boolean knowSeasons){
		knownSeasons = knowSeasons;
		if (knownSeasons){
			randomizeSeasonal();
		} else {
			NoSeason = true;
		}
	}

	/**
	 * Picks one of the four seasons and a day in [0, length); does nothing for a world without
	 * seasons.
	 */
	protected void randomizeSeasonal(){
		if (NoSeason){
			return;
		}
		Random rand = new Random();
		byte season = (byte)rand.nextInt(4);

		currentSeason = seasons[season];
		seasonDay = randomDay();
	}

	private int randomDay() {
		Random rand = new Random();
		int max = SeasonLength();
		// Callers treat a length of -1 as an endless season, so the day is drawn from the whole
		// non-negative int range.
		if (max == -1){
			max = Integer.MAX_VALUE;
		}
		return rand.nextInt(max);
	}

	public int SeasonLength(){
		return SeasonLength(currentSeason);
	}

	/**
	 * Compares by value against the seasons array; any other name is logged and gets -2, which
	 * DaysTillSeasonChange uses to detect an unnamed season.
	 */
	public int SeasonLength(String season){
		if (season.equals(seasons[0]))
			return SpringLength;
		if (season.equals(seasons[1]))
			return SummerLength;
		if (season.equals(seasons[2]))
			return AutumnLength;
		if (season.equals(seasons[3]))
			return WinterLength;
		ModLoader.getLogger().warning("Seasons: requestedlength: season requested was \"" + season + "\"");
		return -2;
	}

	public int DaysTillSeasonChange(){
		if (SeasonLength() == -2){
			ModLoader.getLogger().info("Seasons: A world has no season. Randomizing it's season...");
			randomizeSeasonal();
		}
		if (SeasonLength() == -1){
			return Integer.MAX_VALUE;
		}
		// For example a length of 7 on day 3 gives 4 days left.
		return (SeasonLength() - seasonDay);
	}

	/**
	 * Reads the payload made by getnewclient. A one-byte payload is the no-season form, and it
	 * returns false; true means reading failed, and any fields read before the failure keep their
	 * new values.
	 */
	public boolean set(byte[] in){
		knownSeasons = true;
		if (in.length == 1){
			NoSeason = true;
			return false;
		}
		NoSeason = false;
		DataInputStream inputStream = new DataInputStream(new ByteArrayInputStream(in));
		try{
			// Fixed layout: five ints, a boolean, three bytes and two doubles, 41 bytes in all;
			// the order must match getnewclient field for field.
			SummerLength = inputStream.readInt();
			AutumnLength = inputStream.readInt();
			WinterLength = inputStream.readInt();
			SpringLength = inputStream.readInt();
			seasonDay = inputStream.readInt();
			SummerRainTundra = inputStream.readBoolean();
			DayTransition_minute = inputStream.readByte();
			DayTransition_hour = inputStream.readByte();
			byte season =  inputStream.readByte();
			// An index outside 0 to 3, such as the 4 that getnewclient writes for an unknown name,
			// throws here, and the handler below turns that into a return of true.
			currentSeason = seasons[season];
			SolarLatitude = inputStream.readDouble();
			SolarAxle = inputStream.readDouble();
		} catch (IOException e1) {
			e1.printStackTrace();
			return true;
		} catch(Exception e2){
			e2.printStackTrace();
			return true;
		}
		if (Configurables.doNotAddAchievements == false){
			if (currentSeason.equals("Spring")){
				ZalraNo.Seasons.Achievement.DelayedAchievementGiver.instance.addAchievement(ZalraNo.Seasons.Achievement.Achievements.seeSpring);
			} else if (currentSeason.equals("Summer")){
				ZalraNo.Seasons.Achievement.DelayedAchievementGiver.instance.addAchievement(ZalraNo.Seasons.Achievement.Achievements.seeSummer);
			} else if (currentSeason.equals("Autumn")){
				ZalraNo.Seasons.Achievement.DelayedAchievementGiver.instance.addAchievement(ZalraNo.Seasons.Achievement.Achievements.seeAutumn);
			} else if (currentSeason.equals("Winter")){
				ZalraNo.Seasons.Achievement.DelayedAchievementGiver.instance.addAchievement(ZalraNo.Seasons.Achievement.Achievements.seeWinter);
			}
		}
		return false;
	}

	/**
	 * Example: cold ["Taiga"] and hot ["Desert"] give the bytes of "Taiga PxzzxfV PxzDesert",
	 * which sethotcoldbiomes splits back into "Taiga", the marker and "Desert".
	 */
	public byte[] gethotcoldbiomes(){
		ArrayList<String> names = new ArrayList<String>();
		names.addAll(cold_biomes);
		names.add(biomeTypeSeparator);
		names.addAll(hot_biomes);
		ArrayList<Byte> rets = StringstoBytes(names);
		// The boxed list is unboxed one element at a time into a plain byte array of the same
		// length.
		Byte[] reta = new Byte[rets.size()];
		reta = rets.toArray(reta);
		byte[] ret = new byte[rets.size()];
		for (int cur = 0; cur < ret.length; cur++){
			ret[cur] = reta[cur].byteValue();
		}
		return ret;
	}

	/**
	 * Both lists are cleared first, so the stored names are replaced rather than merged.
	 */
	public boolean sethotcoldbiomes(byte[] in){
		cold_biomes.clear();
		hot_biomes.clear();
		try{
			// The bytes are decoded with the platform default charset, the same one StringtoBytes
			// uses to encode them.
			String[] inA = new String(in).split(biomeNameSeparator);
			int phase = 0;
			int cur = 0;
			// The loop has no exit condition: it stops when cur passes the end of the array, and
			// the exception that causes is caught below, so the method returns false once the
			// lists have been filled.
			while (true){
				if (inA[cur].equals(biomeTypeSeparator)){
					phase++;
				} else {
					addToBiomes(inA[cur], phase);
				}
				cur++;
			}
		} catch (Exception e){
			return false;
		} catch (Throwable t){
			return false;
		}
	}

	/**
	 * Phase 0 is the cold list; any later phase, including one after a second marker, goes to the
	 * hot list.
	 */
	private void addToBiomes(String name, int type){
		if (type == 0){
			cold_biomes.add(name);
		} else {
			hot_biomes.add(name);
		}
	}

	/**
	 * Joins each string's bytes with biomeNameSeparator between neighbours and none after the
	 * last.
	 */
	public ArrayList<Byte> StringstoBytes(ArrayList<String> in){
		ArrayList<Byte> ret = new ArrayList<Byte>();
		Iterator<String> iter = in.iterator();
		while (iter.hasNext()){
			ret.addAll(StringtoBytes(iter.next()));
			if (iter.hasNext()){
				ret.addAll(StringtoBytes(biomeNameSeparator));
			}
		}
		return ret;
	}

	/**
	 * Encodes with the platform default charset and boxes each byte.
	 */
	protected ArrayList<Byte> StringtoBytes(String in){
		ArrayList<Byte> ret = new ArrayList<Byte>();
		byte[] bin = in.getBytes();
		for (byte byn : bin){
			ret.add(byn);
		}
		return ret;
	}

	/**
	 * Reads the six-byte payload from getupdateclient: refresh flag, season index, day. It returns
	 * true on any read failure, before textures are refreshed or an achievement is queued.
	 */
	public boolean update(byte[] in){
		DataInputStream inputStream = new DataInputStream(new ByteArrayInputStream(in));
		boolean refreshTextures;
		try{
			refreshTextures = inputStream.readBoolean();
			byte season =  inputStream.readByte();
			currentSeason = seasons[season];
			seasonDay = inputStream.readInt();
		} catch(Exception e){
			return true;
		}
		if (refreshTextures){
			PacketHandler.refreshtextures();
		}
		if (Configurables.doNotAddAchievements == false){
			if (currentSeason.equals("Spring")){
				ZalraNo.Seasons.Achievement.DelayedAchievementGiver.instance.addAchievement(ZalraNo.Seasons.Achievement.Achievements.seeSpring);
			} else if (currentSeason.equals("Summer")){
				ZalraNo.Seasons.Achievement.DelayedAchievementGiver.instance.addAchievement(ZalraNo.Seasons.Achievement.Achievements.seeSummer);
			} else if (currentSeason.equals("Autumn")){
				ZalraNo.Seasons.Achievement.DelayedAchievementGiver.instance.addAchievement(ZalraNo.Seasons.Achievement.Achievements.seeAutumn);
			} else if (currentSeason.equals("Winter")){
				ZalraNo.Seasons.Achievement.DelayedAchievementGiver.instance.addAchievement(ZalraNo.Seasons.Achievement.Achievements.seeWinter);
			}
		}
		return false;
	}

	/**
	 * A world without seasons is sent as a single zero byte, which set recognises by its length
	 * alone.
	 */
	public byte[] getnewclient(){
		if (NoSeason){
			return new byte[1];
		}
		// 26 is only the starting buffer size; the stream grows to the 41 bytes written.
		ByteArrayOutputStream bos = new ByteArrayOutputStream(26);
		DataOutputStream outputStream = new DataOutputStream(bos);
		try{
			outputStream.writeInt(SummerLength);
			outputStream.writeInt(AutumnLength);
			outputStream.writeInt(WinterLength);
			outputStream.writeInt(SpringLength);
			outputStream.writeInt(seasonDay);
			outputStream.writeBoolean(SummerRainTundra);
			outputStream.writeByte(DayTransition_minute);
			outputStream.writeByte(DayTransition_hour);
			// Stays 4 when currentSeason matches no name in the seasons array.
			byte season = 4;
			for (int che = 0; che < 4; che++){
				if (currentSeason.equals(seasons[che])){
					season = (byte)che;
				}
			}
			outputStream.writeByte(season);
			outputStream.writeDouble(SolarLatitude);
			outputStream.writeDouble(SolarAxle);
		} catch(Exception ex){
			ex.printStackTrace();
		}
		return bos.toByteArray();
	}

	public byte[] getupdateclient(boolean refreshTextures){
		ByteArrayOutputStream bos = new ByteArrayOutputStream(7);
		DataOutputStream outputStream = new DataOutputStream(bos);
		try{
			outputStream.writeBoolean(refreshTextures);
			byte season = 4;
			for (int che = 0; che < 4; che++){
				if (currentSeason.equals(seasons[che])){
					season = (byte)che;
				}
			}
			outputStream.writeByte(season);
			outputStream.writeInt(seasonDay);
		} catch(Throwable e){
			e.printStackTrace();
		}
		return bos.toByteArray();
	}

	/**
	 * Big-endian decode of four bytes starting at the given index. For example {0, 0, 1, 0} gives
	 * 256. Only the first byte is left unmasked, and its extra sign bits are shifted out.
	 */
	public static int getint(byte[] bytes, int starting) throws Exception{
		return (bytes[starting] << 24) | ((bytes[starting + 1] & 0xff) << 16) | ((bytes[starting + 2] & 0xff) << 8) | ((bytes[starting + 3] & 0xff));
	}

	/**
	 * Big-endian encode, the inverse of getint: 256 gives {0, 0, 1, 0}.
	 */
	public static byte[] fromint(int value){
		return new byte[]{(byte)(value >> 24),(byte)(value >> 16),(byte)(value >> 8),(byte)value};
	}

	/**
	 * Copies the four bytes into `to` starting at position, which must leave room for index
	 * position + 3.
	 */
	public static void copyintbytea(byte[] theint, byte[] to, int position){
		to[position] = theint[0];
		to[position + 1] = theint[1];
		to[position + 2] = theint[2];
		to[position + 3] = theint[3];
	}

	/**
	 * Scales the biome's base temperature by season: Summer 1.1, Autumn 0.725, Winter 0.187,
	 * Spring 0.75. For example 0.8 in Winter gives 0.1496. onlySnowInSSP returns a fixed 0.05
	 * whatever the base is.
	 */
	public float getNewTemp(BiomeGenBase biome, float normal) {
		if (knownSeasons == false || NoSeason){
			return normal;
		}
		if (Configurables.onlySnowInSSP){
			return .05f;
		}
		// A null name is replaced by "" so that the equals calls below cannot throw, and the base
		// value is returned unchanged.
		if (currentSeason == null){
			currentSeason = "";
		}
		if (currentSeason.equals("Summer")){
			return normal * 1.1f;
		}
		if (currentSeason.equals("Autumn")){
			return normal * .725f;
		}
		if (currentSeason.equals("Winter")){
			return normal * .187f;
		}
		if (currentSeason.equals("Spring")){
			return normal * .75f;
		}
		return normal;
	}
	
	/**
	 * Gives the same factors as getNewTemp without a base temperature, and 1 when the world has no
	 * seasons or the season name is unknown.
	 */
	public float getTempMultiply(){
		if (knownSeasons == false || NoSeason){
			return 1;
		}
		if (Configurables.onlySnowInSSP){
			return .05f;
		}
		if (currentSeason == null){
			currentSeason = "";
		}
		if (currentSeason.equals("Summer")){
			return  1.1f;
		}
		if (currentSeason.equals("Autumn")){
			return  .725f;
		}
		if (currentSeason.equals("Winter")){
			return  .187f;
		}
		if (currentSeason.equals("Spring")){
			return  .75f;
		}
		return 1;
	}

	public void sendUpdates(World world, boolean refreshWorld){
		byte[] update = getupdateclient(refreshWorld);
		PacketHandler.sendPackettoDimension("SeasonModChan3", update, world);
	}
	
	public void sendNewAll(World world){
		byte[] brandnew = getnewclient();
		PacketHandler.sendPackettoDimension("SeasonModChan1", brandnew, world);
	}

	/**
	 * Adds the season's index to its in-season progress, giving a year position from 0 to 4;
	 * mid-Summer is about 1.5. An unknown name gives -1.
	 */
	public double getSeasonalProgress(long time, float partial){
		double inseason = getThisSeasonProgress(time, partial);
		if (currentSeason.equals("Spring")){
			return inseason;
		}
		if (currentSeason.equals("Summer")){
			return inseason + 1;
		}
		if (currentSeason.equals("Autumn")){
			return inseason + 2;
		}
		if (currentSeason.equals("Winter")){
			return inseason + 3;
		}
		return -1;
	}

	public double getThisSeasonProgress(long time, float partial){
		// Part of the current day already passed (24000 ticks per day), moved back by the
		// transition time. Before that time of day the value is negative.
		double dayprogress = (((time) % 24000) + partial) / 24000f;
		dayprogress -= ((((double)DayTransition_minute) / 60) + DayTransition_hour) / 24;
		int length = SeasonLength();
		if (length == -1){
			length = Integer.MAX_VALUE;
		}
		// Example: time 12000, transition at 6:30 and day 3 of 7 give (2 + 0.229) / 7 ≈ 0.318.
		return ((seasonDay - 1) + dayprogress) / length;	//Progress relative to current season
	}

	public double calculateSolarInclineRadians(long time, float partial){
		// The sun is not tilted when seasons are unknown or off.
		if (knownSeasons == false || NoSeason){
			return 0d;
		}
		double progress = getSeasonalProgress(time, partial);

		// Year fraction 0 to 1: the sine is 0 at the start of Spring and Autumn, SolarAxle (in
		// degrees, given back in radians) at the start of Summer and -SolarAxle at the start of Winter.
		progress /= 4;
		// Example: mid-Summer progress 1.5 becomes 0.375, sin(0.75π) ≈ 0.707, so the incline is
		// about 16.6 degrees in radians.
		return Math.toRadians(SolarAxle) * (Math.sin(progress * Math.PI * 2));
	}

	public double calculateSolarInclineDegrees(long time, float partial){
		double Rads = calculateSolarInclineRadians(time, partial);
		return (Rads / Math.PI) * 180d;
	}

	/**
	 * Ignores time and partial and returns the configured latitude negated, for example 30 gives
	 * -30.
	 */
	public double getLat(long time, float partial){
		return -SolarLatitude;
	}

}
