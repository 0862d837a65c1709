// Stand-in for the game host (Minecraft 1.6.4), not the real class: the GUI's size in scaled pixels.
package net.minecraft.client.gui;

import net.minecraft.client.settings.GameSettings;

public class ScaledResolution
{
    private final int scaledWidth;
    private final int scaledHeight;

    public ScaledResolution(GameSettings settings, int width, int height)
    {
        int maxScale = settings.field_74335_Z == 0 ? 1000 : settings.field_74335_Z;
        int scale = 1;
        // The scale grows while the screen still holds at least 320x240 scaled pixels.
        while (scale < maxScale && width / (scale + 1) >= 320 && height / (scale + 1) >= 240)
        {
            scale++;
        }
        scaledWidth = (width + scale - 1) / scale;
        scaledHeight = (height + scale - 1) / scale;
    }

    /** getScaledWidth */
    public int func_78326_a()
    {
        return scaledWidth;
    }

    /** getScaledHeight */
    public int func_78328_b()
    {
        return scaledHeight;
    }

}
