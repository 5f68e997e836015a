/*
 * Acts as a click handler whose branch is fixed by mode at construction, with target and
 * dialogOrView cast per branch. The caller must pair mode 0 with an int[] and a ThemedDialog, and
 * any other mode with a SwitchCompat and a View, or the casts throw ClassCastException.
 */
package app.ui;

import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.draritro.darkscreenfilterpro.AppSession;
import com.draritro.darkscreenfilterpro.ScreenFilterService;
import com.draritro.darkscreenfilterpro.ui.MainActivity;

import compat.ContextHelper;
import compat.ThemedDialog;

/**
 * Click listener: mode 0 saves the chosen darkness and closes the dialog,
 * any other mode saves the auto brightness switch and toggles the view
 * 
 */
 public final class ClickActionListener implements View.OnClickListener {
	public final int mode;
    public final MainActivity activity;
    public final Object target;

	public final KeyEvent.Callback dialogOrView;

	public ClickActionListener(MainActivity activity, Object target, KeyEvent.Callback dialogOrView, int mode) {
		this.mode = mode;
		this.activity = activity;
		this.target = target;
		this.dialogOrView = dialogOrView;
	}

	@Override
	public void onClick(View v) {
			
			switch (mode) {
			case 0:  
				
				AppSession.prefs.edit().putInt("colorDarkness",((int[])target)[0]).commit();
				// The label is read back from preferences (default 65) rather than from the array,
				// so it shows what was stored: a stored darkness of 40 gives "40%".
				activity.darknessText.setText(AppSession.prefs.getInt("colorDarkness", 65)+"%");
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextHelper
                            .startForegroundService(AppSession.appContext, new Intent(AppSession.appContext,
                                    ScreenFilterService.class));
                }
                else AppSession.appContext.startService(new Intent(AppSession.appContext, ScreenFilterService.class));
				((ThemedDialog)dialogOrView).dismiss();
				break;
				
			default:

				AppSession.prefs.edit().putBoolean("autoBrightness",((SwitchCompat)target).isChecked()).commit();
				if (((SwitchCompat)target).isChecked()) ((View)dialogOrView).setVisibility(View.GONE);
				else ((View)dialogOrView).setVisibility(View.VISIBLE);

				break;
	    		
			}
		
	
	}
	
	
	
}
