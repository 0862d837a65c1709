/*
 * Registers a subcommand that asks the server to resend the sender's own seasonal data. It builds
 * the new-client settings bytes for the sender's current world and sends them on the mod's packet
 * channel to that sender.
 */
package ZalraNo.Seasons.Command;

import ZalraNo.Seasons.PacketHandler;
import ZalraNo.Seasons.SeasonsMod;
import ZalraNo.util.Command.CommandHolder;
import ZalraNo.util.Command.SubCommand_base;
import ZalraNo.util.WorldlyLocation;

import cpw.mods.fml.common.network.Player;

import java.util.LinkedList;

import net.minecraft.command.ICommandSender;
import net.minecraft.util.ChatMessageComponent;

public class Refresh extends SubCommand_base
{
	protected Refresh(CommandHolder addTo)
	{
		super(addTo, "Resend", "r");
	}

	@Override
	public String getCommandUsage(ICommandSender sender)
	{
		return this.getCommandTrack() + "    - make the server resend all seasonal data";
	}

	@Override
	public boolean canCommandSenderUseCommand(ICommandSender sender)
	{
		return true;
	}

	@Override
	public LinkedList<String> addTabCompletionOptions(ICommandSender sender, String[] args, int level)
	{
		return new LinkedList<String>();
	}

	@Override
	public void processCommand(ICommandSender sender, String[] args, int level)
	{
		WorldlyLocation info = WorldlyLocation.getWorldlyInfo(sender);
		// A sender that is not in a world, such as the server console, only gets a message back.
		if (info.world == null)
		{
			sender.func_70006_a(ChatMessageComponent.func_111077_e("you need to be playing to resend the textures to yourself"));
			return;
		}
		byte[] send = SeasonsMod.proxy.worldData.getSettings(info.world).getnewclient();
		// The sender is cast to Player so it can be the packet's target.
		PacketHandler.sendPacket("SeasonModChan1", send, (Player) sender);
	}

}
