/*
 * Handles clicks on the course slider screen, with the action code given at construction choosing
 * the behaviour. Action 0 dismisses the popup, 1 opens the request-demo dialog, 2 opens the test
 * series, 3 checks and submits the demo phone number, and any other value applies a coupon. Action
 * 1 creates the dialog, stores its input and buttons on the activity, then registers an action 3
 * listener on the submit button. So action 3 depends on those fields being set first. All state
 * lives on the one activity passed in.
 */
package app.listeners;

import android.graphics.Color;
import android.view.Window;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.model.DiscountRequestModel;
import com.rv.manushi.study.R;

public final class FitAppSliderClickListener implements View.OnClickListener {
    public final FitAppSliderCourseActivity activity;
    public final int action;

    @Override
    public final void onClick(View view) {
        int action = this.action;
        FitAppSliderCourseActivity fitAppSliderCourseActivity = this.activity;
        switch (action) {
            case 0:
                fitAppSliderCourseActivity.popupDialog.dismiss();
                return;
            case 1:
                // Without a course id no demo can be requested, so a short toast is shown and no
                // dialog is created.
                if (fitAppSliderCourseActivity.courseModel.getId() == null) {
                    Toast.makeText(fitAppSliderCourseActivity, fitAppSliderCourseActivity.getString(R.string.error_request_demo), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each click builds a fresh dialog and replaces any earlier one. Its views are
                // looked up only after setContentView, because they do not exist before then.
                fitAppSliderCourseActivity.requestDemoDialog = new Dialog(fitAppSliderCourseActivity);
                fitAppSliderCourseActivity.requestDemoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                fitAppSliderCourseActivity.requestDemoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                fitAppSliderCourseActivity.requestDemoDialog.setContentView(R.layout.dialog_request_demo);
                fitAppSliderCourseActivity.phoneNumberInput = (EditText) fitAppSliderCourseActivity.requestDemoDialog.findViewById(R.id.number);
                fitAppSliderCourseActivity.submitRequestButton = (Button) fitAppSliderCourseActivity.requestDemoDialog.findViewById(R.id.submit_request);
                fitAppSliderCourseActivity.cancelRequestButton = (Button) fitAppSliderCourseActivity.requestDemoDialog.findViewById(R.id.cancel_request);
                // Listeners are attached after show(). The cancel button goes to
                // FitAppSliderActionListener with code 2, and the submit button comes back to this
                // class with code 3.
                fitAppSliderCourseActivity.requestDemoDialog.show();
                fitAppSliderCourseActivity.cancelRequestButton.setOnClickListener(new FitAppSliderActionListener(fitAppSliderCourseActivity, 2));
                fitAppSliderCourseActivity.submitRequestButton.setOnClickListener(new FitAppSliderClickListener(fitAppSliderCourseActivity, 3));
                return;
            case 2:
                // Passes the course id, its test series id and the paid flag straight through to
                // openTestSeries.
                fitAppSliderCourseActivity.openTestSeries(fitAppSliderCourseActivity.courseModel.getId(), fitAppSliderCourseActivity.courseModel.getTest_series_id(), fitAppSliderCourseActivity.courseModel.getIsPaid());
                return;
            case 3:
                // A true result from TextHelpers.isEmpty stops here with a long toast. The request goes out only
                // when TextHelpers.trimmedLength returns exactly 10.
                if (android.support.v4.media.session.TextHelpers.isEmpty(fitAppSliderCourseActivity.phoneNumberInput)) {
                    Toast.makeText(fitAppSliderCourseActivity.activityContext, fitAppSliderCourseActivity.activityContext.getResources().getString(R.string.please_enter_your_phone_number_to_continue), Toast.LENGTH_LONG).show();
                    return;
                } else if (android.support.v4.media.session.TextHelpers.trimmedLength(fitAppSliderCourseActivity.phoneNumberInput) == 10) {
                    // The dialog is dismissed before the request is sent, with the listener, the
                    // course id and the typed number.
                    fitAppSliderCourseActivity.requestDemoDialog.dismiss();
                    fitAppSliderCourseActivity.courseViewModel.requestDemo(fitAppSliderCourseActivity.requestDemoListener, fitAppSliderCourseActivity.courseModel.getId(), fitAppSliderCourseActivity.phoneNumberInput.getText().toString());
                    return;
                } else {
                    // Any other length lands here, for example 9 or 11 characters.
                    Toast.makeText(fitAppSliderCourseActivity.activityContext, fitAppSliderCourseActivity.activityContext.getResources().getString(R.string.please_enter_10_digit_number), Toast.LENGTH_LONG).show();
                    return;
                }
            default:
                // Coupon action: an empty coupon field only shows a short toast and sends nothing.
                if (android.support.v4.media.session.TextHelpers.isEmpty(fitAppSliderCourseActivity.binding.couponInput)) {
                    Toast.makeText(fitAppSliderCourseActivity.activityContext, fitAppSliderCourseActivity.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // The request is built in this order: the typed coupon, an empty string, the
                    // fixed value "1" and the course id.
                    fitAppSliderCourseActivity.discountViewModel.discount(fitAppSliderCourseActivity.activityContext, new DiscountRequestModel(fitAppSliderCourseActivity.binding.couponInput.getText().toString(), "", "1", fitAppSliderCourseActivity.courseModel.getId()));
                    return;
                }
        }
    }

    public FitAppSliderClickListener(FitAppSliderCourseActivity fitAppSliderCourseActivity, int action) {
        this.action = action;
        this.activity = fitAppSliderCourseActivity;
    }
}
