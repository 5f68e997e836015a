package androidx.fragment.app;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

/** Stand-in for AndroidX DialogFragment: f0 dismissed, g0 shown by the caller; J sets the arguments. */
public abstract class DialogFragment {
    public boolean f0, g0;
    public Bundle arguments;
    public Activity activity;
    public Dialog dialog;
    public String tag;
    public j0_2 manager;

    public void J(Bundle args) {
        arguments = args;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public Activity getActivity() {
        return activity;
    }

    public abstract Dialog onCreateDialog(Bundle savedInstanceState);

    public void dismiss() {
        if (f0) return;
        f0 = true;
        if (dialog != null) dialog.dismiss();
        if (manager != null) manager.added.remove(this);
    }
}
