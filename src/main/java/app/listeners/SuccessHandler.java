/*
 * Success callback for three Task results, with kind choosing the branch. Kinds 0 and 1 receive a
 * Firebase ID token after a Google sign-in. The token is stored on the login manager, then a
 * social sign-in is sent with the sign-in helper's name, email, phone and photo, the Google
 * account and a progress bar. Kind 0 reaches its activity through a GoogleSignInHandler holder,
 * while kind 1 uses a SignUpActivity directly. Any other kind runs on SplashActivity, compares the
 * remote screenshot code with the stored pin, and either restarts the app or enables screenshots.
 */
package app.listeners;

import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.tornevo.core.Appx;
import com.tornevo.core.activity.SignUpActivity;
import com.tornevo.core.activity.SplashActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Objects;

import app.logging.Logger;
import app.state.AppState;
import app.utils.AppUtils;

public final class SuccessHandler
        implements OnSuccessListener {

    public final int kind;
    /**
     * activity and payload are untyped and each branch casts them. Kind 0 needs a
     * GoogleSignInHandler and a GoogleSignInAccount, kind 1 a SignUpActivity and a
     * GoogleSignInAccount, and other kinds a SplashActivity and a FirebaseRemoteConfig.
     */
    public final Object activity;
    public final Object payload;

    public SuccessHandler(Object activity, Object payload, int kind) {
        this.activity = activity;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 0: {
                GoogleSignInHandler holder = (GoogleSignInHandler) activity;
                GoogleSignInAccount account =
                        (GoogleSignInAccount) payload;

                GetTokenResult tokenResult =
                        (GetTokenResult) result;

                Objects.requireNonNull(holder);

                String token = tokenResult.getToken();

                // The token is stored and socialSignIn is sent whether or not the token is null.
                // The null check afterwards only chooses which log line is written.
                holder.activity.loginManager.setFirebaseToken(token);

                Logger.log(
                        "FireBaseToken received");

                holder.activity.authenticationViewModel.socialSignIn(
                        holder.activity,
                        holder.activity.signInHelper.getName(),
                        holder.activity.signInHelper.getEmail(),
                        holder.activity.signInHelper.getPhone(),
                        holder.activity.signInHelper.getPhotoUrl(),
                        holder.activity.loginManager,
                        holder.activity.progressBar,
                        holder.activity.signInSource,
                        0,
                        account,
                        null);

                if (token != null) {
                    Logger.log(
                            "Token Generated Successfully");
                } else {
                    Logger.log(
                            "User Token Null");
                }
                break;
            }

            case 1: {
                SignUpActivity activity =
                        (SignUpActivity) this.activity;

                GoogleSignInAccount account =
                        (GoogleSignInAccount) payload;

                GetTokenResult tokenResult =
                        (GetTokenResult) result;

                int init =
                        SignUpActivity.CLASS_INIT;

                Objects.requireNonNull(activity);

                String token =
                        tokenResult.getToken();

                activity.loginManager.setFirebaseToken(token);

                Logger.log(
                        "FireBaseToken received");

                // The only differences from kind 0 are the source of the progress bar, here taken
                // from the activity's binding, and the direct cast of the activity.
                activity.authenticationViewModel.socialSignIn(
                        activity,
                        activity.signInHelper.getName(),
                        activity.signInHelper.getEmail(),
                        activity.signInHelper.getPhone(),
                        activity.signInHelper.getPhotoUrl(),
                        activity.loginManager,
                        (ProgressBar) activity.binding.progressBar,
                        activity.signInSource,
                        0,
                        account,
                        null);

                if (token != null) {
                    Logger.log(
                            "Token Generated Successfully");
                } else {
                    Logger.log(
                            "User Token Null");
                }

                break;
            }

            default: {
                SplashActivity activity =
                        (SplashActivity) this.activity;

                FirebaseRemoteConfig config =
                        (FirebaseRemoteConfig) payload;

                Boolean updated =
                        (Boolean) result;

                int init =
                        SplashActivity.CLASS_INIT;

                Objects.requireNonNull(activity);

                // screenshotCode is compared with the pin saved under SS_PIN; any difference takes the restart
                // path.
                long screenshotCode =
                        config.getLong(
                                "screenshot_enable_code");

                // A changed unlock code revokes screenshot permission and restarts the app
                if (screenshotCode != activity.sharedPreferences.getLong(
                        "SS_PIN",
                        0L)) {

                    Toast.makeText(
                            activity.getApplicationContext(),
                            "Screenshot Disabled. Restarting app",
                            Toast.LENGTH_SHORT).show();

                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so the cleared flag is visible before the restart below begins.
                    AppUtils.getPreferences(
                                    activity.getApplicationContext())
                            .edit()
                            .putBoolean(
                                    "ACTIVATE_SCREENSHOT",
                                    false)
                            .apply();

                    // Both AppState flags are set before startActivity, so they already hold when
                    // the relaunched SplashActivity runs.
                    AppState.restartPending = true;
                    AppState.relaunchPending = true;

                    Intent intent =
                            new Intent(
                                    activity,
                                    SplashActivity.class);

                    // CLEAR_TOP together with NEW_TASK brings a SplashActivity to the top of its
                    // task and finishes any activities above an existing instance, after which
                    // finishApp closes the current screen.
                    intent.addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    intent.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK);

                    activity.startActivity(intent);
                    activity.finishApp();

                } else {
                    // When the codes match, screenshots are enabled through the shared application
                    // instance and no restart happens.
                    Appx.instance.enableScreenshots();
                }

                break;
            }
        }
    }
}
