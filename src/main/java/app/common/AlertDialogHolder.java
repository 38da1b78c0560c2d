package app.common;

import android.app.Dialog;

/** Holds a shown alert dialog so that a click can close it. */
public class AlertDialogHolder {
    public Dialog dialog;

    public AlertDialogHolder(Dialog dialog) {
        this.dialog = dialog;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
