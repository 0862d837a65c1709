/*
 * Contract for a per-tick effect on one entity type, given a winter flag.
 */
package ZalraNo.Seasons.api.seasonEffects;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public interface IEntity_SeasonalEffect {
	public Class<? extends Entity> getEntityType();
	public void SeasonalEffect_everyTick(World world, Entity mob, boolean winter);
}
