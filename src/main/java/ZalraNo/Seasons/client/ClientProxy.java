/*
 * Client-side proxy: creates the client's ClientWorld and the autumn colorizers, and registers a
 * client tick handler alongside whatever the common proxy registers. It also sends messages to the
 * local player's chat as well as the log. The tick-handler getters return the client handler, or
 * the inherited server handler when the effective side is the server.
 */
package ZalraNo.Seasons.client;

import ZalraNo.Seasons.AlternateTexturing.ColoringMaintainer;
import ZalraNo.Seasons.ClientWorld;
import ZalraNo.Seasons.CommonProxy;
import ZalraNo.Seasons.CommonTickHandler;
import ZalraNo.Seasons.SeasonsMod;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.client.Minecraft;
import net.minecraft.crash.CrashReport;
import net.minecraft.src.ModLoader;

public class ClientProxy extends CommonProxy
{

	@Override
	public void registerRenderers() {
		SeasonsMod.clientworld = new ClientWorld(false);
		ColoringMaintainer.instance.addColorizer(SeasonsMod.ClientStatics.AutumnColorizerGrass, SeasonsMod.ClientStatics.AutumnColorGrassFile);
		ColoringMaintainer.instance.addColorizer(SeasonsMod.ClientStatics.AutumnColorizerFoliage, SeasonsMod.ClientStatics.AutumnColorFoliageFile, SeasonsMod.ClientStatics.AutumnColorFoliageJSON);
	}

	@Override
	public void registerFxs() 
	{

	}
	/**
	 * Null until registerTickHandler runs, so both client getters return null before then.
	 */
	private CommonTickHandler clientTH;
	@Override
	public void registerTickHandler() 
	{
		// Calling super first keeps the common registration in place before the client handler is
		// added.
		super.registerTickHandler();
		clientTH = new ClientTickHandler();
		TickRegistry.registerTickHandler(clientTH, Side.CLIENT);
	}
	
	
	@Override
	public void logAndDisplay(String show)
	{
		super.logAndDisplay(show);
		// Uses the same player field that isLoggingReady tests for null.
		ModLoader.getMinecraftInstance().field_71439_g.func_71035_c(show);
	}

	@Override
	protected void ImClientAndJoinServer()
	{
		// Clears knownSeasons on the ClientWorld created in registerRenderers, so
		// registerRenderers must already have run.
		SeasonsMod.clientworld.knownSeasons = false;
	}
	@Override
	public CommonTickHandler getClientTickHandler() 
	{
		return clientTH;
	}

	@Override
	public CommonTickHandler getAbsoluteTickHandler() {
		return clientTH;
	}

	@Override
	public CommonTickHandler getEffectiveTickHandler() {
		Side side = FMLCommonHandler.instance().getEffectiveSide();
		if(side.isClient())
		{
			return getClientTickHandler();
			
		}
		else
		{
			return getServerTickHandler();
		}
	}

	@Override
	public boolean isGameRunning() {
		return Minecraft.func_71410_x().field_71425_J;
	}

	@Override
	public boolean isLoggingReady() {
		return (Minecraft.func_71410_x().field_71439_g != null);
	}
	@Override
	public void displayCrash(CrashReport crash) {
		Minecraft.func_71410_x().func_71377_b(crash);
	}

}
