package common;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.widget.ImageView;

import com.draritro.darkscreenfilterpro.AppSession;
import com.draritro.darkscreenfilterpro.R;
import com.draritro.darkscreenfilterpro.SchedulingService;
import com.draritro.darkscreenfilterpro.ScreenFilterService;
import com.draritro.darkscreenfilterpro.ui.AdPopupActivity;

import java.util.Calendar;

/**
 * Base of the action bars (the instance methods, which they override) and home of the app's
 * shared helpers (the statics).
 */
public class CommonBase {
    /** Id of SchedulingService's periodic job. */
    public static final int JOB_ID = 1322;

    public void setShowHideAnimationEnabled(boolean enabled) {
    }

    public Context getThemedContext() {
        return null;
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
    }

    public void destroy() {
    }

    public static void tintImage(ImageView image, int color) {
        image.setColorFilter(color);
    }

    /**
     * Darkens the colour by the percentage: each channel is scaled by (100 - darkness) / 100, so 0
     * keeps the colour and 100 gives black. The result is opaque.
     */
    public static int blendColor(int color, int darkness) {
        int keep = 100 - darkness;
        return Color.rgb(Color.red(color) * keep / 100, Color.green(color) * keep / 100,
                Color.blue(color) * keep / 100);
    }

    /**
     * Arms the daily auto on / auto off alarms at the saved times while they are enabled and
     * cancels them otherwise, then schedules SchedulingService's periodic job if it is not pending.
     */
    public static void scheduleAutoTimers(Context context) {
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        long now = System.currentTimeMillis();
        setAutoAlarm(context, alarms, 1, "actionAutoStart", AppSession.prefs.getBoolean("autoOnEnable", false),
                nextAlarmTime(AppSession.prefs.getInt("autoOnHours", 22), AppSession.prefs.getInt("autoOnMinutes", 0), now));
        setAutoAlarm(context, alarms, 2, "actionAutoEnd", AppSession.prefs.getBoolean("autoOffEnable", false),
                nextAlarmTime(AppSession.prefs.getInt("autoOffHours", 6), AppSession.prefs.getInt("autoOffMinutes", 0), now));

        // SchedulingService calls this method too, so the job is only scheduled when none is
        // pending; rescheduling it would reset its period.
        JobScheduler jobs = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (jobs.getPendingJob(JOB_ID) == null) {
            jobs.schedule(new JobInfo.Builder(JOB_ID, new ComponentName(context, SchedulingService.class))
                    .setPeriodic(AlarmManager.INTERVAL_HOUR)
                    .setPersisted(true)
                    .build());
        }
    }

    private static void setAutoAlarm(Context context, AlarmManager alarms, int requestCode, String action, boolean enabled, long time) {
        Intent intent = new Intent(context, ScreenFilterService.class).setAction(action);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        PendingIntent pending = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? PendingIntent.getForegroundService(context, requestCode, intent, flags)
                : PendingIntent.getService(context, requestCode, intent, flags);
        if (enabled) {
            alarms.setRepeating(AlarmManager.RTC_WAKEUP, time, AlarmManager.INTERVAL_DAY, pending);
        } else {
            alarms.cancel(pending);
        }
    }

    /**
     * The next moment at hour:minute strictly after now: today, or tomorrow when that time has
     * already come.
     */
    public static long nextAlarmTime(int hour, int minute, long now) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(now);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (c.getTimeInMillis() <= now) {
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return c.getTimeInMillis();
    }

    public static void showLicense(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.license_title)
                .setMessage(R.string.license_text)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /** Opens the app's store page, in the browser when no store app handles market links. */
    public static void openRateApp(Activity activity) {
        String pkg = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
        }
    }

    public static void sendFeedback(Activity activity) {
        Intent in = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.feedback_email)));
        in.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        activity.startActivity(in);
    }

    public static void showAppPromo(Activity activity) {
        activity.startActivity(new Intent(activity, AdPopupActivity.class));
    }
}
