// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: hands out boxes (no pooling here: a new box each time).
package net.minecraft.util;

public class AABBPool
{
    /** getAABB(minX, minY, minZ, maxX, maxY, maxZ) */
    public AxisAlignedBB func_72299_a(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
    {
        return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
    }
}
