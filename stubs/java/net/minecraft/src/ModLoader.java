// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: ModLoader's helpers that FML kept.
package net.minecraft.src;

import java.util.logging.Logger;

import net.minecraft.client.Minecraft;

public class ModLoader
{
    private static final Logger logger = Logger.getLogger("ModLoader");

    public static Logger getLogger()
    {
        return logger;
    }

    public static Minecraft getMinecraftInstance()
    {
        return Minecraft.func_71410_x();
    }
}
