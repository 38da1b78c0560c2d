/*
 * Sign-in screen. onCreate may add a Facebook button, then bundles the layout's views into a
 * ContentBinding and subscribes to AuthenticationViewModel. A user emission opens MainActivity as
 * a new task and closes this screen, and an error emission shows the message. signIn checks both
 * fields locally before calling the view model. onActivityResult forwards the Google request's
 * result to GoogleSignInHandler.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import app.binding.ContentBinding;
import app.listeners.GoogleSignInHandler;
import com.facebook.login.widget.LoginButton;
import common.FileNames;
import com.rv.manushi.study.R;
import com.tornevo.core.viewmodel.AuthenticationViewModel;

/** Sign-in by email or phone and password; links to Google, the other ways in, password reset and sign-up. */
public class SignInActivity extends AppCompatActivity {
    public ContentBinding binding;
    public AuthenticationViewModel authenticationViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        // Facebook's button needs its SDK, which runs only with an app id.
        LoginButton facebook = getString(R.string.facebook_app_id).isEmpty() ? null : new LoginButton(this);
        if (facebook != null) {
            ((ViewGroup) findViewById(R.id.sign_in_social)).addView(facebook);
        }
        // ContentBinding takes the views by position, so the argument order must match its
        // constructor. facebook may be null here.
        binding = new ContentBinding(findViewById(R.id.sign_in_password_row), findViewById(R.id.sign_in_form), findViewById(R.id.sign_in_error),
                findViewById(R.id.sign_in_email), findViewById(R.id.sign_in_email_row), findViewById(R.id.sign_in_name),
                findViewById(R.id.sign_in_name_row), findViewById(R.id.sign_in_phone_row), facebook,
                findViewById(R.id.sign_in_logo), findViewById(R.id.sign_in_phone), findViewById(R.id.sign_in_buttons),
                findViewById(R.id.sign_in_city), findViewById(R.id.sign_in_extra_row), findViewById(R.id.sign_in_more),
                findViewById(R.id.sign_in_referral), findViewById(R.id.sign_in_confirm), findViewById(R.id.sign_in_forgot),
                findViewById(R.id.sign_in_password), findViewById(R.id.sign_in_social), findViewById(R.id.sign_in_or),
                findViewById(R.id.sign_in_progress), findViewById(R.id.sign_in_button), findViewById(R.id.sign_in_google),
                findViewById(R.id.sign_in_state), findViewById(R.id.sign_in_sign_up), findViewById(R.id.sign_in_google_text));
        authenticationViewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);
        authenticationViewModel.user.observe(this, u -> {
            // The flags clear the task, so Back from MainActivity cannot return to sign-in.
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        });
        authenticationViewModel.error.observe(this, message -> {
            // The message stays visible until the next signIn attempt hides it.
            binding.errorText.setText(message);
            binding.errorText.setVisibility(View.VISIBLE);
        });
        if (getIntent().hasExtra("prefill")) {
            // Lets a caller open this screen with the login field already filled.
            binding.emailInput.setText(getIntent().getStringExtra("prefill"));
        }
        binding.submitButton.setOnClickListener(v -> signIn());
        binding.forgotText.setOnClickListener(v -> startActivity(new Intent(this, ForgotPasswordActivity.class)));
        binding.linkText.setOnClickListener(v -> startActivity(new Intent(this, LoginOptionActivity.class)));
        binding.googleRow.setOnClickListener(v -> GoogleSignInHandler.start(this));
        // Finishes instead of starting a screen, so the user lands on whatever activity is beneath
        // this one.
        binding.signupRow.setOnClickListener(v -> finish());
    }

    private void signIn() {
        // The login is trimmed but the password is not, so spaces around a password are sent as
        // typed.
        String login = FileNames.textOf(binding.emailInput).trim();
        String password = FileNames.textOf((android.widget.EditText) binding.passwordInput);
        if (login.isEmpty() || password.isEmpty()) {
            // When both fields are empty, the login message wins. For example, a blank email and a
            // blank password show only the email prompt.
            Toast.makeText(this, login.isEmpty() ? R.string.please_enter_email_id_or_phn : R.string.sign_in_enter_password, Toast.LENGTH_SHORT).show();
            return;
        }
        binding.errorText.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        // Disabling the button first keeps a second tap from sending a duplicate request while the
        // first is still running.
        binding.submitButton.setEnabled(false);
        authenticationViewModel.signIn(login, password, binding.progressBar, binding.submitButton);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Google request code is handled here. Other results go no further than the
        // superclass call.
        if (requestCode == GoogleSignInHandler.REQUEST) {
            GoogleSignInHandler.finish(this, data, binding.progressBar);
        }
    }
}
