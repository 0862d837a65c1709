// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: the physical side the host started as, and the
// effective side of the running thread (the thread marked as running the server ticks is the server side).
package cpw.mods.fml.common;

import cpw.mods.fml.relauncher.Side;

public class FMLCommonHandler
{
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

    private Side side = Side.CLIENT;
    private final ThreadLocal<Boolean> serverThread = new ThreadLocal<Boolean>();

    public static FMLCommonHandler instance()
    {
        return INSTANCE;
    }

    /** The physical side: the side the host started as. */
    public Side getSide()
    {
        return side;
    }

    /** Called by the host (and by Loader.loadMod) with the side it runs as. */
    public void setSide(Side side)
    {
        this.side = side;
    }

    /**
     * Called by the host on the thread that runs the server ticks: true while that thread runs
     * the server (a host that runs client and server on one thread sets it around each server tick).
     */
    public void setServerThread(boolean isServerThread)
    {
        serverThread.set(Boolean.valueOf(isServerThread));
    }

    public boolean isServerThread()
    {
        return Boolean.TRUE.equals(serverThread.get());
    }

    /** SERVER on a dedicated server or on the thread marked as the server's, else CLIENT. */
    public Side getEffectiveSide()
    {
        if (side == Side.SERVER || isServerThread())
        {
            return Side.SERVER;
        }
        return Side.CLIENT;
    }
}
