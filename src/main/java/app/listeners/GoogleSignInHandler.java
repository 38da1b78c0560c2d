/*
 * Runs Google sign-in for a sign-in screen. start opens the account chooser; finish takes the
 * chooser's result, wraps the account and screen parts in a Screen and calls signIn. signIn stores
 * the account's details, then passes its ID token to SuccessHandler case 0, with failures logged
 * by TokenFailureListener. finish also watches the view model's user and opens the main screen
 * once one arrives.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.widget.ProgressBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import a4.UserSessionManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.GetTokenResult;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.viewmodel.AuthenticationViewModel;

/** Google sign-in of a sign-in screen: takes the account's token, then signs in (SuccessHandler case 0). */
public final class GoogleSignInHandler {
    /**
     * Request code that start uses and that the screen must match in onActivityResult before
     * calling finish.
     */
    public static final int REQUEST = 9001;
    public final Screen activity;

    /** What the sign-in needs of its screen. */
    public static final class Screen {
        public final UserSessionManager loginManager;
        public final AuthenticationViewModel authenticationViewModel;
        public final ProgressBar progressBar;
        public final String signInSource;
        /**
         * Null until signIn fills it with the account's details.
         */
        public Account signInHelper;

        public Screen(UserSessionManager loginManager, AuthenticationViewModel authenticationViewModel,
                ProgressBar progressBar, String signInSource) {
            this.loginManager = loginManager;
            this.authenticationViewModel = authenticationViewModel;
            this.progressBar = progressBar;
            this.signInSource = signInSource;
        }
    }

    /** The account's details handed to the social sign-in. */
    public static class Account {
        private final GoogleSignInAccount account;

        public Account(GoogleSignInAccount account) {
            this.account = account;
        }

        public String getName() {
            return account.getDisplayName();
        }

        public String getEmail() {
            return account.getEmail();
        }

        /**
         * A Google account carries no phone number, so this is always empty.
         */
        public String getPhone() {
            return "";
        }

        public String getPhotoUrl() {
            // An account without a photo gives an empty string, not null.
            return account.getPhotoUrl() == null ? "" : account.getPhotoUrl().toString();
        }
    }

    public GoogleSignInHandler(Screen activity) {
        this.activity = activity;
    }

    public void signIn(GoogleSignInAccount account) {
        activity.signInHelper = new Account(account);
        // Tasks.forResult gives a task already complete with the account's ID token, so the
        // success handler receives that token.
        Tasks.forResult(new GetTokenResult(account.getIdToken()))
                .addOnSuccessListener(new SuccessHandler(this, account, 0))
                .addOnFailureListener(TokenFailureListener.LOG_ERROR);
    }

    /** Opens Google's account chooser; its answer comes to the screen's onActivityResult under REQUEST. */
    public static void start(Activity screen) {
        // The ID token is requested with the web client id, without which getIdToken returns null;
        // email is requested so getEmail is filled.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(screen.getString(R.string.default_web_client_id)).requestEmail().build();
        screen.startActivityForResult(GoogleSignIn.getClient(screen, options).getSignInIntent(), REQUEST);
    }

    /** Signs in with the chosen account, then opens the main screen. */
    public static void finish(AppCompatActivity screen, Intent data, ProgressBar progress) {
        AuthenticationViewModel viewModel = new ViewModelProvider(screen).get(AuthenticationViewModel.class);
        // Registered before signing in so the first user the model publishes opens the main
        // screen. The flags clear the task, so back does not return to sign-in.
        viewModel.user.observe(screen, u -> {
            screen.startActivity(new Intent(screen, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            screen.finish();
        });
        progress.setVisibility(ProgressBar.VISIBLE);
        try {
            // getResult throws ApiException when the chooser was cancelled or failed, which hides
            // the progress and logs the error.
            new GoogleSignInHandler(new Screen(new UserSessionManager(screen), viewModel, progress, "google"))
                    .signIn(GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class));
        } catch (ApiException e) {
            progress.setVisibility(ProgressBar.GONE);
            TokenFailureListener.LOG_ERROR.onFailure(e);
        }
    }
}
