package ZalraNo.util;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

/**
 * Strategies for spawning something at a WorldlyLocation, each reporting success as a boolean. The
 * block variant floors the coordinates and passes its id, metadata and flags to the world. The
 * entity variant moves its stored entity into the location's world, offsets it on x and z, and
 * returns the world call's result.
 */
public abstract class Spawning {
	public abstract boolean trySpawn(WorldlyLocation place);
	
	public static class BlockSpawning extends Spawning {
		
		/**
		 * Passed unchanged to the world's func_72832_d.
		 */
		int blockID; int metadata; int flags;

		public BlockSpawning(int id, int meta, int flags) {
			this.blockID = id;
			this.metadata = meta;
			this.flags = flags;
		}
		
		@Override
		public boolean trySpawn(WorldlyLocation place) {
			// The block is the one the point lies in, so -0.5 becomes -1.
			return place.world.func_72832_d(MathHelper.func_76128_c(place.fx), MathHelper.func_76128_c(place.fy), MathHelper.func_76128_c(place.fz), blockID, metadata, flags);
		}
		
	}
	
	public static class EntitySpawning extends Spawning {
		
		/**
		 * The same Entity instance is repositioned on every call.
		 */
		Entity spawn;
		boolean centerspawn;
		
		public EntitySpawning(Entity entity, boolean center){
			this.spawn = entity;
			this.centerspawn = center;
		}
		
		public boolean trySpawn(WorldlyLocation place){
			// Offsets come from the world's own Random.
			Random rand = place.world.field_73012_v;
			spawn.field_70165_t = place.fx;
			spawn.field_70163_u = place.fy;
			spawn.field_70161_v = place.fz;
			spawn.field_70170_p = place.world;
			// Centred mode adds 0.5 to x and z, so integer location 3, 7 becomes 3.5, 7.5;
			// otherwise each offset is a random value in [0, 1). Y is never offset.
			if(centerspawn){
				spawn.field_70165_t += 0.5;
				spawn.field_70161_v += 0.5;
			} else {
				spawn.field_70165_t += rand.nextDouble();
				spawn.field_70161_v += rand.nextDouble();
			}
			// The adjusted coordinates are passed to func_70107_b before the entity is handed to
			// func_72838_d, whose result is returned.
			spawn.func_70107_b(spawn.field_70165_t, spawn.field_70163_u, spawn.field_70161_v);
			return place.world.func_72838_d(spawn);
		}
	}
}
