/*
 * Shows a full-screen, title-less screen that sets its own window brightness from the system
 * brightness setting, then starts a FinishDelayThread given this activity.
 */
package com.draritro.darkscreenfilterpro.ui;

import android.app.Activity;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import com.draritro.darkscreenfilterpro.R;

import app.ui.FinishDelayThread;

public class RefreshScreenActivity extends Activity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.refresh_activity);

        float curBrightnessValue = 0;
        try {
            curBrightnessValue = Settings.System.getInt(
                    getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS);

            // The setting is read as 0 to 255 and scaled to the 0 to 1 range the window expects,
            // so 128 becomes about 0.50. If the setting is missing, the value stays 0.
            curBrightnessValue = curBrightnessValue/255;
        } catch (Settings.SettingNotFoundException e) {
        }

        float newBright = curBrightnessValue;
        WindowManager.LayoutParams lp = getWindow().getAttributes();

        if (newBright < 0)
            newBright = -1;

        lp.screenBrightness = newBright;
        getWindow().setAttributes(lp);
        new FinishDelayThread(this).start();

    }
}
