/*
 * Returns true only when the username equals one fixed name; null gives false.
 */
package ZalraNo.Seasons;

public class PListener
{
	public static boolean isZalraNo(String username)
	{
		return "ZalraNo".equals(username);
	}
}
