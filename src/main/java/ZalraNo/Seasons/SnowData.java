/*
 * Holds the snow settings kept in one world's "snowLogic" compound. The constructor overwrites a
 * field only when its key is present, so the field initializers, which run before the constructor
 * body, act as defaults for missing keys or a null compound.
 */
package ZalraNo.Seasons;

import java.util.Random;

import net.minecraft.nbt.NBTTagCompound;

	public class SnowData
	{
		SnowData(NBTTagCompound nbt)
		{
			if(nbt != null)
			{
				if(nbt.func_74764_b("logic"))
					logic = nbt.func_74771_c("logic");
				if(nbt.func_74764_b("stack"))
					stack = nbt.func_74767_n("stack");
				if(nbt.func_74764_b("tileLayerM"))
					tilelayerM = nbt.func_74762_e("tileLayerM");
				if(nbt.func_74764_b("onLeaves"))
					onLeaves = nbt.func_74767_n("onLeaves");
				if(nbt.func_74764_b("compress"))
					compress = nbt.func_74767_n("compress");
				if(nbt.func_74764_b("crushPlantsWhenFull"))
					crushPlantsWhenFull = nbt.func_74767_n("crushPlantsWhenFull");
				if(nbt.func_74764_b("onPlants"))
					onPlants = nbt.func_74767_n("onPlants");
				if(nbt.func_74764_b("onHalfSlabs"))
					onHalfSlabs = nbt.func_74767_n("onHalfSlabs");
					
			}
			
			
		}
		/**
		 * Always writes all eight keys; the tile height goes under "tileLayerM", the same spelling
		 * the constructor reads.
		 */
		NBTTagCompound save()
		{
			NBTTagCompound ret = new NBTTagCompound();
			ret.func_74774_a("logic", logic);
			ret.func_74757_a("stack", stack);
			ret.func_74768_a("tileLayerM", tilelayerM);
			ret.func_74757_a("onLeaves", onLeaves);
			ret.func_74757_a("compress", compress);
			ret.func_74757_a("crushPlantsWhenFull", crushPlantsWhenFull);
			ret.func_74757_a("onPlants", onPlants);
			ret.func_74757_a("onHalfSlabs", onHalfSlabs);
			return ret;
		}
		
		private byte logic = 3;
		public int getLogic()
		{return logic;}
		
		private boolean stack = true;
		public boolean getStack()
		{return stack;}
		
		private int tilelayerM = 28;
		public int getMaxTileHeight()
		{return tilelayerM;}
		
		private boolean onLeaves = true;
		public boolean getOnLeaves()
		{return onLeaves;}
		
		private boolean compress = true;
		public boolean getCompress()
		{return compress;}
		
		private boolean crushPlantsWhenFull = true;
		public boolean getCrushPlantsWhenFull()
		{return crushPlantsWhenFull;}
		
		private boolean onPlants = true;
		public boolean getOnPlants()
		{return onPlants;}
		
		private boolean onHalfSlabs = true; 
		public boolean getOnHalfSlabs()
		{return onHalfSlabs;}
		
		/**
		 * rand is not consulted; this returns true for any input.
		 */
		public boolean passesStackChance(Random rand)
		{return true;}
		
	}
