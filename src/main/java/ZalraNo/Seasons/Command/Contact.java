/*
 * Registers a "Contact" subcommand that any sender may run; it prints a short block of contact
 * lines to that sender and offers no tab completion.
 */
package ZalraNo.Seasons.Command;

import ZalraNo.util.Command.CommandHolder;
import ZalraNo.util.Command.SubCommand_base;

import java.util.LinkedList;

import net.minecraft.command.ICommandSender;
import net.minecraft.util.ChatMessageComponent;

public class Contact extends SubCommand_base
{

	protected Contact(CommandHolder addTo)
	{
		// The holder and the two name strings go to the base class, which ties this subcommand to
		// its parent.
		super(addTo, "Contact", "ContactInfo");
	}

	@Override
	public String getCommandUsage(ICommandSender sender)
	{
		return "/Seasons Contact";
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
		
		// The empty first message separates the block from earlier chat.
		sender.func_70006_a(ChatMessageComponent.func_111077_e(""));
		sender.func_70006_a(ChatMessageComponent.func_111077_e("Contact Info for ExampleAuthor and The Seasons Mod:"));
		sender.func_70006_a(ChatMessageComponent.func_111077_e("MinecraftForum: "));
		sender.func_70006_a(ChatMessageComponent.func_111077_e("        forum.example/user/1000000-"));
		sender.func_70006_a(ChatMessageComponent.func_111077_e("        forum.example/topic/1000000-"));
		sender.func_70006_a(ChatMessageComponent.func_111077_e("Twitter: @ExampleAuthor"));
		
	}

}
