package compat;

import android.app.AlertDialog;
import android.content.Context;

/** Stand-in for AndroidX AppCompatDialog: the framework AlertDialog is the dialog base. */
public class ThemedDialog extends AlertDialog {
    public ThemedDialog(Context context) {
        super(context);
    }
}
