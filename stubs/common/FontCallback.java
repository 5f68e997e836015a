// Stand-in for AndroidX ResourcesCompat.FontCallback (see the class comment).
package common;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for AndroidX ResourcesCompat.FontCallback, with the two TextAppearance helpers it carried. */
public abstract class FontCallback {
    public void onFontRetrieved(Typeface typeface, boolean vendor) {
    }

    public abstract void onFontRetrievalFailed(int reason);

    public void onTypefaceRetrieved(Typeface typeface) {
        onFontRetrieved(typeface, false);
    }

    /** Posts onFontRetrievalFailed(reason) to the main thread. */
    public final void failAsync(final int reason) {
        new Handler(Looper.getMainLooper()).post(() -> onFontRetrievalFailed(reason));
    }

    /** The colour state list resource at index if it resolves, else the array's own value. */
    public static ColorStateList getColorStateList(Context context, TypedArray a, int index) {
        int id = a.getResourceId(index, 0);
        if (id != 0) {
            try {
                return context.getColorStateList(id);
            } catch (Resources.NotFoundException e) {
            }
        }
        return a.getColorStateList(index);
    }

    /** The typeface with the bold-text weight adjustment (API 31+), or null when none applies. */
    public static Typeface adjustTypeface(Configuration config, Typeface tf) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && config.fontWeightAdjustment != Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED
                && config.fontWeightAdjustment != 0) {
            int weight = Math.min(Math.max(tf.getWeight() + config.fontWeightAdjustment, 1), 1000);
            return Typeface.create(tf, weight, tf.isItalic());
        }
        return null;
    }
}
