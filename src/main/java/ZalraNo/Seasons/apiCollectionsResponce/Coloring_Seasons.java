/*
 * Overrides vine coloring. The block color is the fixed value from ColorizerFoliage.func_77468_c,
 * and the multiplier comes from the object world.func_72807_a returns for x, z. Building one makes
 * it the shared instance.
 */
package ZalraNo.Seasons.apiCollectionsResponce;

import ZalraNo.apiCollections.Coloring;

import net.minecraft.world.ColorizerFoliage;
import net.minecraft.world.IBlockAccess;

public class Coloring_Seasons extends Coloring {

	public Coloring_Seasons() {
		instance = this;
	}

	@Override
	public int getBlockColor_vine(IBlockAccess world, int x, int y, int z) {
		return ColorizerFoliage.func_77468_c();
	}

	@Override
	public int colorMultiplier_vine(IBlockAccess world, int x, int y, int z) {
		return world.func_72807_a(x, z).func_76726_l();
	}

}
