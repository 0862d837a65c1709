/*
 * Runs update checks on a background thread and hands any resulting messages to the game tick to
 * show. After an optional first check, the thread sleeps the set interval and checks again on each
 * wake, but only while the game is running and no tick-side request is pending; otherwise it flags
 * a request that onGameTick answers. Results land in the shared displayNext array, which
 * onGameTick takes and empties. The static methods are synchronized, so the thread's check and the
 * tick's check never run at once.
 */
package ZalraNo.Seasons.Versioning;

import ZalraNo.Seasons.SeasonsMod;

public class UpdateUpdateThread extends Thread {

	private static String[] displayNext;
	@Override
	public void run() {
		if(SeasonsMod.updatestuff.initialSuccess) dealWithUpdateLoading(SeasonsMod.updatestuff.scheduledGetInformation());
		while(true) {
			// An interrupt only cuts the wait short; the loop goes on.
			try {sleep(timetween);
			} catch (InterruptedException e) { }
			if(SeasonsMod.proxy.isGameRunning() && (!requestingTickCheck || requestAnswered)) {
				requestAnswered = false;
				dealWithUpdateLoading(SeasonsMod.updatestuff.scheduledGetInformation());
			} else {
				// let the game tick run the check instead
				requestingTickCheck = true;
			}
		}
	}
	private static synchronized void dealWithUpdateLoading(int obtained) {
		// Only results 1 and 3 fetch messages; every other code leaves displayNext as it was.
		switch(obtained) {
		case 1:
		case 3:
			try {
				displayNext = SeasonsMod.updatestuff.getMessageToDisplay();
			} catch (Throwable e) { e.printStackTrace(); }
			break;
		}
	}
	public static synchronized void onGameTick() {
		if(!SeasonsMod.proxy.isLoggingReady()) return;
		if(requestingTickCheck) {
			dealWithUpdateLoading(SeasonsMod.updatestuff.scheduledGetInformation());
			requestAnswered = true;
			requestingTickCheck = false;
		}
		if(displayNext == null) return;
		// Taking the array and nulling the field shows each batch once.
		String[] display = displayNext;
		displayNext = null;
		for(String each : display) {
			SeasonsMod.proxy.logAndDisplay(each);
		}
	}
	
	private static UpdateUpdateThread instance;

	public UpdateUpdateThread(long minutesbetweenchecks) {
		// Only one instance may be built; a second throws IllegalArgumentException.
		if(instance != null) throw new IllegalArgumentException("Seasons Mod update thread already running");
		instance = this;
		// Minutes become milliseconds for sleep, e.g. 30 gives 30 * 60 * 1000 = 1,800,000.
		timetween = minutesbetweenchecks * 60 * 1000;
	}

	private long timetween;
	private static volatile boolean requestingTickCheck = false;
	private static volatile boolean requestAnswered = false;
}
