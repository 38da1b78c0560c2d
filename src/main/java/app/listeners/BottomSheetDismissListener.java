/*
 * Holds one bottom sheet dialog, given at construction, and closes it when any view the listener
 * is attached to is tapped. The action code only picks a branch, and no branch reads the clicked
 * view.
 */
package app.listeners;

import android.view.View;
import androidx.appcompat.app.AppCompatDialog;

import com.tornevo.core.activity.TestActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * Close handler for a bottom sheet. Every action dismisses the same dialog; the default branch
 * differs only by the extra Intrinsics.checkNotNullParameter call first.
 */
public final class BottomSheetDismissListener implements View.OnClickListener{
    public final int action;
    public final BottomSheetDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                AppCompatDialog appDialog = this.dialog;
                int initMarker = TestActivity.DEFAULT_STATE;
                appDialog.dismiss();
                return;
            case 1:
                AppCompatDialog appDialog2 = this.dialog;
                int initMarker2 = TestActivity.DEFAULT_STATE;
                appDialog2.dismiss();
                return;
            default:
                AppCompatDialog appDialog3 = this.dialog;
                // A null dialog throws here with the parameter name. The other two branches would
                // instead fail at dismiss() with a NullPointerException.
                Intrinsics.checkNotNullParameter(appDialog3, "$bottomSheetDialog");
                appDialog3.dismiss();
                return;
        }
    }

    public BottomSheetDismissListener(BottomSheetDialog bottomSheetDialog, int action) {
        this.action = action;
        this.dialog = bottomSheetDialog;
    }
}
