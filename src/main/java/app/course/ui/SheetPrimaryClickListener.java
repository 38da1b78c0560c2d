package app.course.ui;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.model.CourseModel;

/** Takes the add-on: study material into the payment, or the book to its order screen. The dialog-first form serves the study-material sheet, the fragment-first form the book sheet. */
public final class SheetPrimaryClickListener extends AddOnSheetListener {
    public SheetPrimaryClickListener(BottomSheetDialog dialog, FolderAllCoursesFragment fragment, CourseModel course) {
        super(dialog, fragment, course, false, 1);
    }

    public SheetPrimaryClickListener(FolderAllCoursesFragment fragment, BottomSheetDialog dialog, CourseModel course) {
        super(dialog, fragment, course, true, 1);
    }
}
