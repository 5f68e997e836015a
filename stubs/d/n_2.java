package d;

import android.content.Context;

import compat.ThemedDialog;

/** Stand-in for AppCompat's AlertDialog: its controller f's custom view is shown by show(). */
public class n_2 extends ThemedDialog {
    public final l_2 f = new l_2();

    public n_2(Context context) {
        super(context);
    }

    @Override
    public void show() {
        if (f.h != null && f.h.getParent() == null) setView(f.h);
        super.show();
    }
}
