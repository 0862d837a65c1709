/*
 * Builds the "Seasons" command tree during static initialization by constructing each subcommand
 * with its parent holder; the day and season setters hang under the "set" compound.
 */
package ZalraNo.Seasons.Command;

import ZalraNo.util.Command.CommandCompound;
import ZalraNo.util.Command.SubCommand_Compound;

public class NormalSeasonCommands
{
	public static final CommandCompound SeasonsCommand = new CommandCompound("Seasons", "seasons");
	public static final SubCommand_Compound Seasons_Set = new SubCommand_Compound(SeasonsCommand, "set");

	static
	{
		new Version(SeasonsCommand);
		new Set_season(Seasons_Set);
		new Set_day(Seasons_Set);
		new Refresh(SeasonsCommand);
		new RefreshAll(SeasonsCommand);
		new Contact(SeasonsCommand);
	}

	/**
	 * The method is empty, so calling it only forces this class to load and run the static setup.
	 */
	public static void init()
	{
	}
}
