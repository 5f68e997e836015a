package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.View;

/**
 * End of the shrinking reveal: hides the view and finishes the activity.
 */
public final class RevealAnimatorListener extends AnimatorListenerAdapter {
    public final Activity activity;
    public final int mode;
    public final View view;

    public RevealAnimatorListener(Activity activity, int mode, View view) {
        this.activity = activity;
        this.mode = mode;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.INVISIBLE);
        activity.finish();
    }
}
