/*
 * Picks a biome and probes two of its methods to report how well the mod was installed. It uses
 * slot 0 of the biome array, or else the first non-null slot after it, and throws if every slot is
 * null. If the first probe throws, the check ends with no message. If the second probe throws, a
 * severe message and a crash report are shown. Whenever the first probe returns normally, the
 * "partially installed" warnings follow, but only once logging is ready.
 */
package ZalraNo.Seasons;

import net.minecraft.crash.CrashReport;
import net.minecraft.world.biome.BiomeGenBase;

public class InstallationManager 
{
	static public boolean notVerifiedBiome = true;

	/**
	 * One-shot flag: returns true on the first call only, then false on every later call.
	 */
	public static boolean throwException()
	{
		if (notVerifiedBiome)
		{
			notVerifiedBiome = false;
			return true;
		}
		return false;
	}

	public static void checkInstallation()
	{
		BiomeGenBase toCheck = BiomeGenBase.field_76773_a[0];
		if (toCheck == null)
		{
			for (int i=1; i<BiomeGenBase.field_76773_a.length; i++)
			{
				if (BiomeGenBase.field_76773_a[i] != null)
				{
					toCheck = BiomeGenBase.field_76773_a[i];
					break;
				}
			}
		}
		if (toCheck == null)
			throw new RuntimeException("There seem to be no registered biomes...");

		// A RuntimeException from this probe ends the whole check silently.
		try
		{
			toCheck.func_76727_i();
		}
		catch (RuntimeException e)
		{
			return;
		}

		try
		{
			toCheck.getFloatTemperatureDefault();
		}
		catch (RuntimeException e)
		{
			if (SeasonsMod.proxy.isLoggingReady())
				SeasonsMod.proxy.logAndDisplay_severe("The Seasons Mod was *NOT* installed correctly.");
			SeasonsMod.proxy.displayCrash(new CrashReport("The Seasons Mod was *NOT* installed correctly. The Seasons Mod needs to be installed either inside the minecraft.jar file or renamed to be a .jar itself. (preferably inside the minecraft.jar)", new Exception()));
		}
		if (SeasonsMod.proxy.isLoggingReady())
		{
			SeasonsMod.proxy.logAndDisplay_severe("The Seasons Mod was *partially* installed correctly.");
			SeasonsMod.proxy.logAndDisplay_severe("Seasons will not crash your game by itself, but it might end up crashing it due to later issues");
			SeasonsMod.proxy.logAndDisplay_severe("(for best results, install this mod inside the minecraft.jar)");
		}
	}

}
