/*
 * Registers a permission-gated subcommand that makes the server resend all seasonal information to
 * every player, through the world data's sendAllNewAll.
 */
package ZalraNo.Seasons.Command;

import ZalraNo.Seasons.SeasonsMod;
import ZalraNo.util.Command.CommandHolder;
import ZalraNo.util.Command.SubCommand_base;

import java.util.LinkedList;

import net.minecraft.command.ICommandSender;

public class RefreshAll extends SubCommand_base
{
	protected RefreshAll(CommandHolder addTo)
	{
		super(addTo, "resendAll", "Ra", "RAll", "rr");
	}

	@Override
	public String getCommandUsage(ICommandSender sender)
	{
		return this.getCommandTrack() + "   - make the server resend all players all seasonal information (with texture refresh)";
	}

	@Override
	public boolean canCommandSenderUseCommand(ICommandSender sender)
	{
		// Level 2 is required, checked together with this command's permission name.
		return sender.func_70003_b(this.getRequiredPermissionLevel(), getPermissionName());
	}

	private int getRequiredPermissionLevel()
	{
		return 2;
	}

	@Override
	public LinkedList<String> addTabCompletionOptions(ICommandSender sender, String[] args, int level)
	{
		return new LinkedList<String>();
	}

	@Override
	public void processCommand(ICommandSender sender, String[] args, int level)
	{
		// No arguments are read; any extra words are ignored.
		SeasonsMod.proxy.worldData.sendAllNewAll();
	}

}
