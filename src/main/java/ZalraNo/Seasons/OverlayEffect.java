/*
 * Per-tick action that an overlay container runs while its countdown is above zero.
 */
package ZalraNo.Seasons;

public interface OverlayEffect
{
	public void onTick();
}
