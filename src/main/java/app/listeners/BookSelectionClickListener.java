/*
 * Handles a tap in the book-selection bottom sheet of the folder course list, in one of two modes
 * set by the constructor that built the listener. Mode 0 closes the sheet, resets the activity's
 * bookSelection field to 0 and opens the course. Mode 1 sets the activity's detailSelection field
 * to 1, closes the sheet and shows the course's details. The listener keeps no state beyond the
 * three references and the mode, so every effect lands on the activity.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;

import com.tornevo.core.activity.FolderLevelCoursesActivity;
import com.tornevo.core.model.CourseModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.course.ui.CourseDetailFragment;

public final class BookSelectionClickListener implements View.OnClickListener {

    public final FolderLevelCoursesActivity activity;
    public final BottomSheetDialog bookSelectionDialog;
    public final CourseModel courseModel;
    /**
     * Set by the constructor: 0 for the open-course path and 1 for the details path; onClick
     * treats any value other than 0 as the details path.
     */
    public final int type;

    /**
     * The two constructors differ only in parameter order, so swapping the first two arguments
     * switches the listener from this open-course mode to the details mode.
     */
    public BookSelectionClickListener(BottomSheetDialog bottomSheetDialog, FolderLevelCoursesActivity folderLevelCoursesActivity, CourseModel courseModel) {
        this.type = 0;
        this.bookSelectionDialog = bottomSheetDialog;
        this.activity = folderLevelCoursesActivity;
        this.courseModel = courseModel;
    }

    /**
     * Activity-first argument order selects mode 1.
     */
    public BookSelectionClickListener(FolderLevelCoursesActivity folderLevelCoursesActivity, BottomSheetDialog bottomSheetDialog, CourseModel courseModel) {
        this.type = 1;
        this.activity = folderLevelCoursesActivity;
        this.bookSelectionDialog = bottomSheetDialog;
        this.courseModel = courseModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                androidx.appcompat.app.AppCompatDialog bottomSheetDialog = this.bookSelectionDialog;
                FolderLevelCoursesActivity folderLevelCoursesActivity = this.activity;
                CourseModel singleItem = this.courseModel;
                // A null passed to the constructor fails here with an exception, before the dialog
                // or activity is touched.
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bookSelectionDialog");
                Intrinsics.checkNotNullParameter(folderLevelCoursesActivity, "this$0");
                Intrinsics.checkNotNullParameter(singleItem, "$courseModel");
                bottomSheetDialog.dismiss();
                folderLevelCoursesActivity.bookSelection = 0;
                folderLevelCoursesActivity.openCourse(singleItem); return;
            default:
                FolderLevelCoursesActivity folderLevelCoursesActivity2 = this.activity;
                androidx.appcompat.app.AppCompatDialog bottomSheetDialog2 = this.bookSelectionDialog;
                CourseModel courseModel = this.courseModel;
                Intrinsics.checkNotNullParameter(folderLevelCoursesActivity2, "this$0");
                Intrinsics.checkNotNullParameter(bottomSheetDialog2, "$bookSelectionDialog");
                Intrinsics.checkNotNullParameter(courseModel, "$singleItem");
                folderLevelCoursesActivity2.detailSelection = 1;
                bottomSheetDialog2.dismiss();
                Bundle bundle = new Bundle();
                bundle.putSerializable("courseModel", courseModel);
                bundle.putString("activity", "FolderCourseDetailActivity");

                CourseDetailFragment courseDetailFragment = new CourseDetailFragment();
                courseDetailFragment.setArguments(bundle);

                // Details shown are the clicked item's.
                CourseModel courseModel2 = courseModel;
                if (courseModel2 != null) {
                    folderLevelCoursesActivity2.showCourseDetails(courseModel2); return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("courseModel");
                throw null;
        }
    }
}
