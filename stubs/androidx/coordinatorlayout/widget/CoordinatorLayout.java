// Stand-in for AndroidX CoordinatorLayout (see the class comment).
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.draritro.darkscreenfilterpro.R;

import v.b_2;
import v.e_2;

/**
 * Stand-in for AndroidX CoordinatorLayout: a frame whose children's params carry the behavior
 * class that their layout_behavior attribute names.
 */
public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        e_2 params = new e_2(getContext(), attrs);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CoordinatorLayout_Layout);
        String name = a.getString(R.styleable.CoordinatorLayout_Layout_layout_behavior);
        a.recycle();
        if (name != null) {
            try {
                params.a = (b_2) Class.forName(name).getConstructor(Context.class, AttributeSet.class)
                        .newInstance(getContext(), attrs);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not inflate Behavior subclass " + name, e);
            }
        }
        return params;
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return new e_2(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child.getLayoutParams() instanceof e_2 && ((e_2) child.getLayoutParams()).a != null) {
            ((e_2) child.getLayoutParams()).a.attach(child);
        }
    }
}
