// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: the Nether (dimension -1, no sky).
package net.minecraft.world;

public class WorldProviderHell extends WorldProvider
{
    public WorldProviderHell()
    {
        field_76574_g = -1;
        field_76576_e = true;
    }

    public String func_80007_l()
    {
        return "Nether";
    }
}
