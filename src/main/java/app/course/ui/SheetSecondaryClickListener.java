package app.course.ui;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.model.CourseModel;

/** Declines the add-on and goes on to the payment of the course alone. The dialog-first form serves the study-material sheet, the fragment-first form the book sheet. */
public final class SheetSecondaryClickListener extends AddOnSheetListener {
    public SheetSecondaryClickListener(BottomSheetDialog dialog, FolderAllCoursesFragment fragment, CourseModel course) {
        super(dialog, fragment, course, false, 0);
    }

    public SheetSecondaryClickListener(FolderAllCoursesFragment fragment, BottomSheetDialog dialog, CourseModel course) {
        super(dialog, fragment, course, true, 0);
    }
}
