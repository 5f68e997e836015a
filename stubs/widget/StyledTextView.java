package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Stand-in for AndroidX AppCompatTextView. */
public class StyledTextView extends TextView {
    /**
     * No AppCompat tint or text helpers.
     */
    public StyledTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
