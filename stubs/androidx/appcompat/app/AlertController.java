package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/** Stand-in for AppCompat's AlertController: the dialog's custom view, its layout id and whether spacing is given. */
public class AlertController {
    public View view;
    public int viewLayoutResId;
    public boolean viewSpacingSpecified;

    /** Stand-in for AppCompat's AlertController.AlertParams. */
    public static class AlertParams {
        public final Context context;
        public int iconId;
        public CharSequence title;
        public CharSequence message;
        public CharSequence positiveButtonText;
        public DialogInterface.OnClickListener positiveButtonListener;
        public CharSequence negativeButtonText;
        public DialogInterface.OnClickListener negativeButtonListener;

        public AlertParams(Context context) {
            this.context = context;
        }
    }
}
