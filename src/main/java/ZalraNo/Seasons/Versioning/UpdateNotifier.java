/*
 * Compares the running copy's release with the loaded version list and turns the result into
 * messages. The constructor records the new object as the static instance and creates its own
 * Manager. updateVersioningInfo must run before any query, and the queries need coulditload to be
 * true. Releases are compared by identity, which works because every lookup returns objects from
 * the same parsed list.
 */
package ZalraNo.Seasons.Versioning;

import java.io.File;

public class UpdateNotifier
{
	private static UpdateNotifier instance;
	public static UpdateNotifier getInstance()
	{
		return instance;
	}

	Manager manager;
	boolean coulditload;
	UpdateNotifier()
	{
		instance = this;
		manager = new Manager();
	}
	
	public UpdateNotifier updateVersioningInfo(File savefile)
	{
		coulditload = manager.load(savefile);
		return this;
	}
	
	/**
	 * Builds up to three notices joined by %n and returns them split into lines: a newer Minecraft
	 * version, a newer release for this Minecraft version, and a corrected edition of this
	 * release; when none applies, a single up-to-date line is used instead.
	 */
	public String[] getNotificationString()
	{
		if(!coulditload)
		{
			String[] ret = {"Seasons: Could not access version website nor open any saved version information"};
			return ret;
		}
		
		//Is there a release for a newer version of Minecraft?
		boolean latestlatestB = isForLatestMinecraftVersion();
		String latestlatest = null, latestlatestName = null;
		String latestlatestMV = null;
		if(!latestlatestB)
		{
			Release latestlatestR = manager.getLatestLatestRelease();
			latestlatest = latestlatestR.getURL();
			latestlatestName = latestlatestR.getName();
			latestlatestMV = manager.getLatestLatestMinecraftRelease();
		}
		
		//There is a newer version of this Minecraft version.
		boolean islatestsameB;
		String latestsame = null, latestsameName = null;
		Release latestVforMV = manager.getLatestMinecraftVersionRelease("1.6.4");
		Release latestThis = manager.getLatestThisRelease();
		if(latestVforMV == latestThis)
		{
			islatestsameB = true;
		} 
		else
		{
			islatestsameB = false;
			latestsame = latestVforMV.getURL();
			latestsameName = latestVforMV.getName();
		}
		//There is a newer edition of the same release.
		String derped = LatestSameRelease();
		
		String temp = "";
		
		if(!latestlatestB)
		{
			temp += "The Seasons Mod has updated to a newer version of Minecraft (" + latestlatestMV + "), and the newest version is called " + latestlatestName + " . " +
					"It can be downloaded from http://www.minecraftforum.net/topic/1482770-" + " or from " + latestlatest;
		}
		if(!islatestsameB)
		{
			if(!temp.isEmpty())
			{
				temp += "%n";
			}
			temp += "There is an update to the Seasons Mod for the same version of Minecraft available. It is " +latestsameName + " . " +
					"This version can be downloaded from http://www.minecraftforum.net/topic/1482770-" + " or from " + latestsame;
		}
		if(derped != null)
		{
			if(!temp.isEmpty())
			{
				temp += "%n";
			}
			temp += "There is a newer edition of this release of The Seasons Mod. It is very important to update to this new edition, as it fixes critical problems. " +
					"It can be downloaded ad-free from " + derped;
		}
		if(temp.isEmpty())
		{
			temp += "<Seasons> As far as the detector can tell, you are using the latest version.";
		}
		
		// The bug-report reminder is added only when neither of the first two notices applied,
		// even if a correction notice was shown.
		if(latestlatestB && islatestsameB)
		{
			temp += "%n";
			temp += "<Seasons> Remember, if you find a bug, report it at http://www.minecraftforum.net/topic/1482770-";
		}
		
		return temp.split("%n");
	}
	
	public boolean isLatestLatest()
	{
		Release latestlatest = manager.getLatestLatestRelease();
		Release latestThis = manager.getLatestThisRelease();
		return latestlatest == latestThis;
	}
	public boolean isForLatestMinecraftVersion()
	{
		return manager.getLatestLatestMinecraftRelease().equals("1.6.4");
	}
	/**
	 * Since DidIDerpOnRelease means a nonzero revision, this is true exactly when the newest
	 * release overall is this one and its revision is 0.
	 */
	public boolean isAbsoluteLatest()
	{
		Release latestlatest = manager.getLatestLatestRelease();
		Release latestThis = manager.getLatestThisRelease();
		if(latestlatest == latestThis)
		{
			if(latestThis.DidIDerpOnRelease())
			{
				if(latestThis.getRevision() == 0)
				{
					return true;
				}
				return false;
			}
			return true;
		}
		return false;
	}
	
	public boolean isLatestForMinecraftVersion()
	{
		Release latestVforMV = manager.getLatestMinecraftVersionRelease("1.6.4");
		Release latestThis = manager.getLatestThisRelease();
		return latestVforMV == latestThis;
	}
	
	/**
	 * Reduces to whether this release's revision is 0.
	 */
	public boolean isLatestEditionOfRelease()
	{
		Release latestThis = manager.getLatestThisRelease();
		if(latestThis.DidIDerpOnRelease())
		{
			if(latestThis.getRevision() == 0)
			{
				return true;
			}
			return false;
		}
		return true;
	}
	
	/**
	 * Null when this is the newest release overall, otherwise that release's download URL.
	 */
	protected String LatestLatest()
	{
		Release latestlatest = manager.getLatestLatestRelease();
		Release latestThis = manager.getLatestThisRelease();
		if(latestlatest == latestThis)
		{
			return null;
		}
		return latestlatest.getURL();
	}
	
	protected String LatestSameMinecraftVersion()
	{
		Release latestVforMV = manager.getLatestMinecraftVersionRelease("1.6.4");
		Release latestThis = manager.getLatestThisRelease();
		if(latestVforMV == latestThis)
		{
			return null;
		}
		return latestVforMV.getURL();
	}
	
	/**
	 * Gives the correction URL when this release has a nonzero revision, otherwise null.
	 */
	protected String LatestSameRelease()
	{
		Release latestThis = manager.getLatestThisRelease();
		if(latestThis.DidIDerpOnRelease())
		{
			if(latestThis.getRevision() == 0)
			{
				return null;
			}
			return latestThis.getDerpedURL();
		}
		return null;
	}
}
