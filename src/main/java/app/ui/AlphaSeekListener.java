/*
 * Tracks the filter transparency seek bar. Each progress change is copied into the activity's
 * alphaTransparency field. Only when the user lifts their finger is that value committed to
 * preferences, shown as a percentage and ScreenFilterService started.
 */
package app.ui;

import android.content.Intent;
import android.os.Build;
import android.widget.SeekBar;

import com.draritro.darkscreenfilterpro.AppSession;
import com.draritro.darkscreenfilterpro.ScreenFilterService;
import com.draritro.darkscreenfilterpro.ui.MainActivity;

import compat.ContextHelper;

/**
 * Filter transparency seek bar listener
 * 
 */
 public final class AlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
	 public final MainActivity activity;

	public AlphaSeekListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			AppSession.prefs.edit().putInt("alphaTransparancy",activity.alphaTransparency).commit();
			activity.alphaText.setText(activity.alphaTransparency+"%");
			// From Android O the start goes through ContextHelper.startForegroundService; older
			// versions use a plain startService call.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextHelper
                        .startForegroundService(AppSession.appContext, new Intent(AppSession.appContext,
                                ScreenFilterService.class));
            }
            else AppSession.appContext.startService(new Intent(AppSession.appContext, ScreenFilterService.class));
		}				
		
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			// Runs on every change, including ones not made by the user, so the field holds the
			// latest position by the time tracking stops.
			activity.alphaTransparency = progress;
		}
		
	}
