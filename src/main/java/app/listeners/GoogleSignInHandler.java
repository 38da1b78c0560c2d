package app.listeners;

import android.widget.ProgressBar;
import a4.UserSessionManager;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.GetTokenResult;
import com.tornevo.core.viewmodel.AuthenticationViewModel;

/** Google sign-in of a sign-in screen: takes the account's token, then signs in (SuccessHandler case 0). */
public final class GoogleSignInHandler {
    public final Screen activity;

    /** What the sign-in needs of its screen. */
    public static final class Screen {
        public final UserSessionManager loginManager;
        public final AuthenticationViewModel authenticationViewModel;
        public final ProgressBar progressBar;
        public final String signInSource;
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

        public String getPhone() {
            return "";
        }

        public String getPhotoUrl() {
            return account.getPhotoUrl() == null ? "" : account.getPhotoUrl().toString();
        }
    }

    public GoogleSignInHandler(Screen activity) {
        this.activity = activity;
    }

    public void signIn(GoogleSignInAccount account) {
        activity.signInHelper = new Account(account);
        Tasks.forResult(new GetTokenResult(account.getIdToken()))
                .addOnSuccessListener(new SuccessHandler(this, account, 0))
                .addOnFailureListener(TokenFailureListener.LOG_ERROR_FORMATTED);
    }
}
