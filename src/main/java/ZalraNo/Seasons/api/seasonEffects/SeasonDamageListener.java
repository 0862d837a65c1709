/*
 * Listener filed in the registry by classification and order, returning an avoid value for a mob
 * from a frost flag and armor data.
 */
package ZalraNo.Seasons.api.seasonEffects;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public interface SeasonDamageListener {
	public AvoidEnums.AvoidClassification getClassification();
	public AvoidEnums.ListenerOrder getListeningOrder();
	public double getAvoid(World world, EntityLiving mobile, boolean frost, Object... armor);
}
