// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: hands out vectors (no pooling here: a new Vec3 each time).
package net.minecraft.util;

public class Vec3Pool
{
    /** getVecFromPool */
    public Vec3 func_72345_a(double x, double y, double z)
    {
        return new Vec3(x, y, z);
    }
}
