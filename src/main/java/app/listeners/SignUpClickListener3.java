/*
 * Handles two sign-up screen buttons. Type 0 validates the form and submits it, and any other type
 * replaces this screen with sign-in. Validation runs in a fixed order (terms box, network,
 * password, name, phone, email, state) and stops at the first failure, which shows a toast or
 * snackbar. Only when every check passes does it show the progress bar, disable the sign-up button
 * and pass the field values, the session manager, the progress bar and the button to the
 * authentication view model.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.tornevo.core.activity.SignInActivity;
import com.tornevo.core.activity.SignUpActivity;
import com.tornevo.core.viewmodel.AuthenticationViewModel;
import com.google.android.material.snackbar.Snackbar;
import com.rv.manushi.study.R;

import java.util.Objects;

import common.FileNames;
import app.utils.AppUtils;
import util.InputValidator;
import a4.UserSessionManager;
import app.binding.SignUpBinding;
import kotlin.jvm.internal.Intrinsics;
import app.network.NetworkUtils;

public final class SignUpClickListener3 implements View.OnClickListener {

    public final int clickType;

    public final SignUpActivity signUpActivity;

    public SignUpClickListener3(SignUpActivity signUpActivity, int clickType) {
        this.clickType = clickType;
        this.signUpActivity = signUpActivity;
    }

    @Override
    public final void onClick(View view) {
        // Starts true and each failed check clears it; the submit block runs only if it is still
        // true after the checks.
        boolean isValid = true;
        switch (this.clickType) {
            case 0:
                SignUpActivity signUpActivity = this.signUpActivity;
                // The failure branch for this check sits at the end of the case. When the box is
                // unchecked, no field is read and no network check runs.
                if (signUpActivity.binding.termsCheckbox.isChecked()) {
                    AppUtils.hideKeyboard(signUpActivity);
                    if (!NetworkUtils.isConnected(signUpActivity)) {
                        RelativeLayout rootLayout = signUpActivity.binding.rootLayout;
                        String message = signUpActivity.getResources().getString(R.string.no_internet_connection);
                        Intrinsics.checkNotNullParameter(rootLayout, "view");
                        Intrinsics.checkNotNullParameter(message, "message");
                        // A duration of -1 is Snackbar.LENGTH_SHORT.
                        Snackbar.make(rootLayout, message, -1).show();
                        isValid = false;
                    } else {
                        String password = signUpActivity.binding.passwordInput.getText().toString().trim();
                        boolean isPasswordEmpty = AppUtils.isEmpty(password);
                        // This is 1 only for a non-empty password of at least 6 characters after
                        // trimming. For example, "  abc12 " trims to "abc12", which has 5
                        // characters, so the value is 0 and the toast is shown.
                        int isPasswordValid = ((!isPasswordEmpty ? 1 : 0) == 0 || password.length() < 6) ? 0 : 1;
                        if (isPasswordValid == 0) {
                            String message = signUpActivity.getResources().getString(R.string.password_validation);
                            Intrinsics.checkNotNullParameter(message, "message");
                            Toast.makeText(signUpActivity, message, Toast.LENGTH_SHORT).show();
                            isValid = false;
                        } else if (!InputValidator.isValidName(signUpActivity.binding.nameInput.getText().toString().trim())) {
                            RelativeLayout rootLayout = signUpActivity.binding.rootLayout;
                            String message = signUpActivity.getResources().getString(R.string.enter_your_name);
                            Intrinsics.checkNotNullParameter(rootLayout, "view");
                            Intrinsics.checkNotNullParameter(message, "message");
                            Snackbar.make(rootLayout, message, -1).show();
                            isValid = false;
                        } else if (!InputValidator.isValidPhone(signUpActivity.binding.phoneInput.getText().toString().trim())) {
                            RelativeLayout rootLayout = signUpActivity.binding.rootLayout;
                            String message = signUpActivity.getResources().getString(R.string.please_enter_your_phone_number_validation);
                            Intrinsics.checkNotNullParameter(rootLayout, "view");
                            Intrinsics.checkNotNullParameter(message, "message");
                            Snackbar.make(rootLayout, message, -1).show();
                            isValid = false;
                        } else {
                            String email = signUpActivity.binding.emailInput.getText().toString().trim();
                            if (!InputValidator.isValidEmail(email)) {
                                RelativeLayout rootLayout = signUpActivity.binding.rootLayout;
                                String message = signUpActivity.getResources().getString(R.string.please_enter_your_email_id);
                                Intrinsics.checkNotNullParameter(rootLayout, "view");
                                Intrinsics.checkNotNullParameter(message, "message");
                                Snackbar.make(rootLayout, message, -1).show();
                                isValid = false;
                            } else {
                                InputValidator.isValidName(signUpActivity.binding.cityInput.getText().toString().trim());
                                // Position 0 of the state spinner counts as no state chosen, so a
                                // real state has to sit at index 1 or later.
                                if (signUpActivity.binding.stateSpinner.getSelectedItemPosition() == 0) {
                                    RelativeLayout rootLayout = signUpActivity.binding.rootLayout;
                                    String message = signUpActivity.getResources().getString(R.string.please_select_state);
                                    Intrinsics.checkNotNullParameter(rootLayout, "view");
                                    Intrinsics.checkNotNullParameter(message, "message");
                                    Snackbar.make(rootLayout, message, -1).show();
                                    isValid = false;
                                }
                            }
                        }
                    }
                    if (isValid) {
                        // Disabling the button as well as making it unclickable stops further taps
                        // from submitting again while this request is in flight.
                        signUpActivity.binding.progressBar.setVisibility(View.VISIBLE);
                        signUpActivity.binding.signUpButton.setEnabled(false);
                        signUpActivity.binding.signUpButton.setClickable(false);

                        AuthenticationViewModel authenticationViewModel = signUpActivity.authenticationViewModel;
                        SignUpActivity signUpActivity2 = signUpActivity.activity;
                        // The submitted values are read again from the views here rather than
                        // reused from the checks above.
                        String email = FileNames.textOf(signUpActivity.binding.emailInput);
                        String phone = FileNames.textOf(signUpActivity.binding.phoneInput);
                        String name = FileNames.textOf(signUpActivity.binding.nameInput);
                        String city = FileNames.textOf(signUpActivity.binding.cityInput);
                        // The state is sent as the display text of the selected item, not as its
                        // position.
                        String state = signUpActivity.binding.stateSpinner.getSelectedItem().toString();
                        String password = signUpActivity.binding.passwordInput.getText().toString().trim();
                        UserSessionManager userSessionManager = signUpActivity.sessionManager;
                        SignUpBinding databinding = signUpActivity.binding;
                        authenticationViewModel.makeUserToSignUp(signUpActivity2, email, phone, name, city, state, password, userSessionManager, databinding.progressBar, databinding.signUpButton, "");
                        return;
                    }
                    return;
                }
                // Reached only when the terms box is unchecked; this message is a literal rather
                // than a string resource.
                RelativeLayout rootLayout = signUpActivity.binding.rootLayout;
                Intrinsics.checkNotNullParameter(rootLayout, "view");
                Snackbar.make(rootLayout, "Agree the Terms and Conditions to proceed.", -1).show();
                return;

            default:
                SignUpActivity signUpActivity4 = this.signUpActivity;
                Objects.requireNonNull(signUpActivity4);
                Intent intent = new Intent(signUpActivity4, SignInActivity.class);
                // Finishing first removes sign-up from the back stack, so back from sign-in does
                // not return here; the intent still starts because the activity remains a usable
                // Context during this call.
                signUpActivity4.finish();
                signUpActivity4.startActivity(intent);
                return;
        }
    }
}
