/*
 * A subcommand that every sender may run, with no tab completions and getCommandTrack as its
 * usage; running it only sends a fixed not-implemented chat message.
 */
package ZalraNo.Seasons.Command;

import ZalraNo.util.Command.CommandHolder;
import ZalraNo.util.Command.SubCommand_base;

import java.util.LinkedList;

import net.minecraft.command.ICommandSender;
import net.minecraft.util.ChatMessageComponent;

public class Version extends SubCommand_base
{
	protected Version(CommandHolder addTo)
	{
		// Gives the base class both "Version" and "v".
		super(addTo, "Version", "v");
	}

	@Override
	public boolean canCommandSenderUseCommand(ICommandSender sender)
	{
		return true;
	}

	@Override
	public String getCommandUsage(ICommandSender sender)
	{
		return getCommandTrack();
	}

	@Override
	public LinkedList<String> addTabCompletionOptions(ICommandSender sender,
			String[] args, int level)
	{
		return new LinkedList<String>();
	}

	@Override
	public void processCommand(ICommandSender sender, String[] args,int level)
	{
		sender.func_70006_a(ChatMessageComponent.func_111077_e("This part of the command is not currently implemented. Sorry. ;("));
	}

}
