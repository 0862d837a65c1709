// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: math helpers.
package net.minecraft.util;

public class MathHelper
{
    /** floor_double */
    public static int func_76128_c(double value)
    {
        int i = (int) value;
        return value < i ? i - 1 : i;
    }

    /** sqrt_double */
    public static float func_76133_a(double value)
    {
        return (float) Math.sqrt(value);
    }

    /** sin */
    public static float func_76126_a(float value)
    {
        return (float) Math.sin(value);
    }

    /** cos */
    public static float func_76134_b(float value)
    {
        return (float) Math.cos(value);
    }
}
