/*
 * Handles the two purchase taps of a course bottom sheet, picked by the mode given at
 * construction: mode 0 opens the course detail screen with a book selected, and any other mode
 * starts payment. Both paths dismiss the sheet first and then hand control to the activity,
 * reading and writing its bookSelected, paymentType and activeCourse fields.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.course.ui.CourseDetailFragment;
import app.utils.AppUtils;

// Purchase options of the course bottom sheet, chosen by mode.
public final class CoursePurchaseClickListener implements View.OnClickListener {
   /**
    * 0 routes to the detail screen; every other value, not only 1, routes to payment.
    */
   public final int mode;
   public final FitAppSliderCourseActivity activity;
   public final BottomSheetDialog dialog;
   public final CourseModel course;

   public CoursePurchaseClickListener (FitAppSliderCourseActivity activity, BottomSheetDialog dialog, CourseModel course, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.dialog = dialog;
      this.course = course;
   }

   @Override
   public final void onClick (View view) {
      switch (mode) {
         case 0: {
            FitAppSliderCourseActivity fitAppSliderCourseActivity = this.activity;
            androidx.appcompat.app.AppCompatDialog appDialog = this.dialog;
            CourseModel courseModel = this.course;
            // Set before the bundle is built so that isBookSelected below carries 1 into the
            // detail screen.
            fitAppSliderCourseActivity.bookSelected = 1;
            appDialog.dismiss();
            Bundle bundle = new Bundle();
            // The course id is held as text; a non-numeric id throws NumberFormatException here,
            // before any fragment is shown.
            bundle.putInt("id", Integer.parseInt(courseModel.getId()));
            bundle.putInt("itemType", 1);
            bundle.putString("courseName", courseModel.getCourseName());
            bundle.putString("amount", AppUtils.getCourseAmount(courseModel));
            bundle.putString("activity", "CourseActivity");
            bundle.putSerializable("courseModel", courseModel);
            bundle.putInt("isBookSelected", fitAppSliderCourseActivity.bookSelected);
            Fragment fragment = new CourseDetailFragment();
            fragment.setArguments(bundle);
            fitAppSliderCourseActivity.showFragment(fragment);
            return;
         }
         default: {
            FitAppSliderCourseActivity fitAppSliderCourseActivity3 = this.activity;
            androidx.appcompat.app.AppCompatDialog appDialog2 = this.dialog;
            CourseModel courseModel2 = this.course;
            int initMarker = FitAppSliderCourseActivity.CLASS_INIT;
            fitAppSliderCourseActivity3.getClass();
            appDialog2.dismiss();
            fitAppSliderCourseActivity3.paymentType = 0;
            // Id, name and price come from the activity's activeCourse, while the price details
            // come from this listener's course, so the two can differ. The price is parsed as an
            // int and multiplied by 100, so "499" becomes 49900; this is int arithmetic, so a
            // price above 21474836 wraps around.
            fitAppSliderCourseActivity3.startPayment(Integer.parseInt(fitAppSliderCourseActivity3.activeCourse.getId()), 1, fitAppSliderCourseActivity3.activeCourse.getCourseName(), Integer.parseInt(fitAppSliderCourseActivity3.activeCourse.getPrice()) * 100, fitAppSliderCourseActivity3.paymentType, fitAppSliderCourseActivity3.bookSelected, new PaymentDetailsModel(courseModel2.getPriceKicker(), courseModel2.getPriceWithoutGst(), courseModel2.getUhsPrice(), courseModel2.getCourseThumbnail()));
            return;
         }
      }
   }
}
