/*
 * Front end for update checks: each getInformation call builds a new UpdateNotifier and keeps it
 * only if loading succeeded, so messages always come from the last successful load.
 */
package ZalraNo.Seasons.Versioning;

import ZalraNo.Seasons.SeasonsMod;

import java.io.File;

import net.minecraft.crash.CrashReport;

public class UpdateNotifications
{
	File savefile;
	UpdateNotifier notifier;
	public UpdateNotifications()
	{
		savefile = SeasonsMod.getSavedVersionDataFile();
	}
	
	boolean evergot = false;
	
	public boolean initialSuccess;
	
	public boolean getInformation()
	{
		// The local variable shadows the field; a failed attempt leaves the previous notifier in
		// place, although the static instance still moves to the new object.
		UpdateNotifier notifier = new UpdateNotifier().updateVersioningInfo(savefile);
		if(notifier.coulditload)
		{
			this.notifier = notifier;
			evergot = true;
			return true;
		}
		return false;
	}
	
	public int startingGetInformation()
	{
		return 2;
	}
	
	/**
	 * 1 when the version information was read again (from the site or Seasons.wpvd), 2 when not.
	 */
	public int scheduledGetInformation()
	{
		return getInformation() ? 1 : 2;
	}
	
	/**
	 * The field is still null until a getInformation call succeeds.
	 */
	public String[] getMessageToDisplay()
	{
		return notifier.getNotificationString();
	}
	
	public boolean needsIMMEDIATEaction()
	{
		return false;
	}
	
	public CrashReport getCriticalUpdate_crash_Report()
	{
		if(needsIMMEDIATEaction())
		{
			StringBuilder builder = new StringBuilder();
			builder.append("This copy of The Seasons Mod has errors in it, and a new copy is available. This new copy can be downloaded ad-free at ");
			// Reads through the static instance, not through this object's notifier.
			builder.append(UpdateNotifier.getInstance().manager.getLatestThisRelease().getDerpedURL());
			builder.append(" . ");
			return NewVersionAvailableReport.makeANewVersionCrashReport(builder.toString());
		}
		else return null;
	}
}
