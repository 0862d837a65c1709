/*
 * Server-side proxy: it creates and registers the server tick handler and hands it out through its
 * getters, writes messages both through MinecraftServer calls and to standard output, and holds
 * shared static world and player data. Hooks that have nothing to do on this side are left empty
 * or return fixed values.
 */
package ZalraNo.Seasons;

import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;

import net.minecraft.crash.CrashReport;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ReportedException;

public class CommonProxy{
	public static Seasons_WorldData worldData;
	public static Seasons_PlayerData playerData;

	public void registerRenderers(){
	}

	public void registerTickHandler(){
		serverTH = new CommonTickHandler();
		TickRegistry.registerTickHandler(serverTH, Side.SERVER);
	}

	public void registerFxs(){
		//Empty on the server
	}

	/**
	 * Adds two vignettes and then the four season images in Spring, Summer, Autumn, Winter order;
	 * keep that order in step with the overlay ids CommonTickHandler sends.
	 */
	public void registerOverlayManagement(){
		OverlayManager overlaymanager = new OverlayManager();
		OverlayEffectNone normal = new OverlayEffectNone();
		overlaymanager.addOverlay(new OverlayContainer(SeasonsMod.ClientStatics.blurlocation + "firevignette.png", 100f, normal));
		overlaymanager.addOverlay(new OverlayContainer(SeasonsMod.ClientStatics.blurlocation + "frostvignette.png", 300f, new OverlayFrostEffect()));
		overlaymanager.addOverlay(new OverlayContainer(SeasonsMod.ClientStatics.blurlocation + "Spring" + ".png", 300f, normal));
		overlaymanager.addOverlay(new OverlayContainer(SeasonsMod.ClientStatics.blurlocation + "Summer" + ".png", 300f, normal));
		overlaymanager.addOverlay(new OverlayContainer(SeasonsMod.ClientStatics.blurlocation + "Autumn" + ".png", 300f, normal));
		overlaymanager.addOverlay(new OverlayContainer(SeasonsMod.ClientStatics.blurlocation + "Winter" + ".png", 300f, normal));
	}

	public void logAndDisplay(String show){
		MinecraftServer.func_71276_C().func_71244_g(show);
		System.out.println(show);
	}

	public void logAndDisplay_severe(String show){
		MinecraftServer.func_71276_C().func_71201_j(show);
		System.out.println(show);
	}

	/**
	 * Returns true for any existing path, even a plain file; otherwise it creates the directory
	 * and any missing parents and reports whether that worked.
	 */
	public boolean ensureDirExists(File file){
		if (file.exists()){
			return true;
		}
		return file.mkdirs();
	}

	@SuppressWarnings("unused")
	protected void ImClientAndJoinServer(){
		//Does nothing in the server.
	}

	private CommonTickHandler serverTH;

	/**
	 * The three server-side getters return null until registerTickHandler has run; on this side
	 * the client handler is always null.
	 */
	public CommonTickHandler getServerTickHandler(){
		return serverTH;
	}

	public CommonTickHandler getClientTickHandler(){
		return null;
	}

	public CommonTickHandler getAbsoluteTickHandler(){
		return serverTH;
	}

	public CommonTickHandler getEffectiveTickHandler(){
		return serverTH;
	}

	public boolean isGameRunning(){
		return !MinecraftServer.func_71276_C().func_71241_aa();
	}

	public boolean isLoggingReady(){
		return true;
	}

	/**
	 * Writes the crash text between two blank lines and then throws, so this method never returns
	 * normally.
	 */
	public void displayCrash(CrashReport crash){
		logAndDisplay_severe(" ");
		logAndDisplay_severe(crash.func_71502_e());
		logAndDisplay_severe(" ");
		throw new ReportedException(crash);
	}
}
