package d;

import android.content.Context;
import android.content.DialogInterface;

/** Stand-in for AppCompat's AlertDialog.Builder: b holds the params, a() creates the dialog. */
public class m_2 {
    public final i_2 b;

    public m_2(Context context) {
        b = new i_2(context);
    }

    /** Sets the title. */
    public m_2 b(CharSequence title) {
        b.e = title;
        return this;
    }

    /** Creates the dialog from the params. */
    public n_2 a() {
        n_2 dialog = new n_2(b.a);
        if (b.e != null) dialog.setTitle(b.e);
        if (b.g != null) dialog.setMessage(b.g);
        if (b.c != 0) dialog.setIcon(b.c);
        if (b.h != null) dialog.setButton(DialogInterface.BUTTON_POSITIVE, b.h, b.i);
        if (b.j != null) dialog.setButton(DialogInterface.BUTTON_NEGATIVE, b.j, b.k);
        return dialog;
    }
}
