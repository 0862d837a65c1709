package ZalraNo.Seasons.Armor;

import java.util.Iterator;
import java.util.LinkedList;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**This class keeps track of objects registered as checkers for weather damage protection.*/
public class ArmorCheckListOrganizer
{
	private static LinkedList<ArmorCheck> listeners = new LinkedList<ArmorCheck>();
	
	/**
	 * @param add object to be added to the list of damage protection checkers.*/
	public static void addArmorCheck(ArmorCheck add)
	{
		listeners.add(add);
	}
	

	/**
	 * @param damagetype the enumerator corresponding to the hot or cold damage type
	 * @param article the article enumerator to know which slot to look at
	 * @param player player
	 * @return the product of all registered checkers' multipliers, to be multiplied by the original amount of damage
	 */
	public static float getDamageMultiplier(DamageEnum damagetype, ArmorArticleEnum article, EntityPlayer player)
	{
		// Starts at 1, so with no checkers the damage is unchanged.
		double ret = 1;
		ItemStack itemstack = player.field_71071_by.field_70460_b[article.getArmorSlot()];
		Iterator<ArmorCheck> iter = listeners.iterator();
		// Stops once the product reaches zero, since nothing can change it then; later checkers
		// are not called.
		while(iter.hasNext() && ret != 0)
		{
			ret *= iter.next().ArticleProtection_Weather(damagetype, article, player, itemstack);
		}
		return (float) ret;
	}
	
	

}
