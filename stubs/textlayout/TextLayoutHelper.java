package textlayout;

import android.graphics.Typeface;
import android.widget.TextView;

/** Stand-in for AndroidX AppCompatTextHelper: keeps the typeface for its TextView. */
public class TextLayoutHelper {
    final TextView view;
    Typeface typeface;

    public TextLayoutHelper(TextView view) {
        this.view = view;
    }

    /** Stores typeface; true when it differs from the stored one. */
    public boolean updateTypeface(Typeface typeface) {
        if (typeface == this.typeface) return false;
        this.typeface = typeface;
        return true;
    }

    /** Applies the stored typeface to the view and requests layout. */
    public void recalculate(boolean async) {
        view.setTypeface(typeface);
        view.requestLayout();
    }
}
