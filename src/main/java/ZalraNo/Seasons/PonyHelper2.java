/*
 * Each query looks up a class by name through reflection, and any failure (a missing class, method
 * or field) becomes false or null rather than an exception. getPonyData gets an object from a
 * static getPony method, and the is- methods read that object's public fields by name through
 * read.
 */
package ZalraNo.Seasons;

import net.minecraft.entity.player.EntityPlayer;

/**
 * Reads the optional MineLP pony mod through reflection, so the mod runs without it.
 */
public class PonyHelper2
{
	private static final String ponyClass = "minelp.Pony";

	public static boolean MineLP_Installed()
	{
		try
		{
			Class.forName(ponyClass);
			return true;
		}
		catch (Throwable e)
		{
			return false;
		}
	}

	/**
	 * Null when MineLP has no data for the player.
	 */
	public static Object getPonyData(EntityPlayer player)
	{
		try
		{
			// The class and method are looked up again on every call, and invoke gets a null
			// receiver because getPony is static.
			return Class.forName(ponyClass).getMethod("getPony", EntityPlayer.class).invoke(null, player);
		}
		catch (Throwable e)
		{
			return null;
		}
	}

	private static Object read(Object ponyData, String field)
	{
		try
		{
			// A null ponyData throws NullPointerException here, which the catch turns into null,
			// so every is- method returns false for it.
			return ponyData.getClass().getField(field).get(ponyData);
		}
		catch (Throwable e)
		{
			return null;
		}
	}

	public static boolean isPony_Skin(Object ponyData)
	{
		return Boolean.TRUE.equals(read(ponyData, "isPonySkin"));
	}

	public static boolean isPony(Object ponyData)
	{
		Object race = read(ponyData, "race");
		return race != null && ((Integer) race).intValue() != 0;
	}

	public static boolean isMale(Object ponyData)
	{
		// Comparing from the Integer side makes a null or non-Integer field come out false instead
		// of throwing.
		return Integer.valueOf(1).equals(read(ponyData, "gender"));
	}

	public static boolean isPegasus(Object ponyData)
	{
		return Integer.valueOf(2).equals(read(ponyData, "race"));
	}
}
