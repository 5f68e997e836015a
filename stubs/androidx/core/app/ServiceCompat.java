package androidx.core.app;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

/** Stand-in for AndroidX's ServiceCompat.startForeground (Q and later). */
public final class ServiceCompat {
    /** Starts the service in the foreground as notification 1322, with the type the manifest declares. */
    public static void startForeground(Service service, Notification notification) {
        service.startForeground(1322, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST);
    }
}
