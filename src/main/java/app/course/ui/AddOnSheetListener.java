/*
 * Handles a tap on a study material or book add-on sheet: it closes the sheet and records the
 * choice on the fragment, then either starts the book order or goes to payment.
 */
package app.course.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.model.CourseModel;

/** A button of the add-on sheets: takes (1) or declines (0) the study material or the book, then goes on. */
public abstract class AddOnSheetListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final FolderAllCoursesFragment fragment;
    public final CourseModel course;
    public final boolean bookSheet;
    /**
     * On the book sheet any value other than 1 counts as declining; on the study material sheet
     * the value is copied into studyMaterialFlag as it is.
     */
    private final int take;

    AddOnSheetListener(BottomSheetDialog dialog, FolderAllCoursesFragment fragment, CourseModel course, boolean bookSheet, int take) {
        this.dialog = dialog;
        this.fragment = fragment;
        this.course = course;
        this.bookSheet = bookSheet;
        this.take = take;
    }

    @Override
    public void onClick(View view) {
        // The sheet closes before the next screen or payment starts, so it is not left open behind
        // it.
        dialog.dismiss();
        if (!bookSheet) {
            fragment.studyMaterialFlag = take;
            fragment.startPayment(course);
        } else if (take == 1) {
            fragment.bookFlag = 1;
            fragment.startBookOrder(course);
        } else {
            fragment.bookFlag = 0;
            fragment.startPayment(course);
        }
    }
}
