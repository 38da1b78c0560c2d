/*
 * Starts a course payment on click. It closes the activity's progress dialog and logs the course
 * and any discount. It then converts the course price through PaymentViewModel.getTransactionPrice
 * and calls CourseViewModel.callPaymentApi with the course id, a fixed payment type, the title and
 * the context.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import app.logging.Logger2;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

public final class PaymentClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        TeacherDetailsActivity teacherDetailsActivity = this.activity;
        teacherDetailsActivity.progressDialog.dismiss();
        CourseViewModel courseViewModel = teacherDetailsActivity.courseViewModel;
        TeacherDetailsActivity teacherActivity = teacherDetailsActivity.teacherActivity;
        PaymentViewModel paymentViewModel = teacherDetailsActivity.paymentViewModel;
        // course must not be null, since toString runs on it before the price is read.
        Logger2.log("getCourseAmount :" + course.toString());
        String price;
        // Both branches take the same course price; a discount only changes what is logged here.
        if (teacherDetailsActivity.paymentViewModel.getDiscount() == null) {
            Logger2.log("getCourseAmount : ok");
            price = course.getPrice();
        } else {
            Logger2.log("getCourseAmount :" + teacherDetailsActivity.paymentViewModel.getDiscount().toString());
            price = course.getPrice();
        }
        courseViewModel.callPaymentApi(teacherActivity, courseId, paymentType, title, paymentViewModel.getTransactionPrice(price), context, 0, 0, 0);
    }

    public PaymentClickListener(TeacherDetailsActivity teacherDetailsActivity, int courseId, String title, GoogleDriveCourseModel course, Activity context) {
        this.activity = teacherDetailsActivity;
        this.courseId = courseId;

        // Every listener built by this constructor uses payment type 6.
        this.paymentType = 6;
        this.title = title;
        this.course = course;
        this.context = context;
    }

    public final String title;
    public final GoogleDriveCourseModel course;
    public final int courseId;
    public final Activity context;
    public final TeacherDetailsActivity activity;
    public final int paymentType;
}
