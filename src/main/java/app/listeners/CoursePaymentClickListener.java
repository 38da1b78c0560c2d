/*
 * Confirms a paid-course purchase from a dialog. Type 0 treats the owner as a
 * GoogleDriveCourseActivity; any other type treats it as a TeacherDetailsActivity. Both branches
 * dismiss the host's dialog and log the course model and any discount. Each then turns an amount
 * into a transaction price through the host's PaymentViewModel and calls the host's
 * CourseViewModel.callPaymentApi. The branches differ only in which amount they use.
 */
package app.listeners;

import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

import app.logging.Logger2;

public final class CoursePaymentClickListener implements android.view.View.OnClickListener {

    /**
     * Must be an instance of the activity class matching the type code; it is cast on click.
     */
    public final HostActivity owner;
    public final int courseId;
    public final int position;
    public final String courseName;
    /**
     * Cast to GoogleDriveCourseModel for type 0, or TeacherPaidCourseModel otherwise. It supplies
     * the price, and for teachers the MRP.
     */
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
                GoogleDriveCourseActivity host = (GoogleDriveCourseActivity) owner;
                int id = courseId;
                int itemPosition = position;
                String name = courseName;
                GoogleDriveCourseModel model = (GoogleDriveCourseModel) course;
                android.app.Activity callerActivity = activity;
                // The dialog is closed before the payment request is made.
                host.dialog.dismiss();
                CourseViewModel courseViewModel = host.courseViewModel;
                GoogleDriveCourseActivity courseActivity = host.courseActivity;
                int paymentCourseId = id;
                PaymentViewModel paymentViewModel = host.paymentViewModel;
                Logger2.log(android.support.v4.media.LayoutHelpers.builderOf("getCourseAmount :").append(model.toString()).toString());
                // Here the discount only changes the log line. The Drive course branch always
                // passes model.getPrice() on.
                if (host.paymentViewModel.getDiscount() == null) {
                    Logger2.log("getCourseAmount : ok");
                } else {
                    Logger2.log(android.support.v4.media.LayoutHelpers.builderOf("getCourseAmount :").append(host.paymentViewModel.getDiscount().toString()).toString());
                }
                // The last three arguments are passed as zero in both branches.
                courseViewModel.callPaymentApi(courseActivity, paymentCourseId, itemPosition, name, paymentViewModel.getTransactionPrice(model.getPrice()), callerActivity, 0, 0, 0);
                break;
            }
            default: { // TeacherDetailsActivity
                TeacherDetailsActivity host = (TeacherDetailsActivity) owner;
                int id = courseId;
                int itemPosition = position;
                String name = courseName;
                TeacherPaidCourseModel model = (TeacherPaidCourseModel) course;
                android.app.Activity callerActivity = activity;
                host.dialog.dismiss();
                CourseViewModel courseViewModel = host.courseViewModel;
                TeacherDetailsActivity courseActivity = host.courseActivity;
                int paymentCourseId = id;
                PaymentViewModel paymentViewModel = host.paymentViewModel;
                Logger2.log(android.support.v4.media.LayoutHelpers.builderOf("getCourseAmount :").append(model.toString()).toString());
                String amount;
                // With no discount the listed price is used. With a discount present, the MRP goes
                // into getTransactionPrice instead.
                if (host.paymentViewModel.getDiscount() == null) {
                    Logger2.log("getCourseAmount : ok");
                    amount = model.getPrice();
                } else {
                    Logger2.log(android.support.v4.media.LayoutHelpers.builderOf("getCourseAmount :").append(host.paymentViewModel.getDiscount().toString()).toString());
                    amount = model.getMrp();
                }
                courseViewModel.callPaymentApi(courseActivity, paymentCourseId, itemPosition, name, paymentViewModel.getTransactionPrice(amount), callerActivity, 0, 0, 0);
                break;
            }
        }
    }

}
