package androidx.fragment.app;

import android.app.Activity;

/** Stand-in for AndroidX's fragment host callbacks: it holds the host's fragment manager. */
public class FragmentHostCallback {
    public final FragmentManager fragmentManager;

    public FragmentHostCallback(Activity activity) {
        fragmentManager = new FragmentManager(activity);
    }
}
