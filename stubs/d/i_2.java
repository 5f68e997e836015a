package d;

import android.content.Context;
import android.content.DialogInterface;

/** Stand-in for AppCompat's AlertController.AlertParams. */
public class i_2 {
    public final Context a;
    public int c;
    public CharSequence e;
    public CharSequence g;
    public CharSequence h;
    public DialogInterface.OnClickListener i;
    public CharSequence j;
    public DialogInterface.OnClickListener k;

    public i_2(Context a) {
        this.a = a;
    }
}
