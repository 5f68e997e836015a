/*
 * Tests TextAppearance, which reads a text style into a TextPaint and fetches the style's font. A
 * style with a font resource first leaves a fallback in place, delivers the loaded font through
 * FontCallback once the main looper idles, and then applies it at once to later appearances. A
 * style without one resolves immediately. A failed load hands views their fallback unless the
 * callback is cancelled. The shared callback stores the last typeface in `got` and the last
 * failure reason in `failed`.
 */
package font.appearance;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.TextPaint;
import android.widget.TextView;

import com.draritro.darkscreenfilterpro.R;

import common.FontCallback;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import ref.Holder;
import textlayout.TextLayoutHelper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextAppearanceTest {
    final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Scale factor that turns the styles' sp sizes into pixels, so a 20sp size is expected as 20 *
     * sp.
     */
    final float sp = ctx.getResources().getDisplayMetrics().scaledDensity;
    Typeface got;
    int failed;

    final FontCallback callback = new FontCallback() {
        @Override
        public void onFontRetrieved(Typeface tf, boolean vendor) {
            got = tf;
        }

        @Override
        public void onFontRetrievalFailed(int reason) {
            failed = reason;
        }
    };

    /**
     * Runs the tasks posted to the main looper, which is where the font callbacks are delivered.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fontResourceLoadsThroughCallbacksThenAtOnce() {
        TextAppearance ta = new TextAppearance(ctx, R.style.TextJosefin);
        TextPaint tp = new TextPaint();
        ta.applyToPaint(ctx, tp, callback);
        // Size, colour, shadow and letter spacing come straight from the TextJosefin style and are
        // expected before any idling.
        assertEquals(20 * sp, tp.getTextSize(), 0.01f);
        assertEquals(0xFFFF3366, tp.getColor());
        assertEquals(0x80000000, tp.getShadowLayerColor());
        assertEquals(1.5f, tp.getShadowLayerDx(), 0);
        assertEquals(2f, tp.getShadowLayerDy(), 0);
        assertEquals(3f, tp.getShadowLayerRadius(), 0);
        assertEquals(0.1f, tp.getLetterSpacing(), 0.001f);
        // Before idling, the paint holds a fallback typeface. After idling, the callback has
        // delivered the loaded font and the paint has been switched to it.
        Typeface fallback = tp.getTypeface();
        idle();
        assertNotNull(got);
        assertNotSame(fallback, got);
        assertSame(got, tp.getTypeface());
        assertTrue(got.isBold());
        // The loaded font is itself bold, so fake bold must stay off.
        assertFalse(tp.isFakeBoldText());

        // Loaded once: a new appearance gets it now, and a view callback reaches its text helper.
        TextPaint tp2 = new TextPaint();
        // No idle is needed here: the font loaded above is applied at once.
        new TextAppearance(ctx, R.style.TextJosefin).applyFontAsync(ctx, tp2, callback);
        assertSame(got, tp2.getTypeface());
        TextView view = new TextView(ctx);
        Holder holder = new Holder();
        holder.value = new TextLayoutHelper(view);
        // ViewFontCallback passes the font to the holder's TextLayoutHelper, which sets it on the
        // view. Monospace is only the fallback for a failed load.
        new TextAppearance(ctx, R.style.TextJosefin).fetchFontAsync(ctx, new ViewFontCallback(holder, Typeface.MONOSPACE));
        idle();
        assertSame(got, view.getTypeface());
    }

    @Test
    public void typefaceOnlyStyleUsesFallback() {
        TextPaint tp = new TextPaint();
        // A style with only a typeface reports its font at once, without idling, as monospace
        // italic. The identity checks rely on Typeface.create returning the same instance for the
        // same family and style.
        new TextAppearance(ctx, R.style.TextMono).applyToPaint(ctx, tp, callback);
        Typeface mono = Typeface.create(Typeface.MONOSPACE, Typeface.ITALIC);
        assertSame(mono, got);
        assertSame(mono, tp.getTypeface());
        assertEquals(12 * sp, tp.getTextSize(), 0.01f);
        // Values the style leaves out fall back to black text and no shadow.
        assertEquals(Color.BLACK, tp.getColor());
        assertEquals(0, tp.getShadowLayerColor());
    }

    @Test
    public void failedLoadAppliesFallbackUnlessCancelled() {
        // A restricted context may not load fonts: the load fails through the callbacks.
        Context restricted = new ContextWrapper(ctx) {
            @Override
            public boolean isRestricted() {
                return true;
            }
        };
        TextView view = new TextView(ctx);
        TextView other = new TextView(ctx);
        Typeface before = other.getTypeface();
        Holder holder = new Holder();
        holder.value = new TextLayoutHelper(view);
        Holder otherHolder = new Holder();
        otherHolder.value = new TextLayoutHelper(other);
        ViewFontCallback cancelled = new ViewFontCallback(otherHolder, Typeface.MONOSPACE);
        cancelled.cancelled = true;
        // The uncancelled callback gives its view the monospace fallback when the load fails. The
        // cancelled one must leave its view's original typeface in place.
        new TextAppearance(restricted, R.style.TextJosefin).fetchFontAsync(restricted, new ViewFontCallback(holder, Typeface.MONOSPACE));
        new TextAppearance(restricted, R.style.TextJosefin).fetchFontAsync(restricted, cancelled);
        idle();
        assertSame(Typeface.MONOSPACE, view.getTypeface());
        assertSame(before, other.getTypeface());

        TextAppearance ta = new TextAppearance(restricted, R.style.TextJosefin);
        // A plain callback gets the failure reason -4 after idling, and the appearance is marked
        // resolved even though the load failed.
        ta.fetchFontAsync(restricted, callback);
        idle();
        assertEquals(-4, failed);
        assertTrue(ta.fontResolved);
    }
}
