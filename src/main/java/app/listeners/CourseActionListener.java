/*
 * Click handler for a course bottom sheet, with mode choosing one of two actions, each of which
 * first closes the sheet. Mode 0 marks a book as selected on the activity and opens the course
 * detail screen with the course in its arguments. Any other mode starts a purchase of the course
 * through the activity.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.model.CourseModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.course.ui.CourseDetailFragment;
import app.utils.AppUtils;

public final class CourseActionListener implements View.OnClickListener {
    public final int mode;
    public final CourseActivity activity;
    public final BottomSheetDialog dialog;
    public final CourseModel model;

    public CourseActionListener(CourseActivity activity, BottomSheetDialog dialog, CourseModel model, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        Fragment courseDetailFragment;
        switch (mode) {
            case 0:
                CourseActivity activity = this.activity;
                BottomSheetDialog dialog = this.dialog;
                CourseModel model = this.model;
                // Set before the bundle is built, so the isBookSelected argument below always
                // carries 1.
                activity.isBookSelected = 1;
                dialog.dismiss();
                Bundle bundle = new Bundle();
                // Integer.parseInt throws NumberFormatException if the model's id is not a plain
                // decimal int, and the click then fails after the sheet has already been
                // dismissed.
                bundle.putInt("id", Integer.parseInt(model.getId()));
                bundle.putInt("itemType", 1);
                bundle.putInt("isBookSelected", activity.isBookSelected);
                bundle.putString("courseName", model.getCourseName());
                bundle.putString("amount", AppUtils.getCourseAmount(model));
                bundle.putString("activity", "CourseActivity");
                bundle.putSerializable("courseModel", model);
                courseDetailFragment = new CourseDetailFragment();
                courseDetailFragment.setArguments(bundle);
                activity.openFragment(courseDetailFragment);
                return;
            default:
                activity = this.activity;
                dialog = this.dialog;
                model = this.model;
                // Dismissed before purchaseCourse runs, so the sheet is gone whatever the purchase
                // flow shows next.
                dialog.dismiss();
                activity.purchaseCourse(model, 1, 0, null);
                return;
        }
    }
}
