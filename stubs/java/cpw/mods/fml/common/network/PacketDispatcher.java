// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: sends packets in memory. With a client in this
// JVM (FMLCommonHandler side CLIENT) a custom payload for the client's own player is handed at once to the
// handler of its channel, with the client's player; one for any other player (whose client is not here), or
// any on a dedicated server, is printed (channel, length, player).
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

public class PacketDispatcher
{
    /** The in-memory connection handed to packet handlers. */
    public static final INetworkManager MEMORY_CONNECTION = new INetworkManager()
    {
    };

    public static void sendPacketToPlayer(Packet packet, Player player)
    {
        if (!(packet instanceof Packet250CustomPayload))
        {
            return;
        }
        Packet250CustomPayload payload = (Packet250CustomPayload) packet;
        if (FMLCommonHandler.instance().getSide() == Side.CLIENT && isLocalPlayer(player))
        {
            IPacketHandler handler = NetworkRegistry.instance().getPacketHandler(payload.field_73630_a);
            if (handler != null)
            {
                Player clientPlayer = Minecraft.func_71410_x().field_71439_g;
                handler.onPacketData(MEMORY_CONNECTION, payload, clientPlayer);
            }
        }
        else
        {
            String name = player instanceof EntityPlayer ? ((EntityPlayer) player).field_71092_bJ : String.valueOf(player);
            System.out.println("[packet] channel " + payload.field_73630_a + ", " + payload.field_73628_b + " bytes -> " + name);
        }
    }

    /** The client's own player, or its counterpart on the integrated server (same name). */
    private static boolean isLocalPlayer(Player player)
    {
        EntityPlayer local = Minecraft.func_71410_x().field_71439_g;
        return local == null || player == local
            || (player instanceof EntityPlayer && local.field_71092_bJ.equals(((EntityPlayer) player).field_71092_bJ));
    }

    /** To each player of the server's worlds with that dimension id. */
    public static void sendPacketToAllInDimension(Packet packet, int dimensionId)
    {
        MinecraftServer server = MinecraftServer.func_71276_C();
        if (server == null || server.field_71305_c == null)
        {
            return;
        }
        for (World world : server.field_71305_c)
        {
            if (world != null && world.field_73011_w.field_76574_g == dimensionId)
            {
                List<?> players = world.field_73010_i;
                for (Object player : players.toArray())
                {
                    sendPacketToPlayer(packet, (Player) player);
                }
            }
        }
    }
}
