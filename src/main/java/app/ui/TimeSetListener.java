/*
 * Receives a time from a picker dialog and, depending on mode, stores it as the automatic on or
 * off time. It then shows that time in the matching activity label and reschedules the automatic
 * timers with the application context.
 */
package app.ui;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.draritro.darkscreenfilterpro.AppSession;
import com.draritro.darkscreenfilterpro.ui.MainActivity;

import common.CommonBase;

/**
 * Stores the picked automatic on (0) or off time and shows it
 * 
 */
 public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
	 public final int mode;
	 public final MainActivity activity;
	

	/**
	 * mode 0 means the automatic on time; any other value means the off time.
	 */
	public TimeSetListener(MainActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
		switch (mode) {
		case 0:  	
					AppSession.prefs.edit().putInt("autoOnHours", selectedHour).commit();
					AppSession.prefs.edit().putInt("autoOnMinutes", selectedMinute).commit();
					// Values are read back from preferences with a default of 22:00, so the label
					// shows what was stored.
					int hours = AppSession.prefs.getInt("autoOnHours", 22);
					int minutes  = AppSession.prefs.getInt("autoOnMinutes", 0);
					// Minutes below 10 get a leading zero but hours do not: 7 and 5 shows "7:05",
					// and 22 and 30 shows "22:30".
					if (minutes < 10) {
						activity.autoOnTimeText.setText(hours+":0"+minutes);
					} else activity.autoOnTimeText.setText(hours+":"+minutes);
					
						CommonBase.scheduleAutoTimers(activity.getApplicationContext());
					
			
			break;
		default:  
			
			AppSession.prefs.edit().putInt("autoOffHours",selectedHour).commit();
			AppSession.prefs.edit().putInt("autoOffMinutes",selectedMinute).commit();
			// The off time reads back with a default of 6:00 and is padded the same way.
			int hoursOff = AppSession.prefs.getInt("autoOffHours", 6);
			int minutesOff = AppSession.prefs.getInt("autoOffMinutes", 0);
			if (minutesOff < 10) {
				activity.autoOffTimeText.setText(hoursOff+":0"+minutesOff);
			} else activity.autoOffTimeText.setText(hoursOff+":"+minutesOff);
			CommonBase.scheduleAutoTimers(activity.getApplicationContext());
		     break;

		
	    		
		} 
	}
	
	
}
