/*
 * Sub-command that is itself a holder, forming inner nodes of the command tree. The level argument
 * is the index in args that this node consumes: it resolves args[level] to a child and passes
 * level + 1 down, so each depth reads one more word. Children register through _addCommand as with
 * the top-level command and inherit this node's full path as their prefix.
 */
package ZalraNo.util.Command;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;

import net.minecraft.command.ICommandSender;

public class SubCommand_Compound extends SubCommand_base implements CommandHolder {
	
	public SubCommand_Compound(CommandHolder addTo, String name, String... aliases){
		// The super constructor registers this node with addTo before this class's list field is
		// initialized.
		super(addTo, name, aliases);
	}

	@Override
	public String getCommandUsage(ICommandSender sender) {
		return "/" + this.getCommandName();
	}
	
	/**
	 * Returns the usage, listing only the sub-commands the sender may use
	 */
	public String getUsedCommandUsage(ICommandSender sender) {
		// Unlike the top-level help there is no header; the text starts with "%n", so splitting
		// gives an empty first piece and a blank first line. Each entry is the full path plus the
		// child's primary name, such as "/top mid leaf".
		String base = "/" + this.getCommandName();
		StringBuilder builder = new StringBuilder();
		Iterator<SubCommand_base> iter = seasonSubCommands.iterator();
		while(iter.hasNext()){
			SubCommand_base next = iter.next();
			if(next.canCommandSenderUseCommand(sender)){
				builder.append("%n"); builder.append(base + " " + next.name);
			}
		}
		return builder.toString();
	}

	@Override
	public boolean canCommandSenderUseCommand(ICommandSender sender) {
		return true;
	}

	/**
	 * Kept sorted by primary name through _addCommand.
	 */
	private LinkedList<SubCommand_base> seasonSubCommands = new LinkedList();

	@Override
	public SubCommand_base getSub(String called) {
		Iterator<SubCommand_base> iter = Collections.unmodifiableList(seasonSubCommands).iterator();
		while(iter.hasNext()){
			SubCommand_base next = iter.next();
			Iterator<String> iter2 = next.getNames();
			while(iter2.hasNext()){
				if(iter2.next().equalsIgnoreCase(called)){
					return next;
				}
			}
		}
		return null;
	}




	@Override
	public boolean _addCommand(SubCommand_base add) {
		seasonSubCommands.add(add);
		Collections.sort(seasonSubCommands);
		add._setParentString(Pname());
		return false;
	}

	@Override
	public LinkedList<String> addTabCompletionOptions(ICommandSender sender, String[] args, int level) {
		if(args.length > 1 + level){
			SubCommand_base sub = getSub(args[level]);
			if(sub == null){
				return new LinkedList<String>();
			}
			return sub.addTabCompletionOptions(sender, args, level + 1);
		} else {
			LinkedList<String> temp = new LinkedList();
			Iterator<SubCommand_base> iter = Collections.synchronizedList(seasonSubCommands).iterator();
			while(iter.hasNext()){
				SubCommand_base next = iter.next();
				if(next.canCommandSenderUseCommand(sender)){
					temp.addAll(next.getNames2());
				}
			}
			return temp;
		}
	}

	@Override
	public void processCommand(ICommandSender sender, String[] args, int level) {
		if(args.length > level){
			String sub = args[level];
			SubCommand_base called = getSub(sub);
			if(called != null){
				called.StartCommandProcess(sender, args, level + 1);
			} else {
				SubCommand_base.sendToPlayer(sender, this.getUsedCommandUsage(sender), "%n");
			}
		} else {
			SubCommand_base.sendToPlayer(sender, this.getUsedCommandUsage(sender), "%n");
		}
	}

}
