/*
 * Replaces the blocks at ids 2, 31, 59, 78, 79 and 80 with season-aware block instances, then
 * points the matching static fields of Block at those new instances through reflection. Each id's
 * slot in Block.field_71973_m is nulled before the new block with that id is built. The reflective
 * assignments run only after all six instances exist.
 */
package ZalraNo.Seasons.bukkit;

import ZalraNo.Seasons.BlockSeasonCrops;
import ZalraNo.Seasons.BlockSeasonIce;
import ZalraNo.Seasons.BlockSeasonSnow;
import ZalraNo.Seasons.BlockSeasonSnowTile;
import ZalraNo.Seasons.BlockSeasonTallGrass;
import ZalraNo.Seasons.BlockSpringGrass;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.block.BlockGrass;
import net.minecraft.block.BlockTallGrass;

@SideOnly(Side.SERVER)
public class BlockInstaller
{

	public static void InstallBlocks()
	{
		// Clearing the slot first lets the BlockSpringGrass built with id 2 take that slot. Each
		// chained call returns the block, so the result can be cast and kept for the reflection
		// step.
		Block.field_71973_m[2] = null;
		BlockGrass SEASONSgrass = (BlockGrass) (new BlockSpringGrass(2)).func_71848_c(0.6F).func_71884_a(Block.field_71965_g).func_71864_b("grass");
		
    	Block.field_71973_m[31] = null;
        BlockTallGrass SEASONStallgrass = (BlockTallGrass) (new BlockSeasonTallGrass(31)).func_71848_c(0.0F).func_71884_a(Block.field_71965_g).func_71864_b("tallgrass");
        
        Block.field_71973_m[59] = null;
        Block SEASONScrops = (new BlockSeasonCrops(59)).func_71864_b("crops");
        
    	Block.field_71973_m[78] = null;
        Block SEASONSsnow = (new BlockSeasonSnowTile(78)).func_71848_c(0.1F).func_71884_a(Block.field_82509_m).func_71864_b("snow").func_71868_h(0);
        
        Block.field_71973_m[79] = null;
        Block SEASONSice = (new BlockSeasonIce(79)).func_71848_c(0.5F).func_71868_h(3).func_71884_a(Block.field_71974_j).func_71864_b("ice");
        
        Block.field_71973_m[80] = null;
        Block SEASONSblockSnow = (new BlockSeasonSnow(80)).func_71848_c(0.2F).func_71884_a(Block.field_82509_m).func_71864_b("snow");
        
        try {
			// Field names come from string edits: "Block.grass" loses "Block" and then ".",
			// leaving "grass". "Block.blockSnow" becomes "blockSnow", because only the capitalised
			// "Block" matches.
			Block.class.getDeclaredField("Block.grass".replace("Block", "").replace(".", "")).set(null,SEASONSgrass);
	        Block.class.getDeclaredField("Block.tallGrass".replace("Block", "").replace(".", "")).set(null,SEASONStallgrass);
	        Block.class.getDeclaredField("Block.crops".replace("Block", "").replace(".", "")).set(null,SEASONScrops);
	        Block.class.getDeclaredField("Block.snow".replace("Block", "").replace(".", "")).set(null,SEASONSsnow);
	        Block.class.getDeclaredField("Block.ice".replace("Block", "").replace(".", "")).set(null,SEASONSice);
	        Block.class.getDeclaredField("Block.blockSnow".replace("Block", "").replace(".", "")).set(null,SEASONSblockSnow);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		}
	}

}
