package app.ui;

import com.draritro.darkscreenfilterpro.ui.RefreshScreenActivity;

/**
 * Thread to initiate delay between opening of screen refresh activity and finishing it!
 * 
 */
 public final class FinishDelayThread extends Thread {

 public final RefreshScreenActivity activity;
 
		public FinishDelayThread(RefreshScreenActivity activity) {
		super();
		this.activity= activity;
	}

		@Override
		public void run() {
			
			try {
				// Waits about 10 ms; an interrupt only shortens the wait and finish still runs.
				sleep(10);
			} catch (InterruptedException e) {
			}
			activity.finish();
		}
    }
