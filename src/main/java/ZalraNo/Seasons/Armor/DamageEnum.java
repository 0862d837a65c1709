package ZalraNo.Seasons.Armor;

/**An enumerator for the types of damage possible with this mod so that the return from the damagemultiplier function is meaningful and nice to work with.*/
public enum DamageEnum
{
	/**
	 * Heat versus cold damage, passed to every ArmorCheck to choose its multiplier.
	 */
	HeatBurn,
	ColdFrost;
}
