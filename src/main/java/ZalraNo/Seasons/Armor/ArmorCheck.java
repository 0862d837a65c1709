package ZalraNo.Seasons.Armor;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**An interface to be implemented in order to allow item types to adjust the weather damage to the player.
 * <br> Note; several of these may be in action simultaneously, and their results are multiplied together.*/
public interface ArmorCheck
{
	/**This function is for any item which may do the armor job.
	 * @param damageType the type of damage taken (hot vs cold).
	 * @param article the piece of armor for this.
	 * @param player the player.
	 * @param stack the Item in this player's corresponding armor slot.
	 * @return the amount to multiply the damage by*/
	float ArticleProtection_Weather(DamageEnum damageType, ArmorArticleEnum article, EntityPlayer player, ItemStack stack);
}
