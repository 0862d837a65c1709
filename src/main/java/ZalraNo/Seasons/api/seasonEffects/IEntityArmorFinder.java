/*
 * Contract for reporting the armor items of entities whose class it accepts.
 */
package ZalraNo.Seasons.api.seasonEffects;

import net.minecraft.entity.EntityLiving;
import net.minecraft.item.Item;

public interface IEntityArmorFinder {
	Item[] getArmor(EntityLiving entity);
	boolean doesEntityApply(Class<? extends EntityLiving> entity);
}
