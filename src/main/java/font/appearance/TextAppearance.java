/*
 * Reads a text appearance style into fields once, in the constructor, and applies it to TextPaint
 * objects, loading the font either synchronously or through FontResources callbacks. The typeface
 * field and the fontResolved flag are shared state: fetchTypeface, fetchFontAsync and
 * StyledFontCallback fill in typeface and set fontResolved, after which fetchTypeface returns the
 * cached value. resolveTypeface is the fallback whenever no font resource loads. applyToPaint and
 * applyFontAsync set the paint at once and, if the font is not yet available, apply it again later
 * through PaintFontCallback.
 */
package font.appearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.provider.FontsContract;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import attrs.Styleables;

import common.FontCallback;

import resources.FontResources;

public final class TextAppearance {
    public float textSize;
    public final ColorStateList textColor;
    public final int textStyle;
    public final int fontFamily;
    public final int fontResId;
    public final String fontFamilyName;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    public Typeface typeface;
    /**
     * Once true, fetchTypeface returns typeface without loading, and fetchFontAsync reports it
     * directly instead of starting a load.
     */
    public boolean fontResolved = false;

    public TextAppearance(final Context context, final int id) {
        // Numbers below are indices into the styleable attribute arrays.
        TypedArray a = context.obtainStyledAttributes(id, Styleables.TextAppearance);
        textSize = a.getDimension(0, 0);
        textColor = FontCallback.getColorStateList(context, a, 3);
        FontCallback.getColorStateList(context, a, 4);
        FontCallback.getColorStateList(context, a, 5);
        textStyle = a.getInt(2, Typeface.NORMAL);
        // Defaults to 1, which resolveTypeface maps to SANS_SERIF.
        fontFamily = a.getInt(1, 1);
        // Index 12 wins when present; otherwise index 10 supplies both the font resource id and
        // the family name.
        int txtFamily = a.hasValue(12) ? 12 : 10;
        fontResId = a.getResourceId(txtFamily, 0);
        fontFamilyName = a.getString(txtFamily);
        a.getBoolean(14, false);
        shadowColor = FontCallback.getColorStateList(context, a, 6);
        shadowDx = a.getFloat(7, 0);
        shadowDy = a.getFloat(8, 0);
        shadowRadius = a.getFloat(9, 0);
        a.recycle();
        a = context.obtainStyledAttributes(id, Styleables.LetterSpacingAppearance);
        // Records whether the attribute was set, so applyTypeface leaves the paint's letter
        // spacing alone when it was not.
        hasLetterSpacing = a.hasValue(0);
        letterSpacing = a.getFloat(0, 0);
        a.recycle();
    }

    public final void resolveTypeface() {
        if (typeface == null && fontFamilyName != null) {
            typeface = Typeface.create(fontFamilyName, textStyle);
        }
        if (typeface == null) {
            // Maps fontFamily 1, 2 and 3 to sans-serif, serif and monospace; any other value, for
            // example 0, gives the default typeface.
            switch (fontFamily) {
                case 1:
                    typeface = Typeface.SANS_SERIF;
                    break;

                case 2:
                    typeface = Typeface.SERIF;
                    break;

                case 3:
                    typeface = Typeface.MONOSPACE;
                    break;

                default:
                    typeface = Typeface.DEFAULT;
                    break;
            }
            // Restyles the chosen family; for example, SERIF with textStyle BOLD becomes bold
            // serif.
            typeface = Typeface.create(typeface, textStyle);
        }
    }

    public final Typeface fetchTypeface(final Context context) {
        if (fontResolved) return typeface;
        // A restricted context skips resource loading and goes straight to the fallback.
        if (!context.isRestricted()) {
            try {
                typeface = FontResources.getFont(context, fontResId);
                if (typeface != null) {
                    typeface = Typeface.create(typeface, textStyle);
                }
            } catch (final UnsupportedOperationException | Resources.NotFoundException e) {
                // Falls back to the family name below.
            } catch (final Exception e) {
                Log.d("TextAppearance", "Error loading font " + fontFamilyName, e);
            }
        }
        // Only takes effect if loading left typeface null, so a loaded font is kept and a failure
        // falls back to the name or the family.
        resolveTypeface();
        // Set even on failure so later calls do not retry the load.
        fontResolved = true;
        return typeface;
    }

    public final void fetchFontAsync(final Context context, final FontCallback callback) {
        // If FontResources returns the font without a callback, fetchTypeface loads it
        // synchronously and marks it resolved. Otherwise the fallback typeface is set at once.
        if (hasFontResource(context)) {
            fetchTypeface(context);
        } else {
            resolveTypeface();
        }
        // With no font resource there is nothing to load, so the fallback is final.
        if (fontResId == 0) {
            fontResolved = true;
        }

        if (fontResolved) {
            // A resolved font is delivered before this method returns, with the vendor flag true.
            callback.onFontRetrieved(typeface, true);
        } else {
            try {
                final FontCallback fontCallback = new StyledFontCallback(this, callback);
                // A restricted context cannot load resources, so the failure is reported through
                // the wrapper instead.
                if (context.isRestricted()) {
                    fontCallback.failAsync(-4);
                } else {
                    FontResources.loadFont(context, fontResId, new TypedValue(), Typeface.NORMAL, fontCallback, false, false);
                }
            } catch (final Resources.NotFoundException e) {
                // A missing resource is final. Marking it resolved means fetchTypeface later
                // returns the fallback without retrying.
                fontResolved = true;
                callback.onFontRetrievalFailed(FontsContract.FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND);
            } catch (final Exception e) {
                Log.d("TextAppearance", "Error loading font " + fontFamilyName, e);
                fontResolved = true;
                callback.onFontRetrievalFailed(FontsContract.FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
            }
        }
    }

    public final boolean hasFontResource(final Context context) {
        // Returns false for fontResId 0 or a restricted context without calling FontResources.
        Typeface typeface = null;
        if (fontResId != 0) {
            if (!context.isRestricted()) {
                typeface = FontResources.loadFont(context, fontResId, new TypedValue(), Typeface.NORMAL, null, false, true);
            }
        }
        return typeface != null;
    }

    public final void applyToPaint(final Context context, final TextPaint tp, final FontCallback callback) {
        applyFontAsync(context, tp, callback);
        if (textColor != null) {
            // Uses the colour for the paint's current drawableState, falling back to the list's
            // default; with no textColor the text is black.
            tp.setColor(textColor.getColorForState(tp.drawableState, textColor.getDefaultColor()));
        } else {
            tp.setColor(Color.BLACK);
        }
        int shadowColorValue = 0;
        if (shadowColor != null) {
            shadowColorValue = shadowColor.getColorForState(tp.drawableState, shadowColor.getDefaultColor());
        }
        // Shadow colour is 0 when none is set, and with the default radius 0 the paint ends up
        // with no shadow layer.
        tp.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColorValue);
    }

    public final void applyFontAsync(final Context context, final TextPaint tp, final FontCallback callback) {
        if (hasFontResource(context)) {
            // Fast path: the font is applied synchronously, and the callback is not called.
            applyTypeface(context, tp, fetchTypeface(context));
        } else {
            resolveTypeface();
            // The paint gets the fallback immediately, and PaintFontCallback reapplies the real
            // font to the same paint once loading completes.
            applyTypeface(context, tp, typeface);
            fetchFontAsync(context, new PaintFontCallback(this, context, tp, callback));
        }
    }

    public final void applyTypeface(final Context ctx, final TextPaint tp, Typeface tf) {
        // A null result from adjustTypeface keeps tf unchanged.
        final Typeface adjusted = FontCallback.adjustTypeface(ctx.getResources().getConfiguration(), tf);
        if (adjusted != null) {
            tf = adjusted;
        }
        tp.setTypeface(tf);

        // Style bits that are requested but missing from the typeface are simulated. For example,
        // textStyle BOLD_ITALIC (3) on a plain typeface (style 0) gives fake = 3, so fake bold
        // plus a -0.25 skew.
        final int fake = textStyle & ~tf.getStyle();
        tp.setFakeBoldText((fake & Typeface.BOLD) != 0);
        tp.setTextSkewX((fake & Typeface.ITALIC) != 0 ? -0.25F : 0.0F);
        tp.setTextSize(textSize);
        if (hasLetterSpacing) {
            tp.setLetterSpacing(letterSpacing);
        }
    }
}
