/*
 * Layered snow tile whose layer count is metadata & 7 plus one, so eight layers fill a block.
 * Neighbour changes and random ticks both run snowCompression: it merges a tile above into the one
 * below, drops tiles into empty space, and, per SnowData, crushes a flower under a full tile.
 * Random ticks first melt one top layer in spring or summer outside cold biomes. func_71930_b
 * decides, by SnowData.getLogic(), whether a tile may stay. The find, add and remove helpers walk
 * a vertical column of stacked tiles.
 */
package ZalraNo.Seasons;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFlower;
import net.minecraft.block.BlockHalfSlab;
import net.minecraft.block.BlockSnow;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;

public class BlockSeasonSnowTile extends BlockSnow
{
	public BlockSeasonSnowTile(int blockIDNumber) 
	{
		super(blockIDNumber);
	}
	
	@Override
    public void func_71863_a(World world, int x, int y, int z, int neighborID)
    {
        // The result of func_72124_n, which here always returns true, is ignored, so compression
        // always follows a neighbour change.
        this.func_72124_n(world, x, y, z);
        Random random = world.field_73012_v;
	    Seasons_WorldData.WorldSettings wDat = SeasonsMod.proxy.worldData.getSettings(world);

        snowCompression(world, x, y, z, random, wDat);
    }

    
    boolean func_72124_n(World world, int x, int y, int z)
    {
    	return true;
    }
    
    
    /**
     * Compresses stacked snow tiles downward and crushes any plant under a full snow tile,
     * depending on the world's snow settings.
     */
    private void snowCompression(World world, int x, int y, int z, Random random, Seasons_WorldData.WorldSettings wDat)
    {
    	int belowID;
    	// Compression runs only while the position still holds this tile and SnowData allows
    	// compressing.
    	if (this.isSnowTile(world, x, y, z)){
    		SnowData sDat = SeasonsMod.proxy.worldData.getSettings(world).sDat;
    		
    		if (sDat.getCompress())
    		{
	    		this.pullDown(world, x, y, z);
	    		belowID = world.func_72798_a(x, y - 1, z);
	    		// The second pull handles a tile or an empty entry below. If below is empty,
	    		// pullDown treats it as zero layers and moves this whole tile down one block.
	    		if (belowID == this.field_71990_ca || Block.field_71973_m[belowID] == null)
	    		{
	    			this.pullDown(world, x, y - 1, z);
	    		}
	    		if (sDat.getCrushPlantsWhenFull())
	    		{
		    		this.tryCrushPlantBelow(world, x, y, z);
	    		}
    		}
    	}
	}
    
    /**
     * Moves layers from the tile at y+1 into position y. Nothing happens if y is full, or is
     * neither this tile nor passable. For example, lower 5 and upper 6 give 11: y becomes 8 layers
     * (meta 7) and y+1 keeps 3 (meta 2). If nothing remains above, y+1 is set to id 0. Both
     * positions then notify neighbours.
     */
    private void pullDown(World world, int x, int y, int z)
    {	
    	int lower = 0;
    	if (world.func_72798_a(x, y, z) == this.field_71990_ca)
    	{
    		lower = (world.func_72805_g(x, y, z) & 7) + 1;
    	}
    	else if (!this.canGoThrough(world, x, y, z))
    	{
    		return;
    	}
    		
    	boolean imfull = (lower == 8);
    	if (imfull)
    		return;
    	
    	int aboveID = world.func_72798_a(x, y + 1, z);
    	if (aboveID == this.field_71990_ca)
    	{
    		int upper = (world.func_72805_g(x, y + 1, z) & 7) + 1;
    		int lowerNew = lower + upper;
    		
    		int upperNew = 0;
    		if (lowerNew > 8)
    		{
    			upperNew = lowerNew - 8;
    			lowerNew = 8;
    		}
    		
    		if (upperNew == 0)
    		{
    			world.func_72832_d(x, y + 1, z, 0, 0, 2);
    		}
    		else
    		{
    			world.func_72832_d(x, y + 1, z, this.field_71990_ca, upperNew - 1, 2);
    		}
    		world.func_72832_d(x, y, z, this.field_71990_ca, lowerNew - 1, 2);
    		world.func_72898_h(x, y + 1, z, this.field_71990_ca);
    		world.func_72898_h(x, y, z, this.field_71990_ca);
    	}
    	
    	return;
    }
    
    /**
     * Only a full tile sitting on a BlockFlower moves down. The flower is replaced with a full
     * tile (meta 7), and the old position is cleared.
     */
    private boolean tryCrushPlantBelow(World world, int x, int y, int z)
    {
    	if (world.func_72798_a(x, y, z) != this.field_71990_ca)
    		return false;
    	int layers = (world.func_72805_g(x, y, z) & 7) + 1;
    	boolean imfull = (layers == 8);
    	if (!imfull)
    		return false;
    	
    	Block below = Block.field_71973_m[world.func_72798_a(x, y - 1, z)];
    	
    	if (below == null || !(below instanceof BlockFlower))
    		return false;
    	
    	world.func_72832_d(x, y - 1, z, this.field_71990_ca, layers - 1, 2);
    	world.func_72832_d(x, y, z, 0, 0, 2);
		world.func_72898_h(x, y, z, this.field_71990_ca);
		world.func_72898_h(x, y - 1, z, this.field_71990_ca);
    	return true;
    }
    
    public boolean isSnowTile(World world, int x, int y, int z)
    {
    	return world.func_72798_a(x, y, z) == this.field_71990_ca;
    }

    boolean canGoThrough(World world, int x, int y, int z)
    {
    	int blockID = world.func_72798_a(x, y, z);
		return (Block.field_71973_m[blockID] == null || Block.field_71973_m[blockID].isAirBlock(world, x, y, z));
    }
    
    /**
     * Works on the top tile of the column. A single-layer tile (meta 0) is removed; otherwise one
     * layer is taken off.
     */
    private void removeTopLayer(World world, int x, int y, int z)
    {
    	int top = findTopOfSnow(world, x, y, z);
    	int meta = world.func_72805_g(x, top, z) & 7;
    	if (meta == 0)
    	{
        	world.func_94571_i(x, top, z);
    	}
    	else
    	{
    		world.func_72921_c(x, top, z, meta - 1, 2);
    	}
    }
    
    /**
     * this returns true if it adds a layer; false if the top tile is full and there is no room above it
     */
    private boolean addTopLayer(World world, int x, int y, int z)
    {
    	// Fills the top tile first. When it is full, a new tile is placed above only if the Block
    	// array entry there is null, using func_94575_c with no metadata given.
    	int top = findTopOfSnow(world, x, y, z);
    	int meta = world.func_72805_g(x, top, z) & 7;
       	if (meta == 7)
    	{
       		if (Block.field_71973_m[world.func_72798_a(x, top + 1, z)] != null) 
       			return false;
       		world.func_94575_c(x, top + 1, z, this.field_71990_ca);
       		return true;
    	}
    	else
    	{
    		world.func_72921_c(x, top, z, meta + 1, 2);
    		return true;
    	}
    }
    
    /**
     * This returns the Y value of the top layer
     */
    public int findTopOfSnow(World world, int x, int y, int z)
    {
    	// Scans upward from y+1 while tiles continue, capped by the provider height, and returns
    	// the last tile's y. If y+1 is not a tile, y itself is returned.
    	int cur = y + 1;
    	int height = world.field_73011_w.getHeight();
    	while (cur < height && world.func_72798_a(x, cur, z) == this.field_71990_ca)
    	{
    		cur ++;
    	}
    	return cur - 1;
    }
    
    /**
     * This returns the number of layers of snow (1 block is 8 layers)
     */
    public int findSnowDepth(World world, int x, int y, int z)
    {
    	// Counts layers downward from y inclusive, then upward from y+1. For example, meta 7 at y
    	// and meta 2 at y+1 give 8 + 3 = 11. Metadata here is not masked with 7.
    	int depth = 0;
    	int move = y;
    	while (world.func_72798_a(x, move, z) == this.field_71990_ca)
    	{
    		depth += world.func_72805_g(x, move, z) + 1;
    		move --;
    	}
    	move = y + 1;
    	while (world.func_72798_a(x, move, z) == this.field_71990_ca)
    	{
    		depth += world.func_72805_g(x, move, z) + 1;
    		move ++;
    	}

    	return depth;
    }

    /**
     * Ticks the block if it's been scheduled
     * Handle all the "thaw" stuff
     */
    public void func_71847_b(World world, int x, int y, int z, Random random)
    {
    	super.func_71847_b(world, x, y, z, random);
	    Seasons_WorldData.WorldSettings wDat = SeasonsMod.proxy.worldData.getSettings(world);
                
            // Melting needs seasons on, spring or summer, and SpringDefrost. Either func_72957_l
            // above being at least 14 or canSeeTheSky is enough.
            if (!wDat.NoSeason && (wDat.currentSeason.equals("Spring") || wDat.currentSeason.equals("Summer")) && wDat.SpringDefrost)
            {
            	BiomeGenBase biomegen = world.field_73011_w.getBiomeGenForCoords(x, z);
            	String biomename = biomegen.field_76791_y;
            	
            	if (!wDat.cold_biomes.contains(biomename))
	            {
		            if (world.func_72957_l(x, y + 1, z) >= 14 || SeasonsMod.canSeeTheSky(world, x, y, z))
		            {
	                    this.removeTopLayer(world, x, y, z);
		            }
	            }
            }
        
    	// Compression runs on every random tick, after any melting.
    	snowCompression(world, x, y, z, random, wDat);
    }
    
    /**
     * Can this block stay at this position.  Similar to canPlaceBlockAt except gets checked often with plants.
     */
    public boolean func_71930_b(World world, int x, int y, int z)
    {
		SnowData sDat = SeasonsMod.proxy.worldData.getSettings(world).sDat;
    	// Logic 1 and any value other than 0, 2 or 3 use the superclass rule. Logics 0 and 2
    	// accept a full tile below. Both accept blocks where func_71926_d holds and the material's
    	// func_76230_c is true. Logic 2 also accepts leaves outright, while logic 0 puts leaves
    	// through the material check.
    	int logic = sDat.getLogic();
    	if (logic == 1)
    	{
    		return super.func_71930_b(world, x, y, z);
    	}
    	int belowID = world.func_72798_a(x, y - 1, z);
    	Block block = Block.field_71973_m[belowID];
    	switch (logic)
    	{
	    	case 0:
	    		if (block == null)
	    			return false;
				if (belowID == this.field_71990_ca && (world.func_72805_g(x, y - 1, z) & 7) == 7)
					return true;
				if (block.isLeaves(world, x, y - 1, z) || block.func_71926_d())
					return world.func_72803_f(x, y - 1, z).func_76230_c();
	    		return false;
    		case 2:
    			if (block == null)
    				return false;
    			if (belowID == this.field_71990_ca && (world.func_72805_g(x, y - 1, z) & 7) == 7)
    				return true;
    			if (block.isLeaves(world, x, y - 1, z))
    				return true;
    			if (block.func_71926_d())
    				return world.func_72803_f(x, y - 1, z).func_76230_c();
    			//other blocks that are not opaque cubes can't hold snow
    			return false;
    		// Logic 3 reads every choice from SnowData: stacking, leaves, flowers, half slabs and
    		// the maximum height.
    		case 3:
    			if (block == null)
    				return false;
    			if (belowID == this.field_71990_ca)
    			{
	    			int maxHeight = sDat.getMaxTileHeight();
	    			// Depth is counted in layers from the tile below. For example, with
	    			// getMaxTileHeight 16, two full tiles below give 16, so the tile may not stay.
	    			int depth = findSnowDepth(world, x, y - 1, z);
	    			if (depth >= maxHeight)		//can't stack over max height
	    				return false;
	    			// With stacking on, a tile may rest on a partial tile, subject to the stack
	    			// chance. With stacking off, only a full tile below holds it.
	    			if (sDat.getStack() )		//can stack
	    			{
	    				if (sDat.passesStackChance(world.field_73012_v))
	    					return true;
	    				return false;
	    			}
	    			//can't stack
	    			if ((world.func_72805_g(x, y - 1, z) & 7) == 7)
	    				return true;
	    			return false;
    			}
    			if (block.isLeaves(world, x, y - 1, z))
    				return sDat.getOnLeaves();
    			if (block instanceof BlockFlower)
    				return sDat.getOnPlants();
    			if (block instanceof BlockHalfSlab && sDat.getOnHalfSlabs())
    				return true;
    			if (block.func_71926_d())
    				return world.func_72803_f(x, y - 1, z).func_76230_c();
    			return false;
    	}
    	return super.func_71930_b(world, x, y, z);
    }
    
    /**
     * Works one block above y. An existing tile there gets a layer added to its column. Otherwise
     * a new tile is placed only when getOnPlants is set and that position's Block entry is null.
     */
    protected boolean tryPlaceOnPlant(World world, int x, int y, int z, SnowData sDat)
    {
    	y ++;
    	int ontopID = world.func_72798_a(x, y, z);
    	if (ontopID == this.field_71990_ca)
    	{
    		return addTopLayer(world, x, y, z);
    	}
    	if (sDat.getOnPlants() && Block.field_71973_m[ontopID] == null)
    		return world.func_94575_c(x, y, z, this.field_71990_ca);
    	return false;
    }
}
