/*
 * Takes a phone number or email and routes the user by whether the account exists. The continue
 * button goes to SearchClickListener type 14, which drives AuthenticationViewModel while the
 * progress bar shows. The userExists observer hides the progress and opens either the OTP screen
 * or the sign-up screen. A successful sign-up result restarts MainActivity as a new task.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import app.listeners.HostActivity;
import app.listeners.SearchClickListener;
import com.rv.manushi.study.R;
import com.tornevo.core.viewmodel.AuthenticationViewModel;

/** Asks the phone number or email, then signs in a known user by OTP or signs up a new one. */
public class MobileNumberActivity extends HostActivity {
    public Binding binding;
    public AuthenticationViewModel authenticationViewModel;

    /** The input and the progress. */
    public static final class Binding {
        public final EditText phoneOrEmailInput;
        public final ProgressBar progressBar;

        Binding(EditText phoneOrEmailInput, ProgressBar progressBar) {
            this.phoneOrEmailInput = phoneOrEmailInput;
            this.progressBar = progressBar;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_number);
        binding = new Binding(findViewById(R.id.mobile_input), findViewById(R.id.mobile_progress));
        authenticationViewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);
        // The trimmed input is read again when the answer arrives. Known users go to
        // OTPAuthenticationActivity with otp_sent set to true. New users go to the screen the
        // dashboard view model names, with the input as prefill, under request code 111.
        authenticationViewModel.userExists.observe(this, exists -> {
            binding.progressBar.setVisibility(View.GONE);
            String input = binding.phoneOrEmailInput.getText().toString().trim();
            if (exists) {
                startActivity(new Intent(this, OTPAuthenticationActivity.class).putExtra("phone", input).putExtra("otp_sent", true));
            } else {
                startActivityForResult(new Intent(this, dashboardViewModel.getSignUpScreen()).putExtra("prefill", input), 111);
            }
        });
        // Any error hides the progress and shows the message as a toast.
        authenticationViewModel.error.observe(this, e -> {
            binding.progressBar.setVisibility(View.GONE);
            Toast.makeText(this, e, Toast.LENGTH_SHORT).show();
        });
        findViewById(R.id.mobile_continue).setOnClickListener(new SearchClickListener(this, 14));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful sign-up (request 111 with RESULT_OK) clears the task stack and opens
        // MainActivity; a cancelled sign-up leaves this screen in place.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        }
    }
}
