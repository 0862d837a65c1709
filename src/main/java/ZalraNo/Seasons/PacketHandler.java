package ZalraNo.Seasons;

import cpw.mods.fml.common.network.IConnectionHandler;
import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;

import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.NetHandler;
import net.minecraft.network.packet.Packet1Login;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.src.ModLoader;
import net.minecraft.world.World;

/**
 * Season data between server and client: SeasonModChan1 carries a world's whole season state,
 * SeasonModChan3 its daily updates, biomeChannel the cold and hot biome lists and
 * afflictionChannel an overlay id with its time.
 */
public class PacketHandler implements IPacketHandler, IConnectionHandler
{
	public static final String biomeChannel = "SeasonModChan2";
	public static final String afflictionChannel = "SeasonModChan4";

	public static void sendPacket(String channel, byte[] data, Player player)
	{
		PacketDispatcher.sendPacketToPlayer(new Packet250CustomPayload(channel, data), player);
	}

	public static void sendPackettoDimension(String channel, byte[] data, World world)
	{
		PacketDispatcher.sendPacketToAllInDimension(new Packet250CustomPayload(channel, data), world.field_73011_w.field_76574_g);
	}

	/**
	 * Five bytes: the overlay id, then the time as ClientWorld.fromint lays it out.
	 */
	public static void sendAfflictionPacket(byte overlay, int time, Player player)
	{
		byte[] data = new byte[5];
		data[0] = overlay;
		ClientWorld.copyintbytea(ClientWorld.fromint(time), data, 1);
		sendPacket(afflictionChannel, data, player);
	}

	/**
	 * The client tick handler does the refresh on its next tick.
	 */
	public static void refreshtextures()
	{
		SeasonsMod.proxy.getClientTickHandler().needsRefresh = true;
	}

	@Override
	public void onPacketData(INetworkManager manager, Packet250CustomPayload packet, Player player)
	{
		boolean failed;
		try
		{
			if (packet.field_73630_a.equals("SeasonModChan1"))
			{
				// The full season data asks for a refresh; the tick handler drops the join's.
				failed = SeasonsMod.clientworld.set(packet.field_73629_c);
				if (!failed)
					refreshtextures();
			}
			else if (packet.field_73630_a.equals(biomeChannel))
				failed = SeasonsMod.clientworld.sethotcoldbiomes(packet.field_73629_c);
			else if (packet.field_73630_a.equals("SeasonModChan3"))
				failed = SeasonsMod.clientworld.update(packet.field_73629_c);
			else if (packet.field_73630_a.equals(afflictionChannel))
			{
				OverlayManager.getManager().setOverlayTime(packet.field_73629_c[0], ClientWorld.getint(packet.field_73629_c, 1));
				failed = false;
			}
			else
				return;
		}
		catch (Exception e)
		{
			failed = true;
		}
		if (failed)
			ModLoader.getLogger().warning("Seasons: could not read a packet on " + packet.field_73630_a);
	}

	@Override
	public void clientLoggedIn(NetHandler clientHandler, INetworkManager manager, Packet1Login login)
	{
		SeasonsMod.proxy.ImClientAndJoinServer();
	}
}
