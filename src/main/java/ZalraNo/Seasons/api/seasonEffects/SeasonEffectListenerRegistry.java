/*
 * Holds one shared registry with a 3 by 3 table of listener lists, indexed by classification
 * ordinal and then order ordinal. Registering adds to one list and allows duplicates.
 * pleaseCallThisWhenAllModsAreLoaded drops the whole table unless _DoNotCallThis ran first. Once
 * the table is dropped, listeners is null, so a later registration throws NullPointerException.
 */
package ZalraNo.Seasons.api.seasonEffects;

import java.util.ArrayList;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class SeasonEffectListenerRegistry {
	private SeasonEffectListenerRegistry() {
		// Both sizes are 3, matching the three constants in each enum.
		listeners = new ArrayList[typecount][placecount];
		for(int cur = 0; cur < typecount; cur++) {
			for(int cur2 = 0; cur2 < typecount; cur2++) {
				listeners[cur][cur2] = new ArrayList<SeasonDamageListener>();
			}
		}
	}
	public void _DoNotCallThis() {
		SeasonsModIsListening = true;
	}
	public void registerSeasonDamageListener(SeasonDamageListener listener) {
		// For example, a potion listener with order Late goes into listeners[1][2].
		listeners[listener.getClassification().ordinal()][listener.getListeningOrder().ordinal()].add(listener);
	}
	
	public void pleaseCallThisWhenAllModsAreLoaded() {
		if(listeners == null) return;
		// The table is kept only when _DoNotCallThis has run first.
		if(SeasonsModIsListening) return;
		for(ArrayList<SeasonDamageListener>[] part : listeners) {
			for(ArrayList<SeasonDamageListener> subpart : part) {
				subpart.clear();
				subpart = null;
			}
			part = null;
		}
		listeners = null;
	}
	
	public double getProtectionValue(World world, EntityLiving mobile, boolean frost) {
		Object[] data = new Object[typecount];
		data[0] = new Object[4];
		data[1] = mobile.func_70651_bq();
		data[2] = null;
		
		
		
		
		return 0;
	}
	
	private ArrayList<SeasonDamageListener>[][] listeners;
	private int typecount = 3, placecount = 3;
	private boolean SeasonsModIsListening;
	
	
	
	public static SeasonEffectListenerRegistry instance = new SeasonEffectListenerRegistry();
}
