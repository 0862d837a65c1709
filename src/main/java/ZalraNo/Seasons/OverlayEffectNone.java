/*
 * An effect that does nothing, for overlays that only need to be drawn.
 */
package ZalraNo.Seasons;

public class OverlayEffectNone implements OverlayEffect
{
	@Override
	public void onTick() {}
}
