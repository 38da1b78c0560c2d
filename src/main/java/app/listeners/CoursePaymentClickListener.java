package app.listeners;

import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

import app.logging.Logger2;

/**
 * Type 0 expects a GoogleDriveCourseActivity owner with a GoogleDriveCourseModel. Any other type
 * expects TeacherDetailsActivity with TeacherPaidCourseModel. A mismatch throws
 * ClassCastException.
 */
public final class CoursePaymentClickListener implements android.view.View.OnClickListener {

    public final HostActivity owner;
    public final int courseId;
    public final int position;
    public final String courseName;
    public final Object course;
    public final android.app.Activity activity;
    public final int type;

    public CoursePaymentClickListener(HostActivity owner, int courseId, int position, String courseName, Object course, android.app.Activity activity, int type) {
        this.type = type;
        this.owner = owner;
        this.courseId = courseId;
        this.position = position;
        this.courseName = courseName;
        this.course = course;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (type) {
            case 0: { // GoogleDriveCourseActivity
                GoogleDriveCourseActivity owner1 = (GoogleDriveCourseActivity) owner;
                int i = courseId;
                int i2 = position;
                String str = courseName;
                GoogleDriveCourseModel model = (GoogleDriveCourseModel) course;
                android.app.Activity activity2 = activity;
                // The dialog is dismissed before the payment call starts.
                owner1.dialog.dismiss();
                CourseViewModel courseViewModel = owner1.courseViewModel;
                GoogleDriveCourseActivity courseActivity = owner1.courseActivity;
                int i3 = i;
                PaymentViewModel paymentViewModel = owner1.paymentViewModel;
                Logger2.log(android.support.v4.media.a_2.w("getCourseAmount :").append(model.toString()).toString());
                // Here the discount only changes what is logged. The amount is always built from
                // getPrice().
                if (owner1.paymentViewModel.getDiscount() == null) {
                    Logger2.log("getCourseAmount : ok");
                } else {
                    Logger2.log(android.support.v4.media.a_2.w("getCourseAmount :").append(owner1.paymentViewModel.getDiscount().toString()).toString());
                }
                // courseId, position and courseName are passed through unchanged. The three
                // trailing zeros are the same in both branches.
                courseViewModel.callPaymentApi(courseActivity, i3, i2, str, paymentViewModel.getTransactionPrice(model.getPrice()), activity2, 0, 0, 0);
                break;
            }
            default: { // TeacherDetailsActivity
                TeacherDetailsActivity owner1 = (TeacherDetailsActivity) owner;
                int i = courseId;
                int i2 = position;
                String str = courseName;
                TeacherPaidCourseModel model = (TeacherPaidCourseModel) course;
                android.app.Activity activity2 = activity;
                owner1.dialog.dismiss();
                CourseViewModel courseViewModel = owner1.courseViewModel;
                TeacherDetailsActivity courseActivity = owner1.courseActivity;
                int i3 = i;
                PaymentViewModel paymentViewModel = owner1.paymentViewModel;
                Logger2.log(android.support.v4.media.a_2.w("getCourseAmount :").append(model.toString()).toString());
                String str2;
                // In this branch the discount decides the base amount: no discount uses
                // getPrice(), and any discount uses getMrp(). Either string then goes through
                // getTransactionPrice.
                if (owner1.paymentViewModel.getDiscount() == null) {
                    Logger2.log("getCourseAmount : ok");
                    str2 = model.getPrice();
                } else {
                    Logger2.log(android.support.v4.media.a_2.w("getCourseAmount :").append(owner1.paymentViewModel.getDiscount().toString()).toString());
                    str2 = model.getMrp();
                }
                courseViewModel.callPaymentApi(courseActivity, i3, i2, str, paymentViewModel.getTransactionPrice(str2), activity2, 0, 0, 0);
                break;
            }
        }
    }

}
