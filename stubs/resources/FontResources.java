// Stand-in for AndroidX ResourcesCompat font loading (see the class comment).
package resources;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.provider.FontsContract;
import android.util.TypedValue;

import java.util.HashMap;

import common.FontCallback;

/** Stand-in for AndroidX ResourcesCompat font loading. Loaded fonts are cached by resource id. */
public final class FontResources {
    static final HashMap<Integer, Typeface> fonts = new HashMap<>();

    public static Typeface getFont(Context context, int id) {
        return loadFont(context, id, new TypedValue(), Typeface.NORMAL, null, false, false);
    }

    /**
     * cachedOnly answers from the cache alone. A missing id throws Resources.NotFoundException;
     * another failure gives null. With a callback the result is also posted to it on the main
     * thread (onTypefaceRetrieved, or onFontRetrievalFailed with FAIL_REASON_FONT_LOAD_ERROR for null).
     */
    public static Typeface loadFont(Context context, int id, TypedValue value, int style, FontCallback callback,
                                    boolean isRequestFromLayoutInflator, boolean cachedOnly) {
        Typeface tf = fonts.get(id);
        if (tf == null && !cachedOnly) {
            Resources res = context.getResources();
            res.getValue(id, value, true);
            if (value.string != null && value.string.toString().startsWith("res/font/")) {
                try {
                    tf = res.getFont(id);
                    fonts.put(id, tf);
                } catch (RuntimeException e) {
                }
            }
        }
        if (callback != null) {
            final Typeface result = tf;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (result != null) callback.onTypefaceRetrieved(result);
                else callback.onFontRetrievalFailed(FontsContract.FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
            });
        }
        return tf;
    }
}
