package app.course.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.model.CourseModel;

/** Declines the add-on and goes on to the payment of the course alone. The dialog-first form serves the study-material sheet, the fragment-first form the book sheet. */
public final class SheetSecondaryClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final FolderAllCoursesFragment fragment;
    public final CourseModel course;
    public final boolean bookSheet;

    public SheetSecondaryClickListener(BottomSheetDialog dialog, FolderAllCoursesFragment fragment, CourseModel course) {
        this(dialog, fragment, course, false);
    }

    public SheetSecondaryClickListener(FolderAllCoursesFragment fragment, BottomSheetDialog dialog, CourseModel course) {
        this(dialog, fragment, course, true);
    }

    private SheetSecondaryClickListener(BottomSheetDialog dialog, FolderAllCoursesFragment fragment, CourseModel course, boolean bookSheet) {
        this.dialog = dialog;
        this.fragment = fragment;
        this.course = course;
        this.bookSheet = bookSheet;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (bookSheet) {
            fragment.bookFlag = 0;
            fragment.startPayment(course);
        } else {
            fragment.studyMaterialFlag = 0;
            fragment.startPayment(course);
        }
    }
}
