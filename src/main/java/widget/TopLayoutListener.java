package widget;

import android.view.View;

import com.draritro.darkscreenfilterpro.ui.PermissionActivity;

/**
 * On the top view's first layout, when its size is known, opens it with the growing reveal.
 */
public final class TopLayoutListener implements View.OnLayoutChangeListener {
    public final int mode;
    public final PermissionActivity activity;

    public TopLayoutListener(int mode, PermissionActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        v.removeOnLayoutChangeListener(this);
        activity.animateTopReveal(true);
    }
}
