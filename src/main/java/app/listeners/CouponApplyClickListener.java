/*
 * Handles the apply or pay button of a course purchase dialog on four different screens, chosen by
 * the action code and cast from the stored host activity. Action 0 closes the payment dialog and
 * starts the payment call. Actions 1, 2 and any higher value read the coupon field and, when it
 * has text, send a discount request carrying the coupon code and the coin and quantity as strings.
 * The host must be the screen its action expects, or the cast throws ClassCastException.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.OfflineCenterCoursesActivity;
import com.tornevo.core.activity.UpTeacherDetailsActivity;
import com.tornevo.core.model.DiscountRequestModel;
import com.rv.manushi.study.R;

public final class CouponApplyClickListener implements View.OnClickListener{
    public final int action;
    public final HostActivity activity;
    /**
     * Coin and quantity are captured when the listener is built, so values that change on the
     * screen later are not seen by this click.
     */
    public final int coin;
    public final int quantity;
    public CouponApplyClickListener(final HostActivity activity, final int coin, final int quantity, final int action) {
        this.action = action;
        this.activity = activity;
        this.coin = coin;
        this.quantity = quantity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                final FitAppSliderCourseActivity fitAppSliderCourseActivity = (FitAppSliderCourseActivity) this.activity;
                final int coin = this.coin;
                final int quantity = this.quantity;
                fitAppSliderCourseActivity.paymentDialog.dismiss();
                // The dialog is dismissed first. The payment view model then gets the screen's
                // listener and course, a literal 0, and the captured coin and quantity.
                fitAppSliderCourseActivity.paymentViewModel.callPaymentApi(fitAppSliderCourseActivity.paymentListener, fitAppSliderCourseActivity.courseModel, 0, coin, quantity);
                return;
            case 1:
                final GoogleDriveCourseActivity googleDriveCourseActivity = (GoogleDriveCourseActivity) this.activity;
                final int driveCoin = this.coin;
                final int driveQuantity = this.quantity;
                // When TextHelpers.isEmpty is true for the coupon field, only the coupon alert toast shows and
                // no discount request goes out.
                if (android.support.v4.media.session.TextHelpers.isEmpty(googleDriveCourseActivity.couponInput)) {
                    Toast.makeText(googleDriveCourseActivity.context, googleDriveCourseActivity.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // The request is built as coupon text, empty string, coin, quantity. For
                    // example, coupon "SAVE10" with coin 50 and quantity 2 gives ("SAVE10", "",
                    // "50", "2").
                    googleDriveCourseActivity.discountViewModel.discount(googleDriveCourseActivity.context, new DiscountRequestModel(googleDriveCourseActivity.couponInput.getText().toString(), "", String.valueOf(driveCoin), String.valueOf(driveQuantity)));
                    return;
                }
            case 2:
                final OfflineCenterCoursesActivity offlineCenterCoursesActivity = (OfflineCenterCoursesActivity) this.activity;
                final int offlineCoin = this.coin;
                final int offlineQuantity = this.quantity;
                if (android.support.v4.media.session.TextHelpers.isEmpty(offlineCenterCoursesActivity.couponInput)) {
                    // This screen passes the activity itself as the context, where the other two
                    // discount branches pass their context field.
                    Toast.makeText(offlineCenterCoursesActivity, offlineCenterCoursesActivity.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    offlineCenterCoursesActivity.discountViewModel.discount(offlineCenterCoursesActivity, new DiscountRequestModel(offlineCenterCoursesActivity.couponInput.getText().toString(), "", String.valueOf(offlineCoin), String.valueOf(offlineQuantity)));
                    return;
                }
            default:
                // Every action above 2 lands here, so a listener built with a wrong action code
                // for another screen fails at this cast.
                final UpTeacherDetailsActivity upTeacherDetailsActivity = (UpTeacherDetailsActivity) this.activity;
                final int teacherCoin = this.coin;
                final int teacherQuantity = this.quantity;
                if (android.support.v4.media.session.TextHelpers.isEmpty(upTeacherDetailsActivity.couponInput)) {
                    Toast.makeText(upTeacherDetailsActivity.context, upTeacherDetailsActivity.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    upTeacherDetailsActivity.discountViewModel.discount(upTeacherDetailsActivity.context, new DiscountRequestModel(upTeacherDetailsActivity.couponInput.getText().toString(), "", String.valueOf(teacherCoin), String.valueOf(teacherQuantity)));
                    return;
                }
        }
    }
}
