/*
 * Gives vine color values through a shared instance: a fixed color from ColorizerFoliage, or a
 * value the world looks up for a column.
 */
package ZalraNo.apiCollections;

import net.minecraft.world.ColorizerFoliage;
import net.minecraft.world.IBlockAccess;

public class Coloring
{
	public static Coloring instance=new Coloring();
	
    public int getBlockColor_vine(IBlockAccess world, int x, int y, int z)
    {
        return ColorizerFoliage.func_77468_c();
    }

    public int colorMultiplier_vine(IBlockAccess world, int x, int y, int z) 
    {
        // Only x and z reach the world lookup, so y has no effect on the result.
        return world.func_72807_a(x, z).func_76726_l();
    }
}
