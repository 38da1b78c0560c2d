/*
 * Dismisses a bottom sheet dialog on click. Every action code ends in the same dismiss call; only
 * the default branch checks the dialog for null first.
 */
package app.listeners;

import android.view.View;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetClickListener implements View.OnClickListener {
    public final int action;
    public final BottomSheetDialog dialog;

    @Override
    public final void onClick(View view) {
        // Codes 0 and 1 dismiss at once. Any other code takes the checked branch, such as the 2
        // that the OMR submit sheet's close button passes.
        switch (this.action) {
            case 0: {
                BottomSheetDialog bottomSheetDialog = this.dialog;
                bottomSheetDialog.dismiss();
                return;
            }
            case 1: {
                BottomSheetDialog bottomSheetDialog = this.dialog;
                bottomSheetDialog.dismiss();
                return;
            }
            default: {
                BottomSheetDialog bottomDialog = this.dialog;
                Intrinsics.checkNotNullParameter(bottomDialog, "$bottomDialog");
                bottomDialog.dismiss();
                return;
            }
        }
    }

    public BottomSheetClickListener(BottomSheetDialog bottomSheetDialog, int action) {
        this.action = action;
        this.dialog = bottomSheetDialog;
    }
}
