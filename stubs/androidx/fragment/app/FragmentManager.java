package androidx.fragment.app;

import android.app.Activity;

import java.util.ArrayList;

/** Stand-in for AndroidX FragmentManager: holds the added dialog fragments and shows their dialogs. */
public class FragmentManager {
    public final Activity host;
    public final ArrayList<DialogFragment> added = new ArrayList<>();

    public FragmentManager(Activity host) {
        this.host = host;
    }

    /**
     * Shows the dialog at once with null saved state; AndroidX does this over the fragment
     * lifecycle.
     */
    void add(DialogFragment fragment, String tag) {
        fragment.manager = this;
        fragment.activity = host;
        fragment.tag = tag;
        added.add(fragment);
        fragment.dialog = fragment.onCreateDialog(null);
        fragment.dialog.setOnDismissListener(d -> fragment.dismiss());
        fragment.dialog.show();
    }
}
