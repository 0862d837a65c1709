// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: tick handlers per side; the host calls
// runTickStart / runTickEnd (or runTick for both) once per tick for a side and a tick type.
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class TickRegistry
{
    private static final List<ITickHandler> clientHandlers = new ArrayList<ITickHandler>();
    private static final List<ITickHandler> serverHandlers = new ArrayList<ITickHandler>();

    public static void registerTickHandler(ITickHandler handler, Side side)
    {
        handlers(side).add(handler);
    }

    public static List<ITickHandler> handlers(Side side)
    {
        return side == Side.CLIENT ? clientHandlers : serverHandlers;
    }

    /**
     * tickStart of each handler of the side that asks for the type, with EnumSet.of(type) and the
     * tick data (SERVER and CLIENT: none; RENDER: the Float partial tick).
     */
    public static void runTickStart(Side side, TickType type, Object... tickData)
    {
        EnumSet<TickType> types = EnumSet.of(type);
        for (ITickHandler handler : new ArrayList<ITickHandler>(handlers(side)))
        {
            if (handler.ticks().contains(type))
            {
                handler.tickStart(types, tickData);
            }
        }
    }

    /** tickEnd of each handler of the side that asks for the type, as runTickStart. */
    public static void runTickEnd(Side side, TickType type, Object... tickData)
    {
        EnumSet<TickType> types = EnumSet.of(type);
        for (ITickHandler handler : new ArrayList<ITickHandler>(handlers(side)))
        {
            if (handler.ticks().contains(type))
            {
                handler.tickEnd(types, tickData);
            }
        }
    }

    /** A whole tick with nothing between: every tickStart, then every tickEnd. */
    public static void runTick(Side side, TickType type, Object... tickData)
    {
        runTickStart(side, type, tickData);
        runTickEnd(side, type, tickData);
    }
}
