package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

import compat.ThemedDialog;

/** Stand-in for AppCompat's AlertDialog: its controller's custom view is shown by show(). */
public class AlertDialog extends ThemedDialog {
    public final AlertController alert = new AlertController();

    public AlertDialog(Context context) {
        super(context);
    }

    @Override
    public void show() {
        if (alert.view != null && alert.view.getParent() == null) setView(alert.view);
        super.show();
    }

    /** Stand-in for AppCompat's AlertDialog.Builder: params holds what create() builds from. */
    public static class Builder {
        public final AlertController.AlertParams params;

        public Builder(Context context) {
            params = new AlertController.AlertParams(context);
        }

        public Builder setTitle(CharSequence title) {
            params.title = title;
            return this;
        }

        /**
         * Copies only the title, message, icon and two buttons; AppCompat's create also applies
         * cancelable, items, custom view, the neutral button and the cancel, dismiss and key
         * listeners.
         */
        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(params.context);
            if (params.title != null) dialog.setTitle(params.title);
            if (params.message != null) dialog.setMessage(params.message);
            if (params.iconId != 0) dialog.setIcon(params.iconId);
            if (params.positiveButtonText != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, params.positiveButtonText, params.positiveButtonListener);
            }
            if (params.negativeButtonText != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, params.negativeButtonText, params.negativeButtonListener);
            }
            return dialog;
        }
    }
}
