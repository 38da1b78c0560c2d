/*
 * Offers four ways to sign in. Password goes through SearchClickListener type 14… type 13, the
 * mobile option opens MobileNumberActivity, OTP puts an OtpFragment into the login_otp_form
 * container, and Google starts GoogleSignInHandler. The Google result comes back through
 * onActivityResult.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;

import app.course.ui.OtpFragment;
import app.listeners.GoogleSignInHandler;
import app.listeners.HostActivity;
import app.listeners.SearchClickListener;
import com.rv.manushi.study.R;

/** Chooses how to sign in: with a password, the mobile number, an OTP or a Google account. */
public class LoginOptionActivity extends HostActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_option);
        findViewById(R.id.login_password).setOnClickListener(new SearchClickListener(this, 13));
        findViewById(R.id.login_mobile).setOnClickListener(v -> startActivity(new Intent(this, MobileNumberActivity.class)));
        // Each tap replaces the fragment in the form container with a fresh OtpFragment.
        findViewById(R.id.login_otp).setOnClickListener(v -> getSupportFragmentManager().beginTransaction()
                .replace(R.id.login_otp_form, new OtpFragment()).commit());
        findViewById(R.id.login_google).setOnClickListener(v -> GoogleSignInHandler.start(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Google request code is handled here; the result data and the progress view go
        // to GoogleSignInHandler.finish.
        if (requestCode == GoogleSignInHandler.REQUEST) {
            GoogleSignInHandler.finish(this, data, findViewById(R.id.login_progress));
        }
    }
}
