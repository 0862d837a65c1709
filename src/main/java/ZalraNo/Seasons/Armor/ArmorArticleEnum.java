package ZalraNo.Seasons.Armor;

/**An enumerator for the armor slots so that the return from the damagemultiplier function is meaningful and nice to work with.*/
public enum ArmorArticleEnum
{
	/**
	 * Numbers are armor inventory indexes, from boots at 0 up to helmet at 3.
	 */
	Helmet(3),
	ChestPlate_Saddle(2),
	Leggings(1),
	Boots(0);
	
	private int armorSlot;
	
	private ArmorArticleEnum(int slot)
	{
		armorSlot = slot;
	}
	
	public int getArmorSlot()
	{
		return armorSlot;
	}
}
