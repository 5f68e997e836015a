// Stand-in for AndroidX CoordinatorLayout (see the class comment).
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.draritro.darkscreenfilterpro.R;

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
        LayoutParams params = new LayoutParams(getContext(), attrs);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CoordinatorLayout_Layout);
        String name = a.getString(R.styleable.CoordinatorLayout_Layout_layout_behavior);
        a.recycle();
        if (name != null) {
            try {
                params.behavior = (Behavior) Class.forName(name).getConstructor(Context.class, AttributeSet.class)
                        .newInstance(getContext(), attrs);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not inflate Behavior subclass " + name, e);
            }
        }
        return params;
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child.getLayoutParams() instanceof LayoutParams && ((LayoutParams) child.getLayoutParams()).behavior != null) {
            ((LayoutParams) child.getLayoutParams()).behavior.attach(child);
        }
    }

    /** Stand-in for CoordinatorLayout.LayoutParams: behavior is the one named by layout_behavior. */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        public Behavior behavior;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    /** Stand-in for CoordinatorLayout.Behavior: the layout hands it the child it governs. */
    public abstract static class Behavior {
        public View child;

        public void attach(View child) {
            this.child = child;
        }
    }
}
