/*
 * Carries a loader's typeface result back into a TextAppearance. The raw typeface is restyled with
 * textStyle, cached on the appearance and marked resolved before the wrapped callback receives it
 * with vendor false. On failure it only marks the appearance resolved, so later calls stop
 * retrying.
 */
package font.appearance;

import android.graphics.Typeface;

import common.FontCallback;

public final class StyledFontCallback extends FontCallback {
    public final FontCallback delegate;
    public final TextAppearance appearance;

    public StyledFontCallback(final TextAppearance appearance, final FontCallback delegate) {
        this.appearance = appearance;
        this.delegate = delegate;
    }

    @Override
    public final void onFontRetrievalFailed(final int reason) {
        appearance.fontResolved = true;
        delegate.onFontRetrievalFailed(reason);
    }

    @Override
    public final void onTypefaceRetrieved(final Typeface typeface) {
        appearance.typeface = Typeface.create(typeface, appearance.textStyle);
        appearance.fontResolved = true;
        delegate.onFontRetrieved(appearance.typeface, false);
    }
}
