package notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.draritro.darkscreenfilterpro.AppSession;
import com.draritro.darkscreenfilterpro.R;
import com.draritro.darkscreenfilterpro.ui.MainActivity;

/**
 * The ongoing notification (id 1322 at the callers) on the app's channel.
 */
public final class NotificationHelper {
    public static final String CHANNEL_ID = "screen_filter";

    public static NotificationManager getManager() {
        return (NotificationManager) AppSession.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Shows one neutral line that stays true whether the filter is on or off, uses the transparent
     * status icon when that setting is on, and opens MainActivity when tapped.
     */
    public static Notification buildNotification(Context context) {
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, CHANNEL_ID)
                : new Notification.Builder(context);
        boolean transparent = AppSession.prefs.getBoolean("prefTransparentIcon", false);
        PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class),
                PendingIntent.FLAG_IMMUTABLE);
        return builder.setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.notif_text))
                .setSmallIcon(transparent ? R.drawable.icn_transparent : R.mipmap.ic_launcher)
                .setOngoing(true)
                .setContentIntent(open)
                .build();
    }
}
