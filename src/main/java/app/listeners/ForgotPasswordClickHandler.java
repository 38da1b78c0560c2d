/*
 * Drives the two steps of password recovery for ForgotPasswordActivity. Action 0 sends an OTP to
 * the entered email or phone; any other action verifies the entered OTP. Each step first rejects
 * an empty field with a toast. Otherwise it hides the error view, shows a loading message and
 * calls the activity's view model, passing the activity as the callback.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevo.core.activity.ForgotPasswordActivity;
import com.rv.manushi.study.R;

import common.FileNames;

public final class ForgotPasswordClickHandler implements android.view.View.OnClickListener {
    public final ForgotPasswordActivity activity;
    public final int action;

    public ForgotPasswordClickHandler(ForgotPasswordActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(android.view.View view) {
        ForgotPasswordActivity forgotPasswordActivity = activity;
        switch (action) {
            case 0: {
                // An empty email or phone field stops here with a toast, and no OTP request is
                // sent.
                if (android.support.v4.media.session.TextHelpers.isEmpty((EditText) forgotPasswordActivity.binding.emailInput)) {
                    Toast.makeText(forgotPasswordActivity, forgotPasswordActivity.getResources().getString(R.string.please_enter_email_id_or_phn), Toast.LENGTH_SHORT).show();
                } else {
                    ((TextView) forgotPasswordActivity.binding.errorView).setVisibility(View.GONE);
                    // The contact text is read once through FileNames.getText and passed straight
                    // to the request.
                    String phoneOrEmail = FileNames.getText((EditText) forgotPasswordActivity.binding.emailInput);
                    forgotPasswordActivity.showLoading(forgotPasswordActivity.getResources().getString(R.string.sending_otp));
                    forgotPasswordActivity.viewModel.verifyEmailForOtp(phoneOrEmail, forgotPasswordActivity);
                }
                break;
            }
            default: {
                // An empty OTP shows a toast instead of verifying.
                if (((EditText) forgotPasswordActivity.binding.otpInput).getText().toString().isEmpty()) {
                    Toast.makeText(forgotPasswordActivity, forgotPasswordActivity.getResources().getString(R.string.otp_message_email_phone), Toast.LENGTH_SHORT).show();
                } else {
                    ((TextView) forgotPasswordActivity.binding.errorView).setVisibility(View.GONE);
                    // Both values are stored on the activity before the request, so the activity
                    // holds exactly what was sent for verification.
                    forgotPasswordActivity.phoneOrEmail = FileNames.getText((EditText) forgotPasswordActivity.binding.emailInput);
                    forgotPasswordActivity.otp = FileNames.getText((EditText) forgotPasswordActivity.binding.otpInput);
                    forgotPasswordActivity.showLoading(forgotPasswordActivity.getResources().getString(R.string.verifying_otp));
                    forgotPasswordActivity.viewModel.resetPasswordVerifyOTP(forgotPasswordActivity.phoneOrEmail, forgotPasswordActivity.otp, forgotPasswordActivity);
                }
                break;
            }
        }
    }
}
