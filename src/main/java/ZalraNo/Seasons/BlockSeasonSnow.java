/*
 * Snow block whose random tick only calls BlockSnowBlock's, so it behaves like its parent under
 * its own block id.
 */
package ZalraNo.Seasons;

import java.util.Random;

import net.minecraft.block.BlockSnowBlock;
import net.minecraft.world.World;

public class BlockSeasonSnow extends BlockSnowBlock
{
	public BlockSeasonSnow(int blockIDNumber) 
	{
		super(blockIDNumber);
	}
	
	/**
     * Ticks the block if it's been scheduled
     */
    public void func_71847_b(World world, int x, int y, int z, Random random)
    {
    	super.func_71847_b(world, x, y, z, random);
    }

}
