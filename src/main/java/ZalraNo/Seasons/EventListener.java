/*
 * Forge event handlers that keep the proxy's per-world season data in step with worlds loading,
 * saving and unloading. Each handler acts only when FMLCommonHandler reports an effective side
 * that is not the client, so on the client these events change nothing. Load hands the world to
 * SeasonsMod.instance.loadWorld, both Save handlers call saveSettings for worlds that worldData
 * holds, and Unload drops the world's entry.
 */
package ZalraNo.Seasons;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.world.World;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.world.WorldEvent;

public class EventListener
{
	/**
	 * Runs when a world unloads. On the non-client side, the world's entry is saved and removed.
	 */
	@ForgeSubscribe
    public void WorldUnload(WorldEvent.Unload event)
    {
    	Side side = FMLCommonHandler.instance().getEffectiveSide();
    	if (!side.isClient())
    	{
    		World world = event.world;
    		
    		// Only worlds that have an entry are removed.
    		if (SeasonsMod.proxy.worldData.hasWorld(world))
    		{
    			SeasonsMod.proxy.worldData.removeWorld(world);
    		}
    	}
    }
	
	@ForgeSubscribe
    public void WorldLoad(WorldEvent.Load event)
    {
    	Side side = FMLCommonHandler.instance().getEffectiveSide();
    	if (!side.isClient())
    	{
    		World world = event.world;
    		
    		SeasonsMod.instance.loadWorld(world);
    	}
    }
        
	@ForgeSubscribe
    public void WorldSave(WorldEvent.Save event)
    {
		Side side = FMLCommonHandler.instance().getEffectiveSide();
		World world = event.world;
		// worldData is checked for null before hasWorld is called on it.
		if (!side.isClient() && SeasonsMod.proxy.worldData != null && SeasonsMod.proxy.worldData.hasWorld(world))
		{
			SeasonsMod.instance.saveSettings(world);
		}
    }
	
	@ForgeSubscribe
    public void ChunkSave(WorldEvent.Save event)
    {
		Side side = FMLCommonHandler.instance().getEffectiveSide();
    	if (!side.isClient() && SeasonsMod.proxy.worldData != null)
    	{
    		World world = event.world;
    		
    		if (SeasonsMod.proxy.worldData.hasWorld(world))
    		{
    			SeasonsMod.instance.saveSettings(world);
    		}
    	}
    }
}
