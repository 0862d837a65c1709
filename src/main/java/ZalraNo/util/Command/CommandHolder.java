package ZalraNo.util.Command;

public interface CommandHolder {
	
	/**
	 * Implementations store the sub-command and set its parent name.
	 */
	public boolean _addCommand(SubCommand_base add);
	
	public SubCommand_base getSub(String called);
	
	/**
	 * Generally "class.getCommandName()" of the sub command
	 */
	public String getCommandName();
}
