/*
 * Keeps per-player counters and a seeded random generator in a synchronized map keyed by player.
 * getSettings creates an entry on first lookup and reports the new player to SeasonsMod, while
 * getSettings2 only looks up and may return null. PlayerSettings turns its six numeric fields into
 * a string array and back, so the seed survives a round trip and the generator can be rebuilt from
 * it.
 */
package ZalraNo.Seasons;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.src.ModLoader;
import net.minecraft.world.World;

public class Seasons_PlayerData {
	/**
	 * One static generator supplies the starting seed for each new PlayerSettings.
	 */
	protected final static Random randgen = new Random();
	protected Map<EntityPlayer,PlayerSettings> playerInfo = Collections.synchronizedMap(new HashMap<EntityPlayer,PlayerSettings>());

	Seasons_PlayerData(){

	}

	public void addPlayer(EntityPlayer player,Seasons_PlayerData.PlayerSettings settings){
		playerInfo.put(player, settings);

	}
	public void removePlayer(EntityPlayer player){
		playerInfo.remove(player);
		ModLoader.getLogger().finest("Seasons: removing player");
	}
	public PlayerSettings getSettings2(EntityPlayer player){
		return (playerInfo.get(player));
	}
	public PlayerSettings getSettings(EntityPlayer player){
		PlayerSettings pDat = getSettings2(player);
		// The entry is stored before newPlayer runs, so any getSettings call made during newPlayer
		// finds it instead of creating another.
		if(pDat==null){
			this.addPlayer(player, new PlayerSettings());
			pDat = getSettings2(player);
			ModLoader.getLogger().finest("Seasons: adding player");
			SeasonsMod.instance.newPlayer(player);
		}
		return(pDat);
	}
	public Iterator<EntityPlayer>getPlayers(){
		// Walks the map's live key set.
		return playerInfo.keySet().iterator();
	}

	public class PlayerSettings {
		//property:
		public long oldWorldTime ;
		public int Damagetick;
		public int heatTime ;
		public int tick1 ;
		public int frostTime ;
		public int randseed;
		//not property:
		public Random rand;
		public World lastknownworld;


		public PlayerSettings(){
			this.setrandrandomly();

		}
		public void changeseed(int Seed){
			randseed = Seed;
			// The generator can be rebuilt from randseed alone, but its position in the sequence
			// is not kept, so after put it starts over from the seed.
			rand = new Random(randseed);
		}
		public void setrandrandomly(){
			changeseed(randgen.nextInt());
		}
		public String[] get(){
			// The index order here must match the indices read by put.
			String[] got= new String[6];
			got[0]=""+oldWorldTime;
			got[1]=""+Damagetick;
			got[2]=""+heatTime ;
			got[3]=""+tick1 ;
			got[4]=""+frostTime ;
			got[5]=""+randseed;
			return got;
		}
		// Returns true if the values could not be parsed.
		public boolean put(String[] ins){
			// Fields are set one at a time, so a bad entry leaves the earlier fields changed and
			// rand untouched. For example, {"5","x",...} sets oldWorldTime to 5 and returns true.
			// An array shorter than six also ends here.
			try{
				oldWorldTime = Long.parseLong(ins[0]);
				Damagetick = Integer.parseInt(ins[1]);
				heatTime = Integer.parseInt(ins[2]);
				tick1 = Integer.parseInt(ins[3]);
				frostTime = Integer.parseInt(ins[4]);
				randseed = Integer.parseInt(ins[5]);
			}catch (Exception e) {
				return true;
			}

			rand = new Random(randseed);
			return false;
		}
		public void setWorld(World newworld) {
			lastknownworld = newworld;
		}

	}
}
