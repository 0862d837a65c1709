// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: told when the client has logged in to a server.
package cpw.mods.fml.common.network;

import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.NetHandler;
import net.minecraft.network.packet.Packet1Login;

public interface IConnectionHandler
{
    void clientLoggedIn(NetHandler clientHandler, INetworkManager manager, Packet1Login login);
}
