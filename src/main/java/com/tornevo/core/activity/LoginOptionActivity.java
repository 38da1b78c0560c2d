package com.tornevo.core.activity;

import a4.UserSessionManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelProvider;

import app.listeners.GoogleSignInHandler;
import app.listeners.HostActivity;
import app.listeners.SearchClickListener;
import app.listeners.TokenFailureListener;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.rv.manushi.study.R;
import com.tornevo.core.viewmodel.AuthenticationViewModel;

/** Chooses how to sign in: with a password, the mobile number or a Google account. */
public class LoginOptionActivity extends HostActivity {
    private static final int GOOGLE_SIGN_IN = 9001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_option);
        findViewById(R.id.login_password).setOnClickListener(new SearchClickListener(this, 13));
        findViewById(R.id.login_mobile).setOnClickListener(v -> startActivity(new Intent(this, MobileNumberActivity.class)));
        findViewById(R.id.login_google).setOnClickListener(v -> startActivityForResult(GoogleSignIn.getClient(this,
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(getString(R.string.default_web_client_id)).requestEmail().build())
                .getSignInIntent(), GOOGLE_SIGN_IN));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != GOOGLE_SIGN_IN) {
            return;
        }
        AuthenticationViewModel viewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);
        viewModel.user.observe(this, u -> {
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        });
        ProgressBar progress = findViewById(R.id.login_progress);
        progress.setVisibility(ProgressBar.VISIBLE);
        try {
            new GoogleSignInHandler(new GoogleSignInHandler.Screen(new UserSessionManager(this), viewModel, progress, "google"))
                    .signIn(GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class));
        } catch (ApiException e) {
            progress.setVisibility(ProgressBar.GONE);
            TokenFailureListener.LOG_ERROR_FORMATTED.onFailure(e);
        }
    }
}
