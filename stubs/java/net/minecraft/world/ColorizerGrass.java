// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: grass colours by temperature and rainfall, from a 256x256 colour map whose every entry
// is one plain grass green.
package net.minecraft.world;

import java.util.Arrays;

public class ColorizerGrass
{
    private static final int[] grassBuffer = new int[65536];

    static
    {
        Arrays.fill(grassBuffer, 0x7FB238);
    }

    /** getGrassColor(temperature, rainfall) */
    public static int func_77480_a(double temperature, double rainfall)
    {
        rainfall *= temperature;
        int i = (int) ((1.0D - temperature) * 255.0D);
        int j = (int) ((1.0D - rainfall) * 255.0D);
        return grassBuffer[j << 8 | i];
    }
}
