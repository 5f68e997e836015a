package x;

import android.app.NotificationManager;
import android.content.Context;

/** Stand-in for AndroidX NotificationManagerCompat: a is the system NotificationManager. */
public class j_2 {
    public final NotificationManager a;

    public j_2(Context context) {
        a = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
