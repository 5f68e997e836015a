/*
 * Runs the screen filter as a sticky started service. Each start command uses the intent action
 * and the shared preferences to decide whether to show, replace or remove a full-screen overlay
 * view tinted with the chosen colour and darkness. showFilter adds a non-touchable overlay window
 * and fades it in, and hideFilter removes it; the windowManager and filterView fields carry that
 * window from one to the other. Starts with action actionAutoStart or actionAutoEnd come from the
 * automatic timers and act only when their enable preference is on, while any other start follows
 * prefAppOn and re-arms the timers.
 */
package com.draritro.darkscreenfilterpro;

import android.app.Service;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.app.ServiceCompat;

import com.draritro.darkscreenfilterpro.ui.RefreshScreenActivity;

import common.CommonBase;

import notifications.NotificationHelper;

public class ScreenFilterService extends Service {
    /**
     * Set by showFilter and read by hideFilter; neither method clears them.
     */
    public WindowManager windowManager;
    public View filterView;

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind and can only send start intents.
        return null;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilds the overlay so its size is recomputed from the new display metrics, for example
        // after rotation.
        hideFilter();
        showFilter();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
    }

    public final void showFilter() {
        try {
            final LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

            DisplayMetrics metrics = new DisplayMetrics();
            Display display = windowManager.getDefaultDisplay();
            display.getMetrics(metrics);

            // The window is 500 px wider and taller than the display, and FLAG_LAYOUT_NO_LIMITS
            // lets it extend past the screen edges. NOT_FOCUSABLE and NOT_TOUCHABLE let input
            // reach the apps underneath. Before O the legacy system-overlay type is used because
            // TYPE_APPLICATION_OVERLAY exists only from O.
            final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    metrics.widthPixels + 500, metrics.heightPixels + 500,
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY : WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                            | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    PixelFormat.TRANSLUCENT);

            params.x = 0;
            // With Gravity.BOTTOM, y is measured from the bottom edge, so -200 shifts the window
            // 200 px down past it.
            params.y = -200;
            params.gravity = Gravity.BOTTOM;

            filterView = inflater.inflate(R.layout.filter_screen_floating, null);
            // The stored filter colour (default R.color.color_filter_1) and darkness (default 65)
            // are combined by CommonBase.blendColor into the background colour.
            final int color = CommonBase.blendColor(AppSession.prefs.getInt("colorFilter", getResources().getColor(R.color.color_filter_1)),
                    AppSession.prefs.getInt("colorDarkness", 65));
            filterView.setBackgroundColor(color);
            // Stored as a percentage: the default 50 gives alpha 0.5, and 100 gives a fully opaque
            // view.
            final float transparencyValue = AppSession.prefs.getInt("alphaTransparancy", 50) / 100f;

            // The view starts invisible and animates to the target alpha over 500 ms, so the
            // filter fades in.
            filterView.setAlpha(0f);
            windowManager.addView(filterView, params);
            filterView.animate().alpha(transparencyValue).setDuration(500L);

            // Brightness is changed only with WRITE_SETTINGS permission and the changeBrightness
            // preference both present; otherwise only the overlay is shown.
            if (Settings.System.canWrite(getApplicationContext()) && AppSession.prefs.getBoolean("changeBrightness", false)) {
                final ContentResolver contentResolver = getContentResolver();
                if (AppSession.prefs.getBoolean("autoBrightness", true)) {
                    Settings.System.putInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
                } else {
                    Settings.System.putInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                    // Manual mode writes the stored level, default 30, on the system 0–255
                    // brightness scale.
                    Settings.System.putInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, AppSession.prefs.getInt("brightnessLevel", 30));
                }
                Intent in = new Intent(getApplicationContext(), RefreshScreenActivity.class);
                // Starting an activity from a service context requires FLAG_ACTIVITY_NEW_TASK.
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(in);
            }
        } catch (Exception e) {
            // ignored
        }
    }

    public final void hideFilter() {
        try {
            // Guards calls made before showFilter created anything, such as onDestroy without a
            // prior show; exceptions from removeView are swallowed.
            if (filterView != null && windowManager != null) windowManager.removeView(filterView);
        } catch (Exception e) {
            // ignored
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes the overlay so no window outlives the service.
        hideFilter();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        final Context context = getApplicationContext();

        // From O on, a started service must go foreground promptly. On Q and later this goes
        // through ServiceCompat; otherwise startForeground uses id 1322.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                ServiceCompat.startForeground(this, NotificationHelper.buildNotification(context));
            else
                startForeground(1322, NotificationHelper.buildNotification(context));
        }

        // Without overlay permission no window can be added, so the user only sees a toast.
        if (!Settings.canDrawOverlays(getApplicationContext())) {
            try {
                Toast.makeText(getApplicationContext(), getString(R.string.txt_floatingPermission), Toast.LENGTH_LONG).show();
            } catch (final Exception e) {
                hideFilter();
            }
        } else {
            // Three cases: actionAutoStart, actionAutoEnd (both matched case-insensitively), and
            // anything else, which includes the null intent of a sticky restart.
            if (intent == null || intent.getAction() == null ||
                    !intent.getAction().equalsIgnoreCase("actionAutoStart")) {
                if (intent == null || intent.getAction() == null ||
                        !intent.getAction().equalsIgnoreCase("actionAutoEnd")) {
                    // On a plain start prefAppOn (default true) decides. The old overlay is
                    // removed first so repeated starts never stack two views.
                    final boolean startService = AppSession.prefs.getBoolean("prefAppOn", true);
                    hideFilter();
                    if (startService) {
                        showFilter();
                    } else {
                        stopSelf();
                        // Reposts the status notification under the same id 1322 when
                        // prefOngoingNotif is set, so a notification is kept while the filter is
                        // off.
                        if (AppSession.prefs.getBoolean("prefOngoingNotif", false))
                            NotificationHelper.getManager().notify(1322, NotificationHelper.buildNotification(context));
                    }
                    // The timers are re-armed after every plain start, whether the filter was
                    // turned on or off.
                    CommonBase.scheduleAutoTimers(context);
                } else if (AppSession.prefs.getBoolean("autoOffEnable", false)) {
                    // A timer-driven end acts only when autoOffEnable is set. commit() writes
                    // synchronously, so the next plain start already reads prefAppOn as false.
                    AppSession.prefs.edit().putBoolean("prefAppOn", false).commit();
                    hideFilter();
                    stopSelf();
                    if (AppSession.prefs.getBoolean("prefOngoingNotif", false))
                        NotificationHelper.getManager().notify(1322, NotificationHelper.buildNotification(context));
                }
            } else if (AppSession.prefs.getBoolean("autoOnEnable", false)) {
                // A timer-driven start acts only when autoOnEnable is set. It saves prefAppOn as
                // true so a later restart keeps the filter on.
                AppSession.prefs.edit().putBoolean("prefAppOn", true).commit();
                hideFilter();
                showFilter();
            }
        }
        // START_STICKY has the system recreate the service with a null intent, which takes the
        // prefAppOn path.
        return START_STICKY;
    }
}
