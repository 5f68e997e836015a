/*
 * Forwards a font load result to the TextLayoutHelper held in a Holder. The retrieved typeface, or
 * on failure the fallback given at construction, goes to updateTypeface, and the helper
 * recalculates only when that call returns true. Setting cancelled turns both callbacks into
 * no-ops.
 */
package font.appearance;

import android.graphics.Typeface;

import common.FontCallback;

import ref.Holder;

import textlayout.TextLayoutHelper;

public final class ViewFontCallback extends FontCallback {
    public final Holder holder;
    public final Typeface fallbackTypeface;
    public boolean cancelled;

    public ViewFontCallback(Holder holder, Typeface fallbackTypeface) {
        this.fallbackTypeface = fallbackTypeface;
        this.holder = holder;
    }

    @Override
    public final void onFontRetrievalFailed(final int reason) {
        if (cancelled) return;
        TextLayoutHelper holder = (TextLayoutHelper) this.holder.value;
        if (holder.updateTypeface(fallbackTypeface)) {
            holder.recalculate(false);
        }
    }

    @Override
    public final void onFontRetrieved(final Typeface typeface, final boolean vendor) {
        if (cancelled) return;
        TextLayoutHelper holder = (TextLayoutHelper) this.holder.value;
        if (holder.updateTypeface(typeface)) {
            holder.recalculate(false);
        }
    }
}
