/*
 * Base of every node in the command tree. Construction records the primary name and aliases, then
 * registers with the given holder, which sets the parent path during that call. Path, track and
 * permission strings are all built from Pname, so they depend on that parent string. Running
 * always goes through StartCommandProcess, which gates processCommand on
 * canCommandSenderUseCommand.
 */
package ZalraNo.util.Command;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import net.minecraft.command.ICommandSender;
import net.minecraft.util.ChatMessageComponent;

public abstract class SubCommand_base implements Comparable<SubCommand_base>{
	
	/**
	 * Will automatically add this command to the given holder.
	 */
	protected SubCommand_base(CommandHolder addTo, String name, String... aliases){
		// Name and names are filled before _addCommand, because the holder sorts by name and sets
		// the parent string inside that call.
		this.name = name;
		names.add(name);
		for(String each : aliases){
			names.add(each);
		}
		addTo._addCommand(this);
	}
	
	/**
	 * Case-sensitive ordering by primary name only, so uppercase names sort before lowercase ones
	 * and aliases play no part.
	 */
	@Override
	public int compareTo(SubCommand_base other){
		return name.compareTo(other.name);
	}
	
	/**
	 * Usage, second guessing the sender (which you can easily know from "canCommandSenderUseCommand")
	 */
	public abstract String getCommandUsage(ICommandSender sender);
	/**
	 * Primary name first, then aliases in the given order.
	 */
	private final LinkedList<String> names = new LinkedList();
	public final String name;
	/**
	 * Set by the holder during construction through _setParentString.
	 */
	private String parent;
	
	public final Iterator<String> getNames(){
		return Collections.unmodifiableList(names).iterator();
	}
	public final List<String> getNames2(){
		return Collections.unmodifiableList(names);
	}

	public abstract boolean canCommandSenderUseCommand(ICommandSender sender);

	public abstract LinkedList<String> addTabCompletionOptions(ICommandSender sender, String[] args, int level);
	
	/**
	 * Checks the sender's permission before processing the command.
	 */
	protected final void StartCommandProcess(ICommandSender sender, String[] args, int level){
		// A denied sender gets the fixed message and processCommand never runs.
		if(!canCommandSenderUseCommand(sender)){
			sendNoPermissionMessage(sender);
		} else {
			processCommand(sender, args, level);
		}
	}

	public abstract void processCommand(ICommandSender sender, String[] args, int level);

	protected void _setParentString(String parent) {
		this.parent = parent;
	}
	
	/**
	 * Plain concatenation: parent "top mid" and name "leaf" give "top mid leaf".
	 */
	public String Pname(){
		return parent + " " + name;
	}

	/**
	 * Returns "class.getCommandName()"
	 */
	public final String getCommandName() {
		return Pname();
	}
	
	/**
	 * Returns "/" + "class.getCommandName()"
	 */
	public final String getCommandTrack(){
		return '/' + getCommandName();
	}
	
	/**
	 * Returns "class.getCommandName()".replace(" ", ".")
	 */
	public final String getPermissionName(){
		// "top mid leaf" becomes "top.mid.leaf".
		String name = getCommandName();
		name = name.replace(" ", ".");
		return name;
	}

	
	protected final void sendNoPermissionMessage(ICommandSender sender){
		sender.func_70006_a(ChatMessageComponent.func_111077_e("<Seasons> you do not have permission to use this command."));
	}
	
	/**
	 * The separator is used as a regular expression; "%n" has no special characters, so it splits
	 * literally, and each piece becomes its own chat message.
	 */
	protected final static void sendToPlayer(ICommandSender sender, String send, String split){
		sendToPlayer(sender, send.split(split));
	}
	
	protected final static void sendToPlayer(ICommandSender sender, String[] send){
		for(String each : send){
			sender.func_70006_a(ChatMessageComponent.func_111077_e(each));
		}
	}

}
