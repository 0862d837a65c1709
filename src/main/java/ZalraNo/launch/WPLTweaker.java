/*
 * Acts as a launch tweaker that hands the game and asset directories and the profile to
 * WPLClassTransformer, registers that transformer with the class loader, and names the client main
 * class as the launch target. Mod loading needs both gameDirectory and classLoader, so
 * startLoadNext makes doModificationLoadingStuff run only on the second of acceptOptions and
 * injectIntoClassLoader, in whichever order they are called.
 */
package ZalraNo.launch;

import java.io.File;
import java.util.List;

import net.minecraft.launchwrapper.ITweaker;
import net.minecraft.launchwrapper.LaunchClassLoader;

public class WPLTweaker implements ITweaker
{	
	public void acceptOptions(List<String> args, File gameDir, File assetsDir, String profile)
	{
		WPLClassTransformer.assetsDirectory=assetsDir;
		WPLClassTransformer.gameDirectory=gameDir;
		WPLClassTransformer.profile  =profile;
		if (startLoadNext)
		{
			WPLClassTransformer.doModificationLoadingStuff();
		}
		startLoadNext=true;
	}

	public String[] getLaunchArguments()
	{
		return new String[0];
	}

	static boolean startLoadNext=false;
	public String getLaunchTarget()
	{
		return "net.minecraft.client.main.Main";
	}

	public void injectIntoClassLoader(LaunchClassLoader classLoader)
	{
		classLoader.registerTransformer("ZalraNo.launch.WPLClassTransformer");
		WPLClassTransformer.classLoader=classLoader;
		if (startLoadNext)
		{
			WPLClassTransformer.doModificationLoadingStuff();
		}
		startLoadNext=true;
	}
	
	public static void log(String logme)
    {
    	System.out.println(logme);
    }
}
