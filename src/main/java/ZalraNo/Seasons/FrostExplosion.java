/*
 * Replaces the explosion's block and entity handling with a frost variant. func_77278_a casts rays
 * from the centre to collect positions into field_77281_g, then damages and pushes nearby
 * entities. func_77279_a walks those positions, replaces Block.field_71943_B and
 * Block.field_71942_A with Block.field_72036_aT, clears Block.field_72067_ar, and places
 * Block.field_72037_aS on air above solid ground. func_77278_a has to run first because it fills
 * field_77281_g. It doubles field_77280_f while it runs and restores it before returning, so
 * func_77279_a sees the original size.
 */
package ZalraNo.Seasons;

import ZalraNo.util.RandomUtility;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFluid;
import net.minecraft.enchantment.EnchantmentProtection;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.ChunkPosition;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

public class FrostExplosion extends Explosion
{
	
    /**
     * Takes the centre from the exploder's field_70165_t, field_70163_u and field_70161_v, so
     * exploder must not be null for this constructor.
     */
    public FrostExplosion(World world, Entity exploder, float size)
    {
        super(world, exploder, exploder.field_70165_t, exploder.field_70163_u, exploder.field_70161_v, size);
        // The world is also kept in this class's own field_77287_j, which both overriding methods
        // read.
        field_77287_j = world;
    }

    public FrostExplosion(World world, Entity exploder, double x, double y, double z, float size)
    {
    	super(world, exploder, x, y, z, size);
    	field_77287_j = world;
    }
    
    /**
     * The number of grid points along each cube edge. Of the 32 × 32 × 32 grid, 32³ − 30³ = 5768
     * points lie on the surface, and each of them gives one ray.
     */
    private int field_77289_h = 32;
    /**
     * Separate from the world's random, which only the ray strengths use; this one drives the snow
     * chance.
     */
    private Random field_77290_i = new Random();
    private World field_77287_j;

    /**
     * Collects the positions reached by the blast and damages and pushes nearby entities
     */
    public void func_77278_a()
    {
    	float explosionSize = field_77280_f;
        HashSet hashset = new HashSet();
        int i;

        // cast rays from the centre towards every point on the surface of a cube
        for (i = 0; i < field_77289_h; ++i)
        {
            for (int j = 0; j < field_77289_h; ++j)
            {
                for (int k = 0; k < field_77289_h; ++k)
                {
                    if (i == 0 || i == field_77289_h - 1 || j == 0 || j == field_77289_h - 1 || k == 0 || k == field_77289_h - 1)
                    {
                        // Maps each index from 0..31 onto -1..1: 0 gives -1, 31 gives 1 and 15
                        // gives about -0.03. Dividing by length then turns the result into a unit
                        // direction.
                        double dirX = i / (field_77289_h - 1.0F) * 2.0F - 1.0F;
                        double dirY = j / (field_77289_h - 1.0F) * 2.0F - 1.0F;
                        double dirZ = k / (field_77289_h - 1.0F) * 2.0F - 1.0F;
                        double length = Math.sqrt(dirX * dirX + dirY * dirY + dirZ * dirZ);
                        dirX /= length;
                        dirY /= length;
                        dirZ /= length;
                        // Each ray starts with between 0.7 and 1.3 times the explosion size.
                        float strength = field_77280_f * (0.7F + field_77287_j.field_73012_v.nextFloat() * 0.6F);
                        double posX = field_77284_b;
                        double posY = field_77285_c;
                        double posZ = field_77282_d;

                        // Each 0.3-block step costs 0.225 strength. With size 4 and a factor of
                        // 1.0, a ray in open air runs about 18 steps, which reaches roughly 5
                        // blocks out.
                        for (float step = 0.3F; strength > 0.0F; strength -= step * 0.75F)
                        {
                            int blockX = MathHelper.func_76128_c(posX);
                            int blockY = MathHelper.func_76128_c(posY);
                            int blockZ = MathHelper.func_76128_c(posZ);
                            int blockId = field_77287_j.func_72798_a(blockX, blockY, blockZ);

                            if (blockId > 0)
                            {
                                // Any non-air block costs (100 + 0.3) × 0.3 = 30.09 strength. A
                                // ray therefore ends at the first non-air block and does not
                                // record it, unless its strength was above 30.09, which needs a
                                // size above about 23.
                                float resistance = 100.0F;
                                strength -= (resistance + 0.3F) * step;
                            }

                            // When field_77283_e is set, its func_96091_a must also accept the
                            // position before it is recorded.
                            if (strength > 0.0F && (field_77283_e == null || field_77283_e.func_96091_a(this, field_77287_j, blockX, blockY, blockZ, blockId, strength)))
                            {
                                // The HashSet drops any position reached by more than one ray.
                                hashset.add(new ChunkPosition(blockX, blockY, blockZ));
                            }

                            posX += dirX * step;
                            posY += dirY * step;
                            posZ += dirZ * step;
                        }
                    }
                }
            }
        }

        field_77281_g.addAll(hashset);
        // Entities are affected out to twice the radius used for blocks, and the size is put back
        // at the end of the method.
        field_77280_f *= 2.0F;
        int minX = MathHelper.func_76128_c(field_77284_b - field_77280_f - 1.0D);
        int maxX = MathHelper.func_76128_c(field_77284_b + field_77280_f + 1.0D);
        int minY = MathHelper.func_76128_c(field_77285_c - field_77280_f - 1.0D);
        int maxY = MathHelper.func_76128_c(field_77285_c + field_77280_f + 1.0D);
        int minZ = MathHelper.func_76128_c(field_77282_d - field_77280_f - 1.0D);
        int maxZ = MathHelper.func_76128_c(field_77282_d + field_77280_f + 1.0D);
        List list = field_77287_j.func_72839_b(field_77283_e, AxisAlignedBB.func_72332_a().func_72299_a(minX, minY, minZ, maxX, maxY, maxZ));
        Vec3 center = field_77287_j.func_82732_R().func_72345_a(field_77284_b, field_77285_c, field_77282_d);

        for (int index = 0; index < list.size(); ++index)
        {
            Entity entity = (Entity)list.get(index);
            if (entity.equals(field_77283_e))
            {
                entity.func_70097_a(DamageSource.func_76354_b(entity, field_77283_e), 2.0F);
                entity.func_70097_a(DamageSource.func_94539_a(this), 2.0F);
                entity.func_70097_a(DamageSource.func_76365_a((EntityPlayer) entity), 2.0F);
            }

            // Only entities within the doubled size are affected; the ratio is 0 at the centre and
            // 1 at the edge.
            double distanceRatio = entity.func_70011_f(field_77284_b, field_77285_c, field_77282_d) / field_77280_f;

            if (distanceRatio <= 1.0D)
            {
                double dx = entity.field_70165_t - field_77284_b;
                double dy = entity.field_70163_u + entity.func_70047_e() - field_77285_c;
                double dz = entity.field_70161_v - field_77282_d;
                double distance = MathHelper.func_76133_a(dx * dx + dy * dy + dz * dz);

                // Skips an entity whose eye point sits exactly at the centre, because no direction
                // can be formed there.
                if (distance != 0.0D)
                {
                    dx /= distance;
                    dy /= distance;
                    dz /= distance;
                    double exposure = field_77287_j.func_72842_a(center, entity.field_70121_D);
                    double impact = (1.0D - distanceRatio) * exposure;
                    // Example: a size of 2 doubled to 4, with ratio 0.5 and exposure 1, gives
                    // impact 0.5 and damage (0.25 + 0.5) / 2 × 4 × 4 + 1 = 7.
                    double damage = (impact * impact + impact) / 2.0D * 4.0F * field_77280_f + 1.0F;
                    
                    // the damage is split between three sources
                    entity.func_70097_a(DamageSource.func_76354_b(entity, field_77283_e), (int) damage/2);
                    // The cast applies before the division. With damage 7, the three sources deal
                    // 3, then 2 out of the remaining 4, then the last 2, for a total of 7. With
                    // 7.5 the total is also 7, because fractions are dropped.
                    damage = damage - (int) damage/2;
                    entity.func_70097_a(DamageSource.func_94539_a(this), (int) damage/2);
                    damage = damage - (int) damage/2;
                    entity.func_70097_a(DamageSource.func_76365_a((EntityPlayer) field_77283_e), (int) damage);
                    
                    // The knockback amount comes from impact through
                    // EnchantmentProtection.func_92092_a and is applied along the unit direction.
                    double knockback = EnchantmentProtection.func_92092_a(entity, impact);
                    entity.field_70159_w += dx * knockback;
                    entity.field_70181_x += dy * knockback;
                    entity.field_70179_y += dz * knockback;

                    if (entity instanceof EntityPlayer)
                    {
                        // Players also get an entry in the map returned by func_77277_b, holding
                        // the push vector scaled by impact.
                        func_77277_b().put((EntityPlayer) entity, field_77287_j.func_82732_R().func_72345_a(dx * impact, dy * impact, dz * impact));
                    }
                }
            }
        }

        // Restoring the size here means the snow chance in func_77279_a is based on the original
        // value rather than the doubled one.
        field_77280_f = explosionSize;
    }

    /**
     * Turns water into ice and scatters snow around the blast
     */
    public void func_77279_a(boolean spawnParticles)
    {
        // The first pass converts the matched blocks across every position before any snow is
        // placed.
        Iterator iterator = field_77281_g.iterator();

        while (iterator.hasNext())
        {
            ChunkPosition chunkposition = (ChunkPosition)iterator.next();
            int x = chunkposition.field_76930_a;
            int y = chunkposition.field_76928_b;
            int z = chunkposition.field_76929_c;
            int blockId = field_77287_j.func_72798_a(x, y, z);

            if (blockId > 0)
            {
                Block block = Block.field_71973_m[blockId];

                if (block == Block.field_71943_B || block == Block.field_71942_A)
                {
                    field_77287_j.func_94575_c(x, y, z, Block.field_72036_aT.field_71990_ca);
                }
            }
        }

        iterator = field_77281_g.iterator();

        while (iterator.hasNext())
        {
            ChunkPosition chunkposition = (ChunkPosition)iterator.next();
            int x = chunkposition.field_76930_a;
            int y = chunkposition.field_76928_b;
            int z = chunkposition.field_76929_c;
            int blockId = field_77287_j.func_72798_a(x, y, z);
            
            
    		// Cleared to air, and then treated as air by the snow check below.
    		if (blockId == Block.field_72067_ar.field_71990_ca)
    		{
    			field_77287_j.func_94575_c(x, y, z, 0);
    			blockId = 0;
    		}
    		
    		
    		// Snow is placed only on air whose block below passes canSnowExplosedOntop.
    		if (blockId == 0 && canSnowExplosedOntop(field_77287_j, x, y-1, z))
    		{
    			double xdif = this.field_77284_b - x;
    			double ydif = this.field_77285_c - y;
    			double zdif = this.field_77282_d - z;
    			
    			// snow gets less likely the further away from the centre
    			double distance = Math.sqrt( xdif*xdif + ydif*ydif + zdif*zdif );
    			// The sum of three uniform draws averages 1.5, so chance averages size / 1.5. For
    			// example, size 3 with a sum of 1.5 gives chance 2, and a position 4 blocks away
    			// then passes invlikelyhood 2 to RandomUtility.randomSuccess.
    			double chance = field_77280_f * ( field_77290_i.nextDouble() + field_77290_i.nextDouble() + field_77290_i.nextDouble() ) / 1.5 / 1.5;
    			int invlikelyhood = (int) (distance/chance);
    			
    			if ( RandomUtility.randomSuccess(invlikelyhood, 1f, field_77290_i) )
    			{
    				field_77287_j.func_94575_c(x, y, z, Block.field_72037_aS.field_71990_ca);
    			}
    		}
    		

            if (blockId > 0)
            {
                Block block = Block.field_71973_m[blockId];

                if (block == Block.field_71943_B || block == Block.field_71942_A)
                {
                    field_77287_j.func_94575_c(x, y, z, Block.field_72036_aT.field_71990_ca);
                }
            }
        }
    }
    
    /**
     * Tests the block at the given y, which the caller passes as one below the candidate. It must
     * be non-air, must not be a BlockFluid, and must make func_71935_l return true.
     */
    private static boolean canSnowExplosedOntop(World world, int x, int y, int z)
	{
		int blockId = world.func_72798_a(x, y, z);

		if (blockId == 0)
		{
			return false;
		}
		Block block = Block.field_71973_m[blockId];
		if (block instanceof BlockFluid)
		{
			return false;
		}
		if (!block.func_71935_l())
		{
			return false;
		}
		return true;
	}
    
}
