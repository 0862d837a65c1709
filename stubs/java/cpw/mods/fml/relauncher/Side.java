// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: the physical or logical side.
package cpw.mods.fml.relauncher;

public enum Side
{
    CLIENT, SERVER;

    public boolean isClient()
    {
        return this == CLIENT;
    }

    public boolean isServer()
    {
        return this == SERVER;
    }
}
