// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: anything with a position in a world.
package net.minecraft.entity;

import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

public abstract class Entity
{
    /** worldObj */
    public World field_70170_p;
    /** posX, posY (feet), posZ */
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    /** motionX, motionY, motionZ */
    public double field_70159_w;
    public double field_70181_x;
    public double field_70179_y;
    /** rotationYaw, rotationPitch */
    public float field_70177_z;
    public float field_70125_A;
    /** fallDistance */
    public float field_70143_R;
    /** isAirBorne */
    public boolean field_70160_al;
    /** width, height */
    public float field_70130_N = 0.6F;
    public float field_70131_O = 1.8F;
    /** boundingBox (follows the position) */
    public AxisAlignedBB field_70121_D = new AxisAlignedBB(0, 0, 0, 0, 0, 0);

    public Entity(World world)
    {
        field_70170_p = world;
        func_70107_b(0, 0, 0);
    }

    /** setPosition: moves the entity and its bounding box. */
    public void func_70107_b(double x, double y, double z)
    {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
        float half = field_70130_N / 2.0F;
        field_70121_D.func_72324_b(x - half, y, z - half, x + half, y + field_70131_O, z + half);
    }

    /** attackEntityFrom: a plain entity takes no damage. */
    public boolean func_70097_a(DamageSource source, float amount)
    {
        return false;
    }

    /** getDistance to a point */
    public double func_70011_f(double x, double y, double z)
    {
        double dx = field_70165_t - x;
        double dy = field_70163_u - y;
        double dz = field_70161_v - z;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /** getEyeHeight */
    public float func_70047_e()
    {
        return field_70131_O * 0.85F;
    }

    /** extinguish: nothing burns in the stand-in. */
    public void func_70066_B()
    {
    }

    /** whether an explosion caused by this entity may affect that block */
    public boolean func_96091_a(Explosion explosion, World world, int x, int y, int z, int blockId, float strength)
    {
        return true;
    }
}
