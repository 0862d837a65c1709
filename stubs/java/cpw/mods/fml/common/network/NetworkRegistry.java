// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: channel -> packet handler, and the connection handlers.
// Packets travel in memory, so one registry serves both ends in a JVM.
package cpw.mods.fml.common.network;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.NetHandler;
import net.minecraft.network.packet.Packet1Login;

public class NetworkRegistry
{
    private static final NetworkRegistry INSTANCE = new NetworkRegistry();

    private final Map<String, IPacketHandler> channels = new HashMap<String, IPacketHandler>();
    private final List<IConnectionHandler> connectionHandlers = new ArrayList<IConnectionHandler>();

    public static NetworkRegistry instance()
    {
        return INSTANCE;
    }

    public void registerChannel(IPacketHandler handler, String channel)
    {
        channels.put(channel, handler);
    }

    /** The handler of a channel, or null. */
    public IPacketHandler getPacketHandler(String channel)
    {
        return channels.get(channel);
    }

    public void registerConnectionHandler(IConnectionHandler handler)
    {
        connectionHandlers.add(handler);
    }

    /** Calls every connection handler's clientLoggedIn. */
    public void clientLoggedIn(NetHandler clientHandler, INetworkManager manager, Packet1Login login)
    {
        for (IConnectionHandler handler : connectionHandlers)
        {
            handler.clientLoggedIn(clientHandler, manager, login);
        }
    }
}
