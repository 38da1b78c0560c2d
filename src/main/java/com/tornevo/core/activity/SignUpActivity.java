/*
 * Sign-up screen offering a form or a Google account. onCreate inflates SignUpBinding, fills the
 * state spinner from the states array, and prefills email or phone from the "prefill" extra. It
 * then attaches numbered click listeners to the buttons. A user emission from
 * AuthenticationViewModel returns RESULT_OK to the caller and closes the screen. The Google button
 * launches the sign-in intent, and onActivityResult turns the returned account into a SignInHelper
 * and passes a token result to SuccessHandler.
 */
package com.tornevo.core.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import a4.UserSessionManager;
import app.binding.SignUpBinding;
import app.listeners.GoogleSignInHandler;
import app.listeners.SignUpClickListener2;
import app.listeners.SignUpClickListener3;
import app.listeners.SignUpSpinnerAdapter;
import app.listeners.SuccessHandler;
import app.listeners.TokenFailureListener;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.GetTokenResult;
import com.rv.manushi.study.R;
import com.tornevo.core.viewmodel.AuthenticationViewModel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Sign-up by form (name, phone, email, city, state, password) or by Google account. */
public class SignUpActivity extends AppCompatActivity {
    public static int CLASS_INIT;
    public static int DEFAULT_STATE;
    /**
     * Request code that ties the Google intent to its result in onActivityResult. Results with any
     * other code are ignored.
     */
    private static final int GOOGLE_SIGN_IN = 9001;
    public Context context;
    public SignUpActivity activity;
    public SignUpBinding binding;
    public AuthenticationViewModel authenticationViewModel;
    public UserSessionManager sessionManager;
    public UserSessionManager loginManager;
    public SignInHelper signInHelper;
    /**
     * The source label for the social sign-in. Nothing in this file changes it.
     */
    public String signInSource = "google";

    /** The Google account's details handed to the social sign-in. */
    public static final class SignInHelper extends GoogleSignInHandler.Account {
        SignInHelper(GoogleSignInAccount account) {
            super(account);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SignUpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;
        activity = this;
        sessionManager = new UserSessionManager(this);
        // Both session fields refer to the same UserSessionManager instance.
        loginManager = sessionManager;
        authenticationViewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);
        authenticationViewModel.user.observe(this, u -> {
            setResult(RESULT_OK);
            finish();
        });
        // Copied into an ArrayList, so the list is mutable, unlike the fixed-size view that
        // Arrays.asList returns.
        List<String> states = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.states)));
        binding.stateSpinner.setAdapter(new SignUpSpinnerAdapter(this, this, states));
        String prefill = getIntent().getStringExtra("prefill");
        if (prefill != null) {
            (prefill.contains("@") ? binding.emailInput : binding.phoneInput).setText(prefill);
        }
        binding.signUpButton.setOnClickListener(new SignUpClickListener3(this, 0));
        binding.signInLink.setOnClickListener(new SignUpClickListener3(this, 1));
        binding.backButton.setOnClickListener(new SignUpClickListener2(this, 0));
        binding.callButton.setOnClickListener(new SignUpClickListener2(this, 1));
        binding.termsLink.setOnClickListener(new SignUpClickListener2(this, 2));
        binding.googleButton.setOnClickListener(v -> {
            // Asks for an ID token for the web client id plus the email. onActivityResult reads
            // that ID token from the account.
            GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.default_web_client_id)).requestEmail().build();
            startActivityForResult(GoogleSignIn.getClient(this, options).getSignInIntent(), GOOGLE_SIGN_IN);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != GOOGLE_SIGN_IN) {
            return;
        }
        try {
            // getResult throws ApiException when sign-in failed or was cancelled, and the catch
            // below handles it.
            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
            signInHelper = new SignInHelper(account);
            // Tasks.forResult gives an already-completed task, so the account's ID token, wrapped
            // in a GetTokenResult, reaches SuccessHandler through the task's listener interface.
            Tasks.forResult(new GetTokenResult(account.getIdToken()))
                    .addOnSuccessListener(new SuccessHandler(this, account, 1))
                    .addOnFailureListener(TokenFailureListener.LOG_ERROR_FORMATTED);
        } catch (ApiException e) {
            // Failures in getting the account go to the same logger as the token task's failures.
            TokenFailureListener.LOG_ERROR_FORMATTED.onFailure(e);
        }
    }
}
