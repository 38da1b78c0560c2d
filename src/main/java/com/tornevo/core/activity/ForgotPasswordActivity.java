/*
 * Runs the password reset form over AuthenticationViewModel. The send and verify buttons go to
 * ForgotPasswordClickHandler with codes 0 and 1, and showLoading shows one shared ProgressDialog.
 * Every otpVerified or error result dismisses that dialog. A true result opens
 * ChangePasswordActivity with the view model's resetToken and closes this screen. A false result
 * reveals the OTP section, and an error is written into the error view.
 */
package com.tornevo.core.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.listeners.ForgotPasswordClickHandler;
import app.listeners.HostActivity;
import com.rv.manushi.study.R;
import com.tornevo.core.viewmodel.AuthenticationViewModel;

/** Resets the password: an OTP sent to the phone or email, verified, then a new password. */
public class ForgotPasswordActivity extends HostActivity {
    public Binding binding;
    public AuthenticationViewModel viewModel;
    public String phoneOrEmail;
    public String otp;
    /**
     * One dialog, reused for every request; showLoading only changes its message.
     */
    private ProgressDialog loading;

    /** The form's views. */
    public static final class Binding {
        public final EditText emailInput;
        public final TextView errorView;
        public final EditText otpInput;

        Binding(EditText emailInput, TextView errorView, EditText otpInput) {
            this.emailInput = emailInput;
            this.errorView = errorView;
            this.otpInput = otpInput;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        binding = new Binding(findViewById(R.id.forgot_email), findViewById(R.id.forgot_error), findViewById(R.id.forgot_otp));
        loading = new ProgressDialog(this);
        viewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);
        viewModel.otpVerified.observe(this, verified -> {
            loading.dismiss();
            if (verified) {
                // The token is carried as the extra "token".
                startActivity(new Intent(this, ChangePasswordActivity.class).putExtra("token", viewModel.resetToken));
                // Finishing removes this form from the back stack, so Back from the change screen
                // does not return here.
                finish();
            } else {
                findViewById(R.id.forgot_otp_section).setVisibility(View.VISIBLE);
            }
        });
        viewModel.error.observe(this, e -> {
            loading.dismiss();
            binding.errorView.setText(e);
            // Once shown, the error view stays visible; no observer in this class hides it again.
            binding.errorView.setVisibility(View.VISIBLE);
        });
        findViewById(R.id.forgot_send).setOnClickListener(new ForgotPasswordClickHandler(this, 0));
        findViewById(R.id.forgot_verify).setOnClickListener(new ForgotPasswordClickHandler(this, 1));
    }

    public void showLoading(String message) {
        loading.setMessage(message);
        loading.show();
    }
}
