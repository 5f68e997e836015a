package androidx.fragment.app;

import android.app.Activity;

/** Stand-in for AndroidX's fragment host callbacks: s is the host's fragment manager. */
public class t_2 {
    public final j0_2 s;

    public t_2(Activity activity) {
        s = new j0_2(activity);
    }
}
