/*
 * Handles taps in a course bottom sheet on the categorized-course screen: each tap dismisses the
 * sheet and then asks the activity to purchase the stored course. The type given at construction
 * decides the arguments: type 0 passes 1 and 0, while any other type resets the activity's
 * bookOption to 0 and passes 0 plus that field.
 */
package app.listeners;

import android.view.View;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

import androidx.appcompat.app.AppCompatDialog;

public final class CategorizedCourseSheetClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; only 0 is special, and every other value takes the default
     * path.
     */
    public final int type;
    public final CategorizedCourseActivity activity;
    public final BottomSheetDialog dialog;
    public final CourseModel model;

    public CategorizedCourseSheetClickListener(CategorizedCourseActivity categorizedCourseActivity, BottomSheetDialog bottomSheetDialog, CourseModel courseModel, int type) {
        this.type = type;
        this.activity = categorizedCourseActivity;
        this.dialog = bottomSheetDialog;
        this.model = courseModel;
    }

    @Override
    public final void onClick(View view) {
        switch(this.type) {
            case 0:
                CategorizedCourseActivity categorizedCourseActivity = this.activity;
                AppCompatDialog appDialog = this.dialog;
                CourseModel courseModel = this.model;
                int initMarker = CategorizedCourseActivity.CLASS_INIT;
                Objects.requireNonNull(categorizedCourseActivity);
                appDialog.dismiss();
                categorizedCourseActivity.purchaseCourse(courseModel, 1, 0, null);
                return;
            default:
                CategorizedCourseActivity categorizedCourseActivity2 = this.activity;
                AppCompatDialog appDialog2 = this.dialog;
                CourseModel courseModel2 = this.model;
                // Writing the field first means the value passed below is 0, and later reads of
                // bookOption agree with what the purchase received.
                categorizedCourseActivity2.bookOption = 0;
                appDialog2.dismiss();
                categorizedCourseActivity2.purchaseCourse(courseModel2, 0, categorizedCourseActivity2.bookOption, null);
                return;
        }
    }
}
