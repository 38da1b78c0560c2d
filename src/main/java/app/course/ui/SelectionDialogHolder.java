package app.course.ui;

import android.app.Dialog;
import android.view.View;

/** A dialog of choices; its close control dismisses it. */
public final class SelectionDialogHolder {
    public final Dialog dialog;

    public SelectionDialogHolder(Dialog dialog, View closeView) {
        this.dialog = dialog;
        closeView.setOnClickListener(new DismissClickListener(this));
    }
}
