/*
 * Dismisses the dialog held by the given SelectionDialogHolder whenever the view this listener is
 * attached to is clicked.
 */
package app.course.ui;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final SelectionDialogHolder holder;

    public DismissClickListener(SelectionDialogHolder selectionDialogHolder) {
        this.holder = selectionDialogHolder;
    }

    @Override
    public final void onClick(View v) {
        this.holder.dialog.dismiss();
    }
}
