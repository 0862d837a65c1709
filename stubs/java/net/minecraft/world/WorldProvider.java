// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: what kind of world a dimension is: its id, whether it has a sky, its height and save folder.
package net.minecraft.world;

import net.minecraft.world.biome.BiomeGenBase;

public abstract class WorldProvider
{
    /** worldObj */
    public World field_76579_a;
    /** dimensionId */
    public int field_76574_g;
    /** hasNoSky */
    public boolean field_76576_e;

    /** registerWorld */
    public void func_76558_a(World world)
    {
        field_76579_a = world;
    }

    /** getDimensionName */
    public abstract String func_80007_l();

    /** Forge: the biome at x, z */
    public BiomeGenBase getBiomeGenForCoords(int x, int z)
    {
        return field_76579_a.func_72807_a(x, z);
    }

    /** Forge: the world's height */
    public int getHeight()
    {
        return World.HEIGHT;
    }

    /** Forge: the dimension's folder inside the save ("DIM" + id), null for the overworld */
    public String getSaveFolder()
    {
        return field_76574_g == 0 ? null : "DIM" + field_76574_g;
    }
}
