/*
 * Click handler that closes the dialog it was built with. The mode value is stored but does not
 * change the outcome: every case, default included, calls dismiss on the same dialog, so any int
 * behaves alike.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;

    /**
     * The dialog must be non-null, since every branch calls dismiss on it without a check.
     */
    public DialogDismissListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Because every branch does the same thing, a new mode needs its own case here only if it
        // must do more than dismiss.
        switch (mode) {
            case 0:
                Dialog dialog = this.dialog;
                dialog.dismiss();
                return;
            case 1:
                this.dialog.dismiss();
                return;
            case 2:
                dialog = this.dialog;
                dialog.dismiss();
                return;
            case 3:
                dialog = this.dialog;
                dialog.dismiss();
                return;
            case 4:
                dialog = this.dialog;
                dialog.dismiss();
                return;
            case 5:
                Dialog errorDialog = this.dialog;
                errorDialog.dismiss();
                return;
            case 6:
                errorDialog = this.dialog;
                errorDialog.dismiss();
                return;
            case 7:
                errorDialog = this.dialog;
                errorDialog.dismiss();
                return;
            case 8:
                errorDialog = this.dialog;
                errorDialog.dismiss();
                return;
            default:
                errorDialog = this.dialog;
                errorDialog.dismiss();
                return;
        }
    }
}
