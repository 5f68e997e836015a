package compat;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;

/** Stand-in for AndroidX ContextCompat. */
public final class ContextHelper {
    public static void startForegroundService(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) context.startForegroundService(intent);
        else context.startService(intent);
    }

    public static Drawable getDrawable(Context context, int id) {
        // No pre-API-21 fallback here, unlike ContextCompat.
        return context.getDrawable(id);
    }
}
