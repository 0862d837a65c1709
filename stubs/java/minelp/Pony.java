// Stand-in for the optional MineLP pony mod (outside code, not served anywhere): only the pony data
// that ZalraNo.Seasons.PonyHelper2 reads through reflection, kept per player name.
package minelp;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;

public class Pony
{
	public static final Map<String, Pony> ponies = new HashMap<String, Pony>();

	public boolean isPonySkin;
	/** 0 human, 1 earth pony, 2 pegasus, 3 unicorn */
	public int race;
	/** 0 mare, 1 stallion */
	public int gender;

	public static Pony getPony(EntityPlayer player)
	{
		return ponies.get(player.field_71092_bJ);
	}
}
