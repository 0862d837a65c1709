// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: a block position (a value: equal when the coordinates are).
package net.minecraft.world;

public class ChunkPosition
{
    public final int field_76930_a;
    public final int field_76928_b;
    public final int field_76929_c;

    public ChunkPosition(int x, int y, int z)
    {
        field_76930_a = x;
        field_76928_b = y;
        field_76929_c = z;
    }

    public boolean equals(Object o)
    {
        if (!(o instanceof ChunkPosition))
        {
            return false;
        }
        ChunkPosition p = (ChunkPosition) o;
        return p.field_76930_a == field_76930_a && p.field_76928_b == field_76928_b && p.field_76929_c == field_76929_c;
    }

    public int hashCode()
    {
        return field_76930_a * 8976890 + field_76928_b * 981131 + field_76929_c;
    }

    public String toString()
    {
        return "(" + field_76930_a + ", " + field_76928_b + ", " + field_76929_c + ")";
    }
}
