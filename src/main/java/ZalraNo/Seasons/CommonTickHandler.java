/*
 * Runs once at the end of each server tick: it calls the update checker hook, maintains worlds and
 * players, and then, for each world, advances the day counter, starts season transitions, counts
 * down the overlay transition, applies season weather and sends an update packet when a day tick
 * fired. An exception in one world is printed and the loop continues with the next world.
 */
package ZalraNo.Seasons;

import ZalraNo.Seasons.Versioning.UpdateUpdateThread;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.common.network.Player;

import java.util.EnumSet;
import java.util.Iterator;

import net.minecraft.src.ModLoader;
import net.minecraft.world.World;

public class CommonTickHandler implements ITickHandler{
	public CommonTickHandler(){
	}

	@Override
	public void tickStart(EnumSet<TickType> type, Object... tickData){

	}

	@Override
	public void tickEnd(EnumSet<TickType> type, Object... tickData){
		// Runs only when the tick set is exactly {SERVER}, which is the set ticks() asks for.
		if (type.equals(EnumSet.of(TickType.SERVER))){
			onTickInGame();
		}
	}

	@Override
	public EnumSet<TickType> ticks(){
		return EnumSet.of(TickType.SERVER);
	}

	@Override
	public String getLabel(){
		return null;
	}

	public boolean needsRefresh = false;
	public boolean skipNextRefresh = true;

	private void onTickInGame(){
		UpdateUpdateThread.onGameTick();
		SeasonsMod.instance.maintainWorldsandPlayers();
		Iterator<World> iter = SeasonsMod.proxy.worldData.getWorlds();
		while (iter.hasNext()){
			boolean sendUpdate = false;
			boolean refresh = false;	//If this tick changes client side vars at all, set this to true.

			World world = iter.next();
			Seasons_WorldData.WorldSettings wDat = SeasonsMod.proxy.worldData.getSettings(world);
			try{

				// While timeToChangeDay holds, seasonDay goes up on the first tick, then daytick
				// counts down from 10000, so there is at most one increment per 10001 ticks. Once
				// it stops holding, daytick goes back to 0 and the next change day counts again.
				// An update packet is flagged on every tick in that window.
				if (wDat.timeToChangeDay(world)){
					System.out.println("Seasons: tickhandler: first. time is: " + world.func_72912_H().func_76073_f());
					if (wDat.daytick == 0){
						System.out.println("Seasons: tickhandler: second. time is: " + world.func_72912_H().func_76073_f());
						wDat.seasonDay++;
						wDat.daytick = 10000;
					} else {
						System.out.println("Seasons: tickhandler: third. time is: " + world.func_72912_H().func_76073_f());
						wDat.daytick--;
					}
					sendUpdate = true;
				} else {
					wDat.daytick = 0;
				}

				if (wDat.shouldChangeSeason()){
					SeasonsMod.instance.seasonTransition(world);
					// refresh only reaches clients on a tick where sendUpdate is also set, because
					// sendUpdates is called only then.
					refresh = true;
				}
				if (wDat.transitionTime > 0){
					wDat.transitionTime--;
					// Fires on the tick the countdown drops from SeasonOverlayTransitionTime, for
					// example from 300 to 299, so each player gets one overlay packet with 299
					// ticks left.
					if (wDat.transitionTime + 1 == wDat.SeasonOverlayTransitionTime){	//Check if time to send an affliction packet.
						@SuppressWarnings("unchecked")
						Iterator<Player> players = world.field_73010_i.iterator();
						byte overlayforseason;
						String newseason = wDat.currentSeason;
						//Overlay ids match the registration order of the seasonal overlays
						if (newseason.equals("Spring")){
							overlayforseason = 2;
						} else if(newseason.equals("Summer")){
							overlayforseason = 3;
						} else if(newseason.equals("Autumn")){
							overlayforseason = 4;
						} else {
							// Any name other than the first three, Winter included, uses overlay
							// 5.
							overlayforseason = 5;
						}
						while (players.hasNext()){
							Player player = players.next();
							// A failure for one player is logged, and the other players still get
							// their packet.
							try{
								PacketHandler.sendAfflictionPacket(overlayforseason, wDat.transitionTime, player);
							} catch (Throwable e){
								e.printStackTrace();
								ModLoader.getLogger().severe("Seasons: failed to send a seasonal overlay packet!");
							}
						}
					}
				}
				seasonTick(world);
				if (sendUpdate){
					wDat.sendUpdates(world, refresh);
				}
			} catch (Exception fail){
				fail.printStackTrace();
			}
		}
	}

	/**
	 * Applies the current season's weather every tick: in Winter, WinterSnow passes true to a
	 * world-info setter and WinterFrost calls winterFrost; in Summer, SummerThunder sets a
	 * world-info flag when a world-info check is true, and SummerDesert calls desertHeat.
	 */
	public void seasonTick(World world){
		Seasons_WorldData.WorldSettings data = SeasonsMod.proxy.worldData.getSettings(world);
		if (data.currentSeason.equals("Winter")){
			if (data.WinterSnow){
				world.func_72912_H().func_76084_b(true);
			}
			if (data.WinterFrost){
				SeasonsMod.instance.winterFrost(world);
			}
		} else if(data.currentSeason.equals("Summer")){
			if (data.SummerThunder && world.func_72912_H().func_76059_o()){
				world.func_72912_H().func_76069_a(true);
			}
			if (data.SummerDesert){
				SeasonsMod.instance.desertHeat(world);
			}
		}
	}

	public void alternateWorldTick(World world){
		return;
	}
}
