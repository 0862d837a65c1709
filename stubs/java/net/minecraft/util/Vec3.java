// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: a 3D vector.
package net.minecraft.util;

public class Vec3
{
    /** xCoord, yCoord, zCoord */
    public double field_72450_a;
    public double field_72448_b;
    public double field_72449_c;

    public Vec3(double x, double y, double z)
    {
        field_72450_a = x;
        field_72448_b = y;
        field_72449_c = z;
    }

    public String toString()
    {
        return "(" + field_72450_a + ", " + field_72448_b + ", " + field_72449_c + ")";
    }
}
