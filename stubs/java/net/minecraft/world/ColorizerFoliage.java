// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: foliage colours by temperature and rainfall, from a 256x256 colour map whose every
// entry is the basic foliage colour.
package net.minecraft.world;

import java.util.Arrays;

public class ColorizerFoliage
{
    private static final int[] foliageBuffer = new int[65536];

    static
    {
        Arrays.fill(foliageBuffer, func_77468_c());
    }

    /** getFoliageColor(temperature, rainfall) */
    public static int func_77470_a(double temperature, double rainfall)
    {
        rainfall *= temperature;
        int i = (int) ((1.0D - temperature) * 255.0D);
        int j = (int) ((1.0D - rainfall) * 255.0D);
        return foliageBuffer[j << 8 | i];
    }

    /** getFoliageColorBasic */
    public static int func_77468_c()
    {
        return 0x48B518;
    }
}
