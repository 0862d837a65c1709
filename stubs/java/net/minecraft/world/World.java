// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: a small in-memory world.
// Blocks: a flat square of SIZE x SIZE columns, x and z from MIN to MIN + SIZE - 1, y 0..255 (stone 0-1, dirt
// 2-3, grass 4; air above); outside it every block is air and cannot be set. Biomes: ice plains for x < -8,
// desert for x >= 8, plains between (the Nether: hell everywhere); setBiome changes one column.
// Light is the sky's, straight down: 15 less the opacity of the blocks above and at the position, less the
// darkening of night and bad weather (no light sources). tick() advances the clock and, unless the world is
// remote (a client's), gives 3 random positions of each 16x16x16 section their random tick, as the game does.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.util.Vec3Pool;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraft.world.storage.WorldInfo;

public class World implements IBlockAccess
{
    public static final int SIZE = 32;
    public static final int MIN = -16;
    public static final int HEIGHT = 256;

    private final short[] blockIds = new short[SIZE * SIZE * HEIGHT];
    private final byte[] blockMetas = new byte[SIZE * SIZE * HEIGHT];
    private final BiomeGenBase[] biomes = new BiomeGenBase[SIZE * SIZE];

    /** rand */
    public Random field_73012_v = new Random();
    /** provider */
    public final WorldProvider field_73011_w;
    /** playerEntities */
    public List field_73010_i = new ArrayList();
    /** loadedEntityList */
    public List field_72996_f = new ArrayList();
    /** isRemote: true for a client's copy of a world */
    public boolean field_72995_K;
    /** worldInfo */
    protected WorldInfo field_72986_A;
    /** saveHandler */
    protected final ISaveHandler field_73019_z;
    private final WorldChunkManager chunkManager = new WorldChunkManager(this);
    private final Vec3Pool vecPool = new Vec3Pool();

    /**
     * A world saved by saveHandler (its level.dat is read when there is one, else a new WorldInfo named
     * worldName starts at time 0), of the provider's kind (the provider gets this world registered).
     */
    public World(ISaveHandler saveHandler, String worldName, WorldProvider provider)
    {
        field_73019_z = saveHandler;
        field_72986_A = saveHandler == null ? null : saveHandler.func_75757_d();
        if (field_72986_A == null)
        {
            field_72986_A = new WorldInfo(worldName);
        }
        field_73011_w = provider;
        provider.func_76558_a(this);
        for (int x = MIN; x < MIN + SIZE; x++)
        {
            for (int z = MIN; z < MIN + SIZE; z++)
            {
                for (int y = 0; y <= 4; y++)
                {
                    int id = y < 2 ? Block.stone.field_71990_ca : y < 4 ? Block.dirt.field_71990_ca : Block.grass.field_71990_ca;
                    blockIds[index(x, y, z)] = (short) id;
                }
                setBiome(x, z, provider.field_76576_e ? BiomeGenBase.hell : x < -8 ? BiomeGenBase.icePlains : x >= 8 ? BiomeGenBase.desert : BiomeGenBase.plains);
            }
        }
    }

    private static boolean inArea(int x, int y, int z)
    {
        return x >= MIN && x < MIN + SIZE && z >= MIN && z < MIN + SIZE && y >= 0 && y < HEIGHT;
    }

    private static int index(int x, int y, int z)
    {
        return ((x - MIN) * SIZE + (z - MIN)) * HEIGHT + y;
    }

    // ---- blocks ----

    /** getBlockId (0: air) */
    public int func_72798_a(int x, int y, int z)
    {
        return inArea(x, y, z) ? blockIds[index(x, y, z)] : 0;
    }

    /** getBlockMetadata */
    public int func_72805_g(int x, int y, int z)
    {
        return inArea(x, y, z) ? blockMetas[index(x, y, z)] : 0;
    }

    /** getBlockMaterial */
    public Material func_72803_f(int x, int y, int z)
    {
        Block block = Block.field_71973_m[func_72798_a(x, y, z)];
        return block == null ? Material.air : block.blockMaterial;
    }

    /**
     * setBlock(x, y, z, id, meta, flags): false outside the area or when nothing changes. Flag 1 notifies
     * the neighbours (onNeighborBlockChange); flag 2 (send to clients) and 4 (no re-render) have nothing
     * to do here.
     */
    public boolean func_72832_d(int x, int y, int z, int id, int meta, int flags)
    {
        if (!inArea(x, y, z))
        {
            return false;
        }
        int i = index(x, y, z);
        if (blockIds[i] == id && blockMetas[i] == (meta & 15))
        {
            return false;
        }
        blockIds[i] = (short) id;
        blockMetas[i] = (byte) (meta & 15);
        if ((flags & 1) != 0)
        {
            func_72898_h(x, y, z, id);
        }
        return true;
    }

    /** setBlock(x, y, z, id): meta 0, flags 3 */
    public boolean func_94575_c(int x, int y, int z, int id)
    {
        return func_72832_d(x, y, z, id, 0, 3);
    }

    /** setBlockToAir */
    public boolean func_94571_i(int x, int y, int z)
    {
        return func_72832_d(x, y, z, 0, 0, 3);
    }

    /** setBlockMetadataWithNotify(x, y, z, meta, flags): false outside the area or when unchanged. */
    public boolean func_72921_c(int x, int y, int z, int meta, int flags)
    {
        if (!inArea(x, y, z) || blockMetas[index(x, y, z)] == (meta & 15))
        {
            return false;
        }
        blockMetas[index(x, y, z)] = (byte) (meta & 15);
        if ((flags & 1) != 0)
        {
            func_72898_h(x, y, z, func_72798_a(x, y, z));
        }
        return true;
    }

    /** notifyBlocksOfNeighborChange: the six neighbours' onNeighborBlockChange (not in a remote world). */
    public void func_72898_h(int x, int y, int z, int id)
    {
        notifyBlock(x - 1, y, z, id);
        notifyBlock(x + 1, y, z, id);
        notifyBlock(x, y - 1, z, id);
        notifyBlock(x, y + 1, z, id);
        notifyBlock(x, y, z - 1, id);
        notifyBlock(x, y, z + 1, id);
    }

    private void notifyBlock(int x, int y, int z, int id)
    {
        Block block = Block.field_71973_m[func_72798_a(x, y, z)];
        if (!field_72995_K && block != null)
        {
            block.func_71863_a(this, x, y, z, id);
        }
    }

    // ---- sky and light ----

    private int opacityAt(int x, int y, int z)
    {
        Block block = Block.field_71973_m[func_72798_a(x, y, z)];
        return block == null ? 0 : block.getLightOpacity();
    }

    /** canBlockSeeTheSky: no block that takes light at or above the position. */
    public boolean func_72937_j(int x, int y, int z)
    {
        for (int yy = Math.max(y, 0); yy < HEIGHT; yy++)
        {
            if (opacityAt(x, yy, z) > 0)
            {
                return false;
            }
        }
        return true;
    }

    /** getBlockLightValue (0..15) */
    public int func_72957_l(int x, int y, int z)
    {
        if (field_73011_w.field_76576_e)
        {
            return 0;
        }
        int light = 15;
        for (int yy = HEIGHT - 1; yy >= Math.max(y, 0) && light > 0; yy--)
        {
            light -= opacityAt(x, yy, z);
        }
        return Math.max(0, light - skylightSubtracted());
    }

    /** How much night, rain and thunder darken the sky (0 by day .. 11 at night). */
    public int skylightSubtracted()
    {
        float f = 1.0F - (float) (Math.cos(celestialAngle() * Math.PI * 2.0D) * 2.0D + 0.5D);
        f = Math.max(0.0F, Math.min(1.0F, f));
        f = 1.0F - f;
        if (field_72986_A.func_76059_o())
        {
            f *= 1.0F - 5.0F / 16.0F;
        }
        if (field_72986_A.func_76061_m())
        {
            f *= 1.0F - 5.0F / 16.0F;
        }
        return (int) ((1.0F - f) * 11.0F);
    }

    /** isDaytime: the sky is darkened by less than 4. */
    public boolean func_72935_r()
    {
        return skylightSubtracted() < 4;
    }

    /** The sun's position: 0 at noon (time 6000), 0.5 at midnight (time 18000). */
    public float celestialAngle()
    {
        int t = (int) (func_72820_D() % 24000L);
        float f = t / 24000.0F - 0.25F;
        if (f < 0.0F)
        {
            f++;
        }
        float g = 1.0F - (float) ((Math.cos(f * Math.PI) + 1.0D) / 2.0D);
        return f + (g - f) / 3.0F;
    }

    /** Whether a block that blocks movement lies on the straight line between two points. */
    public boolean isLineBlocked(double x1, double y1, double z1, double x2, double y2, double z2)
    {
        double dx = x2 - x1;
        double dy = y2 - y1;
        double dz = z2 - z1;
        int steps = (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) / 0.1D);
        for (int i = 1; i < steps; i++)
        {
            double t = (double) i / steps;
            int bx = MathHelper.func_76128_c(x1 + dx * t);
            int by = MathHelper.func_76128_c(y1 + dy * t);
            int bz = MathHelper.func_76128_c(z1 + dz * t);
            if (func_72803_f(bx, by, bz).func_76230_c())
            {
                return true;
            }
        }
        return false;
    }

    /** getBlockDensity: the share of points of the box that see the point unblocked. */
    public float func_72842_a(Vec3 point, AxisAlignedBB box)
    {
        double sx = 1.0D / ((box.field_72336_d - box.field_72340_a) * 2.0D + 1.0D);
        double sy = 1.0D / ((box.field_72337_e - box.field_72338_b) * 2.0D + 1.0D);
        double sz = 1.0D / ((box.field_72334_f - box.field_72339_c) * 2.0D + 1.0D);
        int clear = 0;
        int total = 0;
        for (float fx = 0.0F; fx <= 1.0F; fx = (float) (fx + sx))
        {
            for (float fy = 0.0F; fy <= 1.0F; fy = (float) (fy + sy))
            {
                for (float fz = 0.0F; fz <= 1.0F; fz = (float) (fz + sz))
                {
                    double x = box.field_72340_a + (box.field_72336_d - box.field_72340_a) * fx;
                    double y = box.field_72338_b + (box.field_72337_e - box.field_72338_b) * fy;
                    double z = box.field_72339_c + (box.field_72334_f - box.field_72339_c) * fz;
                    if (!isLineBlocked(x, y, z, point.field_72450_a, point.field_72448_b, point.field_72449_c))
                    {
                        clear++;
                    }
                    total++;
                }
            }
        }
        return (float) clear / (float) total;
    }

    // ---- biomes ----

    /** getBiomeGenForCoords(x, z): plains outside the area */
    public BiomeGenBase func_72807_a(int x, int z)
    {
        return inArea(x, 0, z) ? biomes[(x - MIN) * SIZE + (z - MIN)] : BiomeGenBase.plains;
    }

    /** Sets the biome of a column of the area. */
    public void setBiome(int x, int z, BiomeGenBase biome)
    {
        if (inArea(x, 0, z))
        {
            biomes[(x - MIN) * SIZE + (z - MIN)] = biome;
        }
    }

    /** getWorldChunkManager */
    public WorldChunkManager func_72959_q()
    {
        return chunkManager;
    }

    // ---- entities ----

    /** spawnEntityInWorld: the entity joins this world (a player also joins the player list). */
    public boolean func_72838_d(Entity entity)
    {
        entity.field_70170_p = this;
        if (!field_72996_f.contains(entity))
        {
            field_72996_f.add(entity);
        }
        if (entity instanceof EntityPlayer && !field_73010_i.contains(entity))
        {
            field_73010_i.add(entity);
        }
        return true;
    }

    /** getEntitiesWithinAABBExcludingEntity */
    public List func_72839_b(Entity except, AxisAlignedBB box)
    {
        List result = new ArrayList();
        for (Object o : field_72996_f)
        {
            Entity entity = (Entity) o;
            if (entity != except && entity.field_70121_D.func_72326_a(box))
            {
                result.add(entity);
            }
        }
        return result;
    }

    /** getWorldVec3Pool */
    public Vec3Pool func_82732_R()
    {
        return vecPool;
    }

    // ---- time, info, saving ----

    /** getSaveHandler */
    public ISaveHandler func_72860_G()
    {
        return field_73019_z;
    }

    /** getWorldInfo */
    public WorldInfo func_72912_H()
    {
        return field_72986_A;
    }

    /** getWorldTime (time of day, counting on; 24000 a day) */
    public long func_72820_D()
    {
        return field_72986_A.func_76073_f();
    }

    /** setWorldTime */
    public void func_72877_b(long time)
    {
        field_72986_A.func_76068_b(time);
    }

    /** getTotalWorldTime */
    public long func_82737_E()
    {
        return field_72986_A.func_82573_f();
    }

    /**
     * One game tick of the world: total time and time of day go on by one; in a world that is not remote,
     * 3 random positions of each 16x16x16 section of the area get their block's random tick.
     */
    public void tick()
    {
        field_72986_A.func_82572_b(field_72986_A.func_82573_f() + 1L);
        field_72986_A.func_76068_b(field_72986_A.func_76073_f() + 1L);
        if (field_72995_K)
        {
            return;
        }
        for (int cx = MIN; cx < MIN + SIZE; cx += 16)
        {
            for (int cz = MIN; cz < MIN + SIZE; cz += 16)
            {
                for (int cy = 0; cy < HEIGHT; cy += 16)
                {
                    for (int n = 0; n < 3; n++)
                    {
                        int x = cx + field_73012_v.nextInt(16);
                        int y = cy + field_73012_v.nextInt(16);
                        int z = cz + field_73012_v.nextInt(16);
                        Block block = Block.field_71973_m[func_72798_a(x, y, z)];
                        if (block != null && block.getTickRandomly())
                        {
                            block.func_71847_b(this, x, y, z, field_73012_v);
                        }
                    }
                }
            }
        }
    }

    /** Saves level.dat (name, clock, weather) through the save handler. */
    public void saveLevel()
    {
        if (field_73019_z != null)
        {
            field_73019_z.func_75761_a(field_72986_A);
        }
    }
}
