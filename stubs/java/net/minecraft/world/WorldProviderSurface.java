// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: the overworld (dimension 0).
package net.minecraft.world;

public class WorldProviderSurface extends WorldProvider
{
    public String func_80007_l()
    {
        return "Overworld";
    }
}
