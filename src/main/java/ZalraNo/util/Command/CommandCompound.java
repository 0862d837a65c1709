/*
 * Top-level command that dispatches on its first argument to registered sub-commands, matched by
 * name or alias ignoring case. Sub-commands join by being constructed with this object as their
 * holder, which calls _addCommand; that call keeps the list sorted and hands each child this
 * command's name as its path prefix. Running, tab completion and the help text all go through
 * getSub or the sorted list, and both completion and help list only the sub-commands that
 * canCommandSenderUseCommand allows for the sender.
 */
package ZalraNo.util.Command;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;

public class CommandCompound extends CommandBase implements CommandHolder{
	
	/**
	 * Starts with no sub-commands; aliases are copied into a new list, so later changes to the
	 * varargs array do not reach it.
	 */
	public CommandCompound(String name, String... aliases){
		this.name = name;
		this.aliases = new ArrayList(aliases.length);
		for(String eachalias : aliases){
			this.aliases.add(eachalias);
		}
	}
	
	/**
	 * Passed to children as their parent prefix, so a child named "sub" under a command named
	 * "top" gets the path "top sub".
	 */
	public String Pname(){
		return func_71517_b();
	}
	
	private ArrayList<SubCommand_base> seasonSubCommands = new ArrayList();
	private String name;
	private List<String> aliases;
	
	/**
	 * Re-sorts after every insert, so the list stays ordered by primary name and help lines come
	 * out alphabetically. Duplicates are not rejected; getSub then returns the first match in
	 * sorted order. The result is always false.
	 */
	@Override
	public boolean _addCommand(SubCommand_base add){
		seasonSubCommands.add(add);
		Collections.sort(seasonSubCommands);
		add._setParentString(Pname());
		return false;
	}
	
	@Override
	public SubCommand_base getSub(String called){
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
	public String func_71517_b() {
		return name;
	}

	@Override
	public String getCommandName() {
		return func_71517_b();
	}
	
	@Override
	public List func_71514_a() {
		return aliases;
	}

	@Override
	public void func_71515_b(ICommandSender sender, String[] args) {
		if(args.length > 0){
			String sub = args[0];
			SubCommand_base called = getSub(sub);
			if(called == null){
				SubCommand_base.sendToPlayer(sender, this.getUsedCommandUsage(sender), "%n");
				return;
			}
			called.StartCommandProcess(sender, args, 1);
		} else {
			SubCommand_base.sendToPlayer(sender, this.getUsedCommandUsage(sender), "%n");
		}
	}

	@Override
	public List func_71516_a(ICommandSender sender, String[] args) {
		if(args.length > 1){
			SubCommand_base command = getSub(args[0]);
			if(command != null && command.canCommandSenderUseCommand(sender)){
				List<String> poss = command.addTabCompletionOptions(sender, args, 1);
				List<String> maybes = func_71530_a(args, poss.toArray(new String[0]));
				Collections.sort(maybes);
				return maybes;
			} else {
				return null;
			}
		} else {
			LinkedList<String> temp = new LinkedList();
			Iterator<SubCommand_base> iter = Collections.synchronizedList(seasonSubCommands).iterator();
			while(iter.hasNext()){
				SubCommand_base next = iter.next();
				if(next.canCommandSenderUseCommand(sender)){
					temp.addAll(next.getNames2());
				}
			}
			List<String> maybes = func_71530_a(args, temp.toArray(new String[0]));
			Collections.sort(maybes);
			return maybes;
		}
	}

	@Override
	public boolean func_71519_b(ICommandSender sender) {
		return true;
	}

	@Override
	public String func_71518_a(ICommandSender sender) {
		return "/" + this.func_71517_b();
	}
	
	public String getUsedCommandUsage(ICommandSender sender) {
		// The "%n" markers are line separators for sendToPlayer's split, not format codes. With
		// permitted children "a" and "b" the text is "Help menu for /top%n(...)%n%n/top a%n/top
		// b"; the double marker yields an empty piece, sent as a blank line. Aliases are not
		// listed.
		String base = "/" + this.func_71517_b();
		StringBuilder builder = new StringBuilder();
		builder.append("Help menu for ");  builder.append(base); builder.append("%n");
		builder.append("(most sub-commands have their own help menus and have tab-completion)"); builder.append("%n");

		Iterator<SubCommand_base> iter = seasonSubCommands.iterator();
		while(iter.hasNext()){
			SubCommand_base next = iter.next();
			if(next.canCommandSenderUseCommand(sender)){
				builder.append("%n"); builder.append(base + " " + next.name);
			}
		}
		return builder.toString();
	}
}
