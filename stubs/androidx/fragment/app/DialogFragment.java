package androidx.fragment.app;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

/** Stand-in for AndroidX DialogFragment: dismissed, shown by the caller, the arguments. */
public abstract class DialogFragment {
    public boolean dismissed, shownByMe;
    public Bundle arguments;
    public Activity activity;
    public Dialog dialog;
    public String tag;
    public FragmentManager manager;

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public Activity getActivity() {
        return activity;
    }

    public abstract Dialog onCreateDialog(Bundle savedInstanceState);

    /**
     * Runs no fragment transaction as AndroidX does; the fragment is only dropped from its
     * manager's added list.
     */
    public void dismiss() {
        if (dismissed) return;
        dismissed = true;
        if (dialog != null) dialog.dismiss();
        if (manager != null) manager.added.remove(this);
    }
}
