/*
 * Handles several buttons of the slider course screen, chosen by the constructor's integer. Type 0
 * submits the demo OTP, 1 builds and shows the request-demo dialog, 2 opens or buys the current
 * course, and any other value dismisses the demo dialog. Types 1 and default share state through
 * the activity. Type 1 stores the dialog and its views in activity fields and gives the cancel
 * button a listener of this class with type 3, which lands in the default branch and dismisses
 * that stored dialog. The submit button is handed to a different listener class.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.tornevo.core.Appx;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.rv.manushi.study.R;

import java.util.Objects;

import app.utils.AppUtils;
import app.billing.AppConfig;
import app.analytics.AnalyticsLogger;

public final class SliderCourseClickListener2 implements View.OnClickListener {

    public final int clickType;

    public final SliderCourseActivity sliderCourseActivity;

    public SliderCourseClickListener2(SliderCourseActivity sliderCourseActivity, int clickType) {
        this.clickType = clickType;
        this.sliderCourseActivity = sliderCourseActivity;
    }

    @Override
    public final void onClick(View view) {

        switch (this.clickType) {
            case 0:
                // Needs courseModel and otpView to be set. The OTP is taken as it stands in
                // otpView.
                this.sliderCourseActivity.courseViewModel.requestDemoVerification(this.sliderCourseActivity.activity, this.sliderCourseActivity.courseModel.getId(), this.sliderCourseActivity.otpView.getOTP());
                return;

            case 1:
                SliderCourseActivity sliderCourseActivity = this.sliderCourseActivity;
                Objects.requireNonNull(sliderCourseActivity);
                // Any exception while reading the id, such as courseModel being null, is handled
                // like a missing id: a toast and no dialog.
                try {
                    if (sliderCourseActivity.courseModel.getId() == null) {
                        Toast.makeText(sliderCourseActivity, sliderCourseActivity.getString(R.string.error_request_demo), Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(sliderCourseActivity, sliderCourseActivity.getString(R.string.error_request_demo), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each tap builds a new dialog and overwrites the field, so the default branch
                // only ever dismisses the most recent one.
                sliderCourseActivity.requestDemoDialog = new Dialog(sliderCourseActivity);
                sliderCourseActivity.requestDemoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // ColorDrawable(0) is fully transparent, so only the layout's own background is
                // visible.
                sliderCourseActivity.requestDemoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                sliderCourseActivity.requestDemoDialog.setContentView(R.layout.dialog_request_demo);
                sliderCourseActivity.demoNumberInput = (EditText) sliderCourseActivity.requestDemoDialog.findViewById(R.id.number);
                sliderCourseActivity.submitRequestButton = (Button) sliderCourseActivity.requestDemoDialog.findViewById(R.id.submit_request);
                sliderCourseActivity.cancelRequestButton = (Button) sliderCourseActivity.requestDemoDialog.findViewById(R.id.cancel_request);
                sliderCourseActivity.requestDemoDialog.show();
                // Type 3 has no case of its own, so the cancel button falls to the default branch.
                sliderCourseActivity.cancelRequestButton.setOnClickListener(new SliderCourseClickListener2(sliderCourseActivity, 3));
                sliderCourseActivity.submitRequestButton.setOnClickListener(new SliderCourseClickListener(sliderCourseActivity, 2));
                return;

            case 2:
                SliderCourseActivity sliderCourseActivity2 = this.sliderCourseActivity;
                CourseModel courseModel = sliderCourseActivity2.courseModel;
                // With no course loaded, the click does nothing.
                if (courseModel != null) {
                    // A course counts as owned when isPaid is "1" or its price is "0". These are
                    // string comparisons, so a price of "0.00" is not treated as free and goes on
                    // to payment.
                    if ("1".equals(courseModel.getIsPaid()) || "0".equals(sliderCourseActivity2.courseModel.getPrice())) {
                        if (!AppUtils.isEmpty(sliderCourseActivity2.courseModel.getIsAadharMandatory())) {
                            // The verification dialog replaces opening the course only when the
                            // flag is exactly "1" and the user is not verified; an empty flag
                            // skips this check.
                            if (Objects.equals(sliderCourseActivity2.courseModel.getIsAadharMandatory(), "1") && !AppConfig.isAadharVerified()) {
                                sliderCourseActivity2.showAadharDialog(sliderCourseActivity2.courseModel);
                                return;
                            }
                        }
                        sliderCourseActivity2.courseViewModel.setSelectedCourse(sliderCourseActivity2.courseModel);
                        // The course id, test series id and paid flag travel to the course screen
                        // as intent extras.
                        Intent intent = new Intent(sliderCourseActivity2, MyCourseActivity.class);
                        intent.putExtra("courseid", sliderCourseActivity2.courseModel.getId());
                        intent.putExtra("testid", sliderCourseActivity2.courseModel.getTest_series_id());
                        intent.putExtra("isPurchased", sliderCourseActivity2.courseModel.getIsPaid());
                        sliderCourseActivity2.startActivity(intent);
                        return;
                    }
                    // From here on, the course is neither paid for nor free.
                    if (AppUtils.isPaymentDisabled(sliderCourseActivity2.courseModel)) {
                        Toast.makeText(sliderCourseActivity2, "Payment is disabled for this Course", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Analytics are only logged when the Facebook SDK is configured
                    AnalyticsLogger analyticsLogger = (AppUtils.isEmpty(AppUtils.getResString(R.string.facebook_app_id)) || AppUtils.isEmpty(AppUtils.getResString(R.string.fb_login_protocol_scheme)) || AppUtils.isEmpty(AppUtils.getResString(R.string.facebook_client_token))) ? null : new AnalyticsLogger(Appx.instance);

                    Bundle bundle = new Bundle();
                    bundle.putString("id", sliderCourseActivity2.courseModel.getId());
                    bundle.putString("type", "Course");
                    bundle.putString("title", sliderCourseActivity2.courseModel.getCourseName());
                    if (analyticsLogger != null) {
                        analyticsLogger.logEvent("BUY_NOW_CLICKED_COURSE", bundle);
                    }
                    // The selected course is set before either payment path below.
                    sliderCourseActivity2.courseViewModel.setSelectedCourse(sliderCourseActivity2.courseModel);
                    // An empty plan list goes straight to payment with "-1" as the plan; otherwise
                    // the plan choice is shown.
                    if (AppUtils.isEmptyList(sliderCourseActivity2.courseModel.getPricingPlans())) {
                        sliderCourseActivity2.proceedToPayment("-1");
                        return;
                    } else {
                        sliderCourseActivity2.showPricingPlans();
                        return;
                    }
                }
                return;

            default:
                // This throws NullPointerException if type 1 never created the dialog.
                this.sliderCourseActivity.requestDemoDialog.dismiss();
                return;
        }
    }
}
