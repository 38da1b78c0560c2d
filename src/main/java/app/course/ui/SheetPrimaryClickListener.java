package app.course.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.model.CourseModel;

/** Takes the add-on: study material into the payment, or the book to its order screen. The dialog-first form serves the study-material sheet, the fragment-first form the book sheet. */
public final class SheetPrimaryClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final FolderAllCoursesFragment fragment;
    public final CourseModel course;
    public final boolean bookSheet;

    public SheetPrimaryClickListener(BottomSheetDialog dialog, FolderAllCoursesFragment fragment, CourseModel course) {
        this(dialog, fragment, course, false);
    }

    public SheetPrimaryClickListener(FolderAllCoursesFragment fragment, BottomSheetDialog dialog, CourseModel course) {
        this(dialog, fragment, course, true);
    }

    private SheetPrimaryClickListener(BottomSheetDialog dialog, FolderAllCoursesFragment fragment, CourseModel course, boolean bookSheet) {
        this.dialog = dialog;
        this.fragment = fragment;
        this.course = course;
        this.bookSheet = bookSheet;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (bookSheet) {
            fragment.bookFlag = 1;
            fragment.startBookOrder(course);
        } else {
            fragment.studyMaterialFlag = 1;
            fragment.startPayment(course);
        }
    }
}
