/*
 * Handles the two options of a purchase bottom sheet on the slider course screen. Both options
 * dismiss the sheet and then call purchaseCourse with 0 as the first argument. Type 0 passes 0 as
 * the book choice and leaves the activity's bookOption untouched.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.SliderCourseActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

import androidx.appcompat.app.AppCompatDialog;

public final class SliderCourseSheetClickListener implements View.OnClickListener {
    /**
     * 0 selects the no-book path; every other value shares the default branch.
     */
    public final int type;
    public final SliderCourseActivity activity;
    public final BottomSheetDialog dialog;

    public SliderCourseSheetClickListener(SliderCourseActivity sliderCourseActivity, BottomSheetDialog bottomSheetDialog, int type) {
        this.type = type;
        this.activity = sliderCourseActivity;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SliderCourseActivity sliderCourseActivity = this.activity;
                AppCompatDialog appDialog = this.dialog;
                int initMarker = SliderCourseActivity.CLASS_INIT;
                Objects.requireNonNull(sliderCourseActivity);
                appDialog.dismiss();
                // Because bookOption is not written here, it keeps whatever value an earlier tap
                // left.
                sliderCourseActivity.purchaseCourse(0, 0, null);
                return;
            default:
                SliderCourseActivity sliderCourseActivity2 = this.activity;
                AppCompatDialog appDialog2 = this.dialog;
                // Other types choose the book (bookOption 1) and then pass the field. Later reads of
                // bookOption therefore match what the purchase received.
                sliderCourseActivity2.bookOption = 1;
                appDialog2.dismiss();
                sliderCourseActivity2.purchaseCourse(0, sliderCourseActivity2.bookOption, null);
                return;
        }
    }
}
