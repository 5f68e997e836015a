package androidx.core.app;

import android.app.NotificationManager;
import android.content.Context;

/** Stand-in for AndroidX NotificationManagerCompat: it holds the system NotificationManager. */
public class NotificationManagerCompat {
    public final NotificationManager notificationManager;

    public NotificationManagerCompat(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
