package v;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for CoordinatorLayout.LayoutParams: field a is the behavior named by layout_behavior. */
public class e_2 extends FrameLayout.LayoutParams {
    public b_2 a;

    public e_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public e_2(int width, int height) {
        super(width, height);
    }
}
