package app.ui;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.draritro.darkscreenfilterpro.AppSession;
import com.draritro.darkscreenfilterpro.ScreenFilterService;
import com.draritro.darkscreenfilterpro.ui.MainActivity;

import compat.ContextHelper;

/**
 * Close button of the brightness dialog: saves the level and the auto switch, updates the label,
 * restarts the filter service and closes the dialog.
 */
public final class BrightnessCloseListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int[] level;
    public final SwitchCompat autoSwitch;
    public final AlertDialog dialog;

    public BrightnessCloseListener(MainActivity activity, int[] level, SwitchCompat autoSwitch, AlertDialog dialog) {
        this.activity = activity;
        this.level = level;
        this.autoSwitch = autoSwitch;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AppSession.prefs.edit().putInt("brightnessLevel", level[0])
                .putBoolean("autoBrightness", autoSwitch.isChecked()).commit();
        activity.updateBrightnessLabel();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextHelper.startForegroundService(AppSession.appContext,
                    new Intent(AppSession.appContext, ScreenFilterService.class));
        } else AppSession.appContext.startService(new Intent(AppSession.appContext, ScreenFilterService.class));
        dialog.dismiss();
    }
}
