/*
 * One click handler serves two buttons of a course bottom sheet on the categorized-course screen
 * and picks its action from the integer given to the constructor. Type 0 closes the sheet and
 * starts a purchase of the held course. Any other value marks a book selection on the activity,
 * closes the sheet and loads a course detail fragment whose arguments carry the course's id, name,
 * price and the model itself.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

import app.utils.AppUtils;
import app.course.ui.CourseDetailFragment;
import androidx.appcompat.app.AppCompatDialog;

public final class CategorizedCourseClickListener implements View.OnClickListener {

    /**
     * Only 0 selects buying; every other value, not just 1, takes the detail-fragment path.
     */
    public final int clickType;

    public final CategorizedCourseActivity activity;
    public final BottomSheetDialog dialog;
    public final CourseModel model;

    public CategorizedCourseClickListener(CategorizedCourseActivity categorizedCourseActivity, BottomSheetDialog bottomSheetDialog, CourseModel courseModel, int clickType) {
        this.clickType = clickType;

        this.activity = categorizedCourseActivity;
        this.dialog = bottomSheetDialog;
        this.model = courseModel;
    }

    @Override
    public final void onClick(View view) {

        switch (this.clickType){
            case 0:
                final CategorizedCourseActivity categorizedCourseActivity = this.activity;
                final AppCompatDialog dialog = this.dialog;
                final CourseModel courseModel = this.model;
                // This throws before the dialog is dismissed, so a listener built without an
                // activity leaves the sheet open.
                Objects.requireNonNull(categorizedCourseActivity);
                dialog.dismiss();
                categorizedCourseActivity.buyCourse(courseModel, 0, 0, null);
                return;
            default:
                final CategorizedCourseActivity categorizedCourseActivity1 = this.activity;
                final AppCompatDialog appDialog = this.dialog;
                final CourseModel model = this.model;
                // The flag is written on the activity first because the bundle below reads it back
                // from there, so the fragment always receives 1 on this path.
                categorizedCourseActivity1.isBookSelected = 1;
                appDialog.dismiss();
                final Bundle bundle = new Bundle();
                // parseInt throws NumberFormatException for a null or non-numeric id; by then the
                // sheet is already dismissed but no fragment is loaded.
                bundle.putInt("id", Integer.parseInt(model.getId()));
                bundle.putInt("itemType", 1);
                bundle.putInt("isBookSelected", categorizedCourseActivity1.isBookSelected);
                bundle.putString("courseName", model.getCourseName());
                bundle.putString("amount", AppUtils.getCoursePrice(model));
                bundle.putSerializable("courseModel", model);
                bundle.putString("activity", "CategorizedCourseActivity");
                androidx.fragment.app.Fragment fragment = new CourseDetailFragment();
                fragment.setArguments(bundle);
                categorizedCourseActivity1.loadFragment(fragment);
                return;
        }
    }
}
