/*
 * A thread that holds the save file location and whose run does nothing; printUpdateMessage shows
 * each line through the proxy with a 2.5-second pause and ignores interrupts.
 */
package ZalraNo.Seasons.Versioning;

import ZalraNo.Seasons.SeasonsMod;

import java.io.File;

public class UpdateThread extends Thread
{
	File savefile;
	public UpdateThread()
	{
		super();
		savefile = SeasonsMod.getSavedVersionDataFile();
	}
	@Override
	public void run()
	{
	}
	
	private void printUpdateMessage(String[] print)
	{
		for(String show : print)
		{
			SeasonsMod.proxy.logAndDisplay(show);
			try {
				sleep(2500);
			} catch (InterruptedException e) {}
		}
	}
}
