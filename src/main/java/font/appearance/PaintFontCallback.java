/*
 * Wraps another FontCallback so that an asynchronously loaded font is first applied to one
 * specific TextPaint through TextAppearance.applyTypeface, and only then is the wrapped callback
 * told. Failures pass straight through without touching the paint. TextAppearance.applyFontAsync
 * creates it around the caller's callback.
 */
package font.appearance;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import common.FontCallback;

public final class PaintFontCallback extends FontCallback {
    public final FontCallback delegate;
    public final TextAppearance appearance;
    public final TextPaint paint;
    public final Context context;

    public PaintFontCallback(final TextAppearance appearance,
                             final Context context,
                             final TextPaint paint,
                             final FontCallback delegate) {
        this.appearance = appearance;
        this.context = context;
        this.paint = paint;
        this.delegate = delegate;
    }

    @Override
    public final void onFontRetrievalFailed(final int reason) {
        delegate.onFontRetrievalFailed(reason);
    }

    @Override
    public final void onFontRetrieved(final Typeface typeface, final boolean vendor) {
        appearance.applyTypeface(context, paint, typeface);
        delegate.onFontRetrieved(typeface, vendor);
    }
}
