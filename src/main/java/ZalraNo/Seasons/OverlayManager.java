/*
 * Single-instance registry of overlay containers that passes render ticks and game ticks to each
 * one, in the order they were added. addOverlay returns the list index, and setOverlayTime later
 * takes that index as its handle. A second construction throws, and getManager returns null until
 * the first one exists.
 */
package ZalraNo.Seasons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class OverlayManager 
{
	private static OverlayManager instance;
	
	public OverlayManager()
	{
		if (instance != null)
			throw new IllegalArgumentException("Seasons: OverlayManager was instantiated twice");
		instance = this;
	}
	
	public static OverlayManager getManager()
	{
		return instance;
	}
	
	public void onRenderTick()
	{
		Iterator<OverlayContainer> iter = Collections.unmodifiableList(overlays).iterator();
		while(iter.hasNext())
			iter.next().onRender();
	}
	
	public void onGameTick()
	{
		Iterator<OverlayContainer> iter = Collections.unmodifiableList(overlays).iterator();
		while(iter.hasNext())
			iter.next().onGameTick();
	}
	
	public void setOverlayTime(int overlay, int time)
	{
		// An index that addOverlay never returned throws IndexOutOfBoundsException.
		overlays.get(overlay).setTime(time);
	}
	
	private ArrayList<OverlayContainer> overlays = new ArrayList<OverlayContainer>();
	
	public int addOverlay(OverlayContainer overlay)
	{
		int ret = overlays.size();
		overlays.add(overlay);
		
		return ret;
	}
}
