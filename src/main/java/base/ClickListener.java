package base;

import android.app.Activity;
import android.view.View;

/**
 * Mode 3 is onboarding's Get Started button, which closes the activity.
 */
public final class ClickListener implements View.OnClickListener {
    public final int mode;
    public final Activity activity;

    public ClickListener(int mode, Activity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (mode == 3) {
            activity.finish();
        }
    }
}
