// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: an explosion's centre, size and cause, the block positions it reaches and the players it
// pushes (both empty until a subclass fills them).
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.Entity;

public class Explosion
{
    /** explosionX, explosionY, explosionZ */
    public double field_77284_b;
    public double field_77285_c;
    public double field_77282_d;
    /** exploder */
    public Entity field_77283_e;
    /** explosionSize */
    public float field_77280_f;
    /** affectedBlockPositions (ChunkPosition) */
    public List field_77281_g = new ArrayList();
    /** EntityPlayer -> Vec3 knockback */
    private final Map playerKnockback = new HashMap();

    public Explosion(World world, Entity exploder, double x, double y, double z, float size)
    {
        field_77283_e = exploder;
        field_77284_b = x;
        field_77285_c = y;
        field_77282_d = z;
        field_77280_f = size;
    }

    /** the players pushed and by how much */
    public Map func_77277_b()
    {
        return playerKnockback;
    }
}
