/*
 * Sets up process-wide static state when the application starts: the application context and
 * default shared preferences go into static fields that the services read, and on Android O and
 * later one notification channel is built, configured and registered with the notification
 * manager.
 */
package com.draritro.darkscreenfilterpro;

import android.app.Application;
import android.app.NotificationChannel;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import compat.ChannelCompat;

import notifications.NotificationHelper;

public class AppSession extends Application {
    public static Context appContext;
    /**
     * Null until onCreate has run; the services read preferences only through this field.
     */
    public static SharedPreferences prefs;

    @Override
    public final void onCreate() {
        super.onCreate();
        appContext = AppSession.this.getApplicationContext();
        prefs = PreferenceManager.getDefaultSharedPreferences(appContext);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationChannel channel = ChannelCompat.createChannel();
            ChannelCompat.configureLights(channel);
            ChannelCompat.configureVibration(channel);
            ChannelCompat.configureBadge(channel);
            ChannelCompat.configureSound(channel);
            NotificationHelper.getManager().createNotificationChannel(channel);
        }
    }
}
