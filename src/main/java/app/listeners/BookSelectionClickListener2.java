/*
 * Closes the book-selection bottom sheet and resumes checkout with the activity's current
 * checkoutData. Two constructors that differ only in argument order set kind to 0 or 1. Both kinds
 * run the same steps, so either constructor may be used.
 */
package app.listeners;

import android.view.View;
import com.tornevo.core.activity.CourseInstallmentActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

public final class BookSelectionClickListener2 implements View.OnClickListener {
    public final int kind;
    public final CourseInstallmentActivity activity;
    /**
     * The sheet this listener closes; it is fixed at construction.
     */
    public final BottomSheetDialog dialog;

    /**
     * The activity-first argument order yields kind 0.
     */
    public BookSelectionClickListener2(CourseInstallmentActivity courseInstallmentActivity, BottomSheetDialog bottomSheetDialog) {
        this.kind = 0;
        this.activity = courseInstallmentActivity;
        this.dialog = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CourseInstallmentActivity courseInstallmentActivity = this.activity;
                androidx.appcompat.app.AppCompatDialog selectionDialog = this.dialog;
                Intrinsics.checkNotNullParameter(courseInstallmentActivity, "this$0");
                Intrinsics.checkNotNullParameter(selectionDialog, "$bookSelectionDialog");
                // The sheet is dismissed before checkout continues, and checkoutData is read at
                // click time, so any change made to it after construction is used.
                selectionDialog.dismiss();
                courseInstallmentActivity.continueCheckout(courseInstallmentActivity.checkoutData);
                return;
            default:
                androidx.appcompat.app.AppCompatDialog bottomSheetDialog = this.dialog;
                CourseInstallmentActivity courseInstallmentActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bookSelectionDialog");
                Intrinsics.checkNotNullParameter(courseInstallmentActivity2, "this$0");
                bottomSheetDialog.dismiss();
                courseInstallmentActivity2.continueCheckout(courseInstallmentActivity2.checkoutData);
                return;
        }
    }

    /**
     * The dialog-first argument order yields kind 1; its branch only checks the two references in
     * the other order.
     */
    public BookSelectionClickListener2(BottomSheetDialog bottomSheetDialog, CourseInstallmentActivity courseInstallmentActivity) {
        this.kind = 1;
        this.dialog = bottomSheetDialog;
        this.activity = courseInstallmentActivity;
    }
}
