/*
 * A crash report whose cause is a NewVersionAvailableException built from the same message, and
 * which returns that message from the overridden func_71502_e in place of the superclass result.
 */
package ZalraNo.Seasons.Versioning;

import net.minecraft.crash.CrashReport;

public class NewVersionAvailableReport extends CrashReport
{
	public static NewVersionAvailableReport makeANewVersionCrashReport(String whatToSay)
	{
		return new NewVersionAvailableReport(whatToSay);
	}
	String whatToSay;
	NewVersionAvailableReport(String whatToSay)
	{
		super("Seasons Mod: new required version available", new NewVersionAvailableException("Seasons Mod: new required version available",whatToSay));
		this.whatToSay = whatToSay;
		
	}
	@Override
	public String func_71502_e()
	{
		return whatToSay;
	}
}
