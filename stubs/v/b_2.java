package v;

import android.view.View;

/** Stand-in for CoordinatorLayout.Behavior: the layout hands it the child it governs. */
public abstract class b_2 {
    public View child;

    public void attach(View child) {
        this.child = child;
    }
}
