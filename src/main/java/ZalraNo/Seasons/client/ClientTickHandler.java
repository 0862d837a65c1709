/*
 * Client tick handler that drives the overlay manager, a pending block re-render while a GUI
 * screen is open, and client-side achievement checks. Render ticks go to the overlay while no
 * screen is open, and otherwise to the refresh logic, whose needsRefresh and skipNextRefresh flags
 * come from CommonTickHandler. Client ticks go to the overlay's game tick. Achievement work
 * arrives through alternateWorldTick, which ticks the delayed achievement giver and then scans
 * players, but only for the world the client is currently in.
 */
package ZalraNo.Seasons.client;

import ZalraNo.Seasons.Achievement.Achievements;
import ZalraNo.Seasons.Achievement.DelayedAchievementGiver;
import ZalraNo.Seasons.CommonTickHandler;
import ZalraNo.Seasons.Configurables;
import ZalraNo.Seasons.OverlayManager;
import ZalraNo.Seasons.PListener;
import ZalraNo.Seasons.PonyHelper2;
import ZalraNo.Seasons.SeasonsMod;
import ZalraNo.util.IterationLimiter;

import cpw.mods.fml.common.TickType;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.resources.ResourceManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

@SideOnly(value=Side.CLIENT)
public class ClientTickHandler extends CommonTickHandler
{

	private ResourceManager previouslyKnownResourcePack;
	
	@Override
	public void tickEnd(EnumSet<TickType> type, Object... tickData)
	{
		// With a screen open but no player yet, neither branch runs and the render tick does
		// nothing here.
		if(type.contains(TickType.RENDER))
		{
			GuiScreen guiscreen = Minecraft.func_71410_x().field_71462_r;
			if(guiscreen == null)
			{
				OverlayManager.getManager().onRenderTick();
			}
			else if(Minecraft.func_71410_x().field_71439_g != null)
			{
				guiRefreshTime();
			}
		}
		if(type.contains(TickType.CLIENT))
		{
			OverlayManager.getManager().onGameTick();
		}
	}
	
	@Override
	public void tickStart(EnumSet<TickType> type, Object... tickData)
	{
		if(type.contains(TickType.RENDER))
		{
			// The static RenderBlocks flag is only set, never cleared, in this class.
			if(Configurables.smartGrass)
			{
				RenderBlocks.field_78667_b = true;
			}
		}
	}
	
	private void AchievementCheck()
	{
		// Runs once per handler instance: queues the two install achievements and re-grants hidden
		// ones already received.
		if(!this.triedgivingAchievementsAlready )
		{
			DelayedAchievementGiver.instance.addAchievement(Achievements.heardOf);
			DelayedAchievementGiver.instance.addAchievement(Achievements.installed);
			
			this.triedgivingAchievementsAlready  = true;
			Achievements.giveAlreadyRecievedHiddenAchievements();
		}
		
		
		
        // The limiter gates the player scan. Achievements are queued again on every scan, since
        // this class keeps no record of what it has already queued.
        if(this.playerCheckLimiter.nextIteration())
        {
			//Player check code.
	        List playerList = Collections.synchronizedList(Minecraft.func_71410_x().field_71441_e.field_73010_i);
	
	        //These are for checks involving the MineLP pony mod.
	        boolean IhavePony = false;
	        boolean IamPony = false;
	        // IhavePony means MineLP is present; IamPony also needs the local player's pony data
	        // to pass isPony_Skin.
	        if(PonyHelper2.MineLP_Installed())
	        {
	        	IhavePony = true;
	        	Object ponyDataObject = PonyHelper2.getPonyData(Minecraft.func_71410_x().field_71439_g);
	        	if(PonyHelper2.isPony_Skin(ponyDataObject))
	        	{
	        		IamPony=true;
	        		DelayedAchievementGiver.instance.addAchievement(Achievements.IAmAPony);
	        	}
	        }
	        
	        Iterator playerIterator = playerList.iterator();
	        while(playerIterator.hasNext())
	        {
	                EntityPlayer nextPlayerEntity = (EntityPlayer)playerIterator.next();
	                boolean isZalraNo = PListener.isZalraNo(nextPlayerEntity.field_71092_bJ);
	                
	                // The local player is skipped unless it is itself a ZalraNo.
	                if(nextPlayerEntity.equals(Minecraft.func_71410_x().field_71439_g) && !isZalraNo)
	                {
	                        //Skip ourself unless we're a ZalraNo.
	                        continue;
	                }
	                // Example: MineLP is present, the local player is a pony, and a ZalraNo passes
	                // func_70685_l with male pegasus pony data. One scan then queues
	                // serverWithZalraNo, seeZalraNo, IPlayWithPonies, seeZalraNoASPONY and
	                // WP_PoniesTogether.
	                if(isZalraNo)
	                {
	                	DelayedAchievementGiver.instance.addAchievement(Achievements.serverWithZalraNo);
	                	
	                	if(Minecraft.func_71410_x().field_71439_g.func_70685_l(nextPlayerEntity))
	                	{
	                		DelayedAchievementGiver.instance.addAchievement(Achievements.seeZalraNo);
	                	}
	                }
	                if(Minecraft.func_71410_x().field_71439_g.func_70685_l(nextPlayerEntity) && IhavePony)
	                {
	                	Object PonyData = PonyHelper2.getPonyData(nextPlayerEntity);
	                	boolean isPony = false;
	                	// Pony data is tested for null before isPony is called on it.
	                	if(PonyData!=null && PonyHelper2.isPony(PonyData))
	                	{
		                	isPony = true;
		                	if(isPony && IamPony)
		                	{
		                		DelayedAchievementGiver.instance.addAchievement(Achievements.IPlayWithPonies);
		                	}
		                	if(isZalraNo)
		                	{
		                		// A ZalraNo seen as a male pegasus gives seeZalraNoASPONY;
		                		// any other pony form gives the different-skin achievement.
		                		if(PonyHelper2.isMale(PonyData) && PonyHelper2.isPegasus(PonyData))
		                		{
		                			DelayedAchievementGiver.instance.addAchievement(Achievements.seeZalraNoASPONY);
		                			
		                			
		                			if(IamPony)
		                			{
		                				DelayedAchievementGiver.instance.addAchievement(Achievements.WP_PoniesTogether);
		                			}
		                		}
		                		else
		                		{
		                			DelayedAchievementGiver.instance.addAchievement(Achievements.SeeWPwithDifferentSkin_ponyRequired);
		                		}
		                	}
	                	}
	                }
	        }
		}
	}
	
	//Limits how often the player checks run.
	private IterationLimiter playerCheckLimiter = new IterationLimiter(600, 400);
	private boolean triedgivingAchievementsAlready = false;

	@Override
	public EnumSet<TickType> ticks() 
	{
		return EnumSet.of(TickType.RENDER, TickType.CLIENT);
	}
	
	@Override
	public void alternateWorldTick(World world)
	{
		if(Configurables.doNotAddAchievements)
		{
			return;
		}
		// Other worlds passed in, including server worlds, are ignored; only the client world
		// equal to Minecraft's current world counts.
		if(world instanceof WorldClient)
		{
			World currentWorld = Minecraft.func_71410_x().field_71441_e;
			if(currentWorld!=null && world.equals(currentWorld))
			{
				DelayedAchievementGiver.instance.onTick();
				AchievementCheck();
			}
		}
	}
	
	private void guiRefreshTime()
	{	
		// A pending refresh is consumed on the first render tick with a screen open.
		// skipNextRefresh cancels exactly one refresh but still clears needsRefresh.
		if(needsRefresh)
		{
			if(skipNextRefresh)
			{
				skipNextRefresh = false;
			}
			else
			{
				refreshClientWorld();
				
			}
			
			
			needsRefresh = false;
		}
	}
	
	/**
	 * Keeps the failure message to a single showing; the fallback still runs on every failing
	 * refresh.
	 */
	private boolean erroredAlready = false;
	private void refreshClientWorld() 
	{
		Minecraft mc = Minecraft.func_71410_x();
		try
		{
			// Any Throwable from refreshAllBlockRenderers, errors included, falls back to
			// func_72712_a instead of propagating.
			mc.field_71438_f.refreshAllBlockRenderers();
		}
		catch( Throwable e )
		{
			if( !erroredAlready )
			{
				erroredAlready = true;
				SeasonsMod.proxy.logAndDisplay("Something wrong happened with the seasonal refresh code. This and future refreshes will use the slow refresh method rather than cause a crash." ); 
			}
			mc.field_71438_f.func_72712_a( );
			
		}
	}
	
}
