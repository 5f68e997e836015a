package compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import com.draritro.darkscreenfilterpro.AppSession;
import com.draritro.darkscreenfilterpro.R;

import notifications.NotificationHelper;

/**
 * The app's quiet notification channel (API 26 and later): low importance, no lights, vibration,
 * badge or sound.
 */
public final class ChannelCompat {
    public static NotificationChannel createChannel() {
        return new NotificationChannel(NotificationHelper.CHANNEL_ID,
                AppSession.appContext.getString(R.string.notif_channel_name), NotificationManager.IMPORTANCE_LOW);
    }

    public static void configureLights(NotificationChannel channel) {
        channel.enableLights(false);
    }

    public static void configureVibration(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    public static void configureBadge(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    public static void configureSound(NotificationChannel channel) {
        channel.setSound(null, null);
    }
}
