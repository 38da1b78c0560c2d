/*
 * Handles the two buttons of a book-selection bottom sheet on the folder course detail screen. The
 * constructor used picks the behaviour. The one taking the dialog first sets type 0, which
 * dismisses the sheet, records bookOption 1 on the activity and starts buyCourse. The one taking
 * the activity first sets type 1, which records singleItemOption 1, dismisses the sheet and shows
 * a CourseDetailFragment built with the course as its arguments.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.model.CourseModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.course.ui.CourseDetailFragment;
import androidx.appcompat.app.AppCompatDialog;
import kotlin.jvm.internal.Intrinsics;

public final class FolderCourseBookSheetClickListener implements View.OnClickListener {
    /**
     * 0 or 1, fixed by whichever constructor ran.
     */
    public final int type;
    public final FolderCourseDetailActivity activity;
    public final BottomSheetDialog dialog;
    public final CourseModel model;

    /**
     * Argument order alone tells the two constructors apart, since both take the same three types.
     */
    public FolderCourseBookSheetClickListener(BottomSheetDialog bottomSheetDialog, FolderCourseDetailActivity folderCourseDetailActivity, CourseModel courseModel) {
        this.type = 0;
        this.dialog = bottomSheetDialog;
        this.activity = folderCourseDetailActivity;
        this.model = courseModel;
    }

    public FolderCourseBookSheetClickListener(FolderCourseDetailActivity folderCourseDetailActivity, BottomSheetDialog bottomSheetDialog, CourseModel courseModel) {
        this.type = 1;
        this.activity = folderCourseDetailActivity;
        this.dialog = bottomSheetDialog;
        this.model = courseModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AppCompatDialog appDialog = this.dialog;
                FolderCourseDetailActivity folderCourseDetailActivity = this.activity;
                CourseModel courseModel = this.model;
                int initMarker = FolderCourseDetailActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(appDialog, "$bookSelectionDialog");
                Intrinsics.checkNotNullParameter(folderCourseDetailActivity, "this$0");
                Intrinsics.checkNotNullParameter(courseModel, "$courseModel");
                appDialog.dismiss();
                // Set before the call, so the field already holds 1 when buyCourse runs.
                folderCourseDetailActivity.bookOption = 1;
                folderCourseDetailActivity.buyCourse(courseModel, null);
                return;
            default:
                FolderCourseDetailActivity folderCourseDetailActivity2 = this.activity;
                AppCompatDialog appDialog2 = this.dialog;
                CourseModel courseModel2 = this.model;
                int initMarker2 = FolderCourseDetailActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(folderCourseDetailActivity2, "this$0");
                Intrinsics.checkNotNullParameter(appDialog2, "$bookSelectionDialog");
                Intrinsics.checkNotNullParameter(courseModel2, "$singleItem");
                folderCourseDetailActivity2.singleItemOption = 1;
                appDialog2.dismiss();
                // The bundle carries the course as a Serializable under courseModel and the string
                // FolderCourseDetailActivity under activity.
                Bundle bundle = new Bundle();
                bundle.putSerializable("courseModel", courseModel2);
                bundle.putString("activity", "FolderCourseDetailActivity");
                Fragment courseDetailFragment = new CourseDetailFragment();
                courseDetailFragment.setArguments(bundle);
                folderCourseDetailActivity2.showFragment(courseDetailFragment);
                return;
        }
    }
}
