/*
 * Handles the clicks of a sign-up screen with dropdown fields, and the mode chosen at construction
 * picks the action. Mode 0 validates the form in a fixed order and reports only the first failure.
 * It then either uploads the chosen profile image or submits every field to the authentication
 * view model. Mode 1 replaces the screen with sign-in, mode 2 opens the image options dialog once
 * camera and storage permissions are held, and every other mode dismisses that dialog and opens a
 * gallery picker. All state, including the binding, the selected values and the launchers, is read
 * from the activity, so the fields a branch reads must be assigned before a click.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import com.tornevo.core.activity.SignInActivity;
import com.tornevo.core.activity.SignUpWithDropdownExtraFieldsActivity;
import com.tornevo.core.viewmodel.AuthenticationViewModel;
import com.tornevo.core.viewmodel.ImageHelperViewModel;
import com.google.android.material.snackbar.Snackbar;
import com.rv.manushi.study.R;

import app.binding.SignUpBinding2;
import app.network.NetworkUtils;
import kotlin.jvm.internal.Intrinsics;
import text.StringUtils;
import app.utils.AppUtils;
import util.InputValidator;

public final class SignUpClickListener4 implements View.OnClickListener {
    /**
     * 0 signs up, 1 goes to sign-in and 2 opens the image options. Any other value, 3 included,
     * runs the gallery branch.
     */
    public final int mode;
    /**
     * Source of every field this listener reads and writes. It is also passed as the last argument
     * to the upload and sign-up calls.
     */
    public final SignUpWithDropdownExtraFieldsActivity activity;

    public SignUpClickListener4(SignUpWithDropdownExtraFieldsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Set only in mode 0, by whichever password rule applies.
        boolean passwordValid;
        int mode = this.mode;
        SignUpWithDropdownExtraFieldsActivity signUpActivity = this.activity;
        switch (mode) {
            case 0:
                SignUpWithDropdownExtraFieldsActivity activity = signUpActivity;
                int initSignUp = SignUpWithDropdownExtraFieldsActivity.classInitMarker;
                // Throws when the activity is null, before any of its fields is read. Each branch
                // starts with the same check.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SignUpBinding2 binding = activity.binding;
                // The binding is read fresh from the activity before each use. A null value means
                // it was never assigned: throwUninitializedPropertyAccessException then raises
                // UninitializedPropertyAccessException, so the following throw null is never
                // reached. The same pattern repeats throughout this method.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (binding.termsCheckBox.isChecked()) {
                    // The keyboard is hidden once the terms pass, before connectivity or any field
                    // is checked, so it is closed whichever message follows.
                    AppUtils.hideKeyboard(activity);
                    // Without a connection the checks stop here, before the password or any other
                    // field is read.
                    if (!NetworkUtils.isConnected(activity)) {
                        SignUpBinding2 noInternetBinding = activity.binding;
                        if (noInternetBinding != null) {
                            RelativeLayout root = noInternetBinding.rootView;
                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                            String message = activity.getResources().getString(R.string.no_internet_connection);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                            // Duration -1 is Snackbar.LENGTH_SHORT. Every Snackbar in this method
                            // uses it.
                            Snackbar.make(root, message, -1).show();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    SignUpBinding2 passwordBinding = activity.binding;
                    if (passwordBinding != null) {
                        // The password is trimmed before the check. " abcdef " therefore counts as
                        // the six characters abcdef.
                        String password = StringUtils.trim(String.valueOf(passwordBinding.passwordInput.getText())).toString();
                        // extraPasswordValidation picks the rule. Either the activity's
                        // passwordPattern must match the whole trimmed password, or the password
                        // must be non-blank and at least 6 characters long.
                        if (activity.extraPasswordValidation) {
                            passwordValid = !AppUtils.isBlank(password) && activity.passwordPattern.matcher(password).matches();
                        } else {
                            // Example: "abc12" has 5 characters and fails, while "abc123" passes.
                            // In the pattern branch, matches() needs the pattern to cover the
                            // entire string, not just part of it.
                            passwordValid = !AppUtils.isBlank(password) && password.length() >= 6;
                        }
                        // A toast, not a Snackbar, reports a password failure. The pattern rule
                        // shows password_validation_extra and the length rule shows
                        // password_validation.
                        if (!passwordValid) {
                            if (activity.extraPasswordValidation) {
                                String message = activity.getResources().getString(R.string.password_validation_extra);
                                Intrinsics.checkNotNull(message);
                                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            String message = activity.getResources().getString(R.string.password_validation);
                            Intrinsics.checkNotNull(message);
                            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        SignUpBinding2 nameBinding = activity.binding;
                        if (nameBinding != null) {
                            // From here the fields are checked one after another, and the first
                            // failure shows its Snackbar and returns, so only one problem is
                            // reported per tap. The order is name, phone, email, program, college
                            // year, country, state, district, college name, batch.
                            if (!InputValidator.isNotEmpty(StringUtils.trim(nameBinding.nameInput.getText().toString()).toString())) {
                                SignUpBinding2 nameErrorBinding = activity.binding;
                                if (nameErrorBinding != null) {
                                    RelativeLayout root = nameErrorBinding.rootView;
                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                    String message = activity.getResources().getString(R.string.enter_your_name);
                                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                    Snackbar.make(root, message, -1).show();
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                SignUpBinding2 phoneBinding = activity.binding;
                                if (phoneBinding != null) {
                                    // Phone and email formats are judged by InputValidator on the
                                    // trimmed text. Which values count as valid is decided there.
                                    if (!InputValidator.isValidPhone(StringUtils.trim(phoneBinding.phoneInput.getText().toString()).toString())) {
                                        SignUpBinding2 phoneErrorBinding = activity.binding;
                                        if (phoneErrorBinding != null) {
                                            RelativeLayout root = phoneErrorBinding.rootView;
                                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                            String message = activity.getResources().getString(R.string.please_enter_your_phone_number_validation);
                                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                            Snackbar.make(root, message, -1).show();
                                            return;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    SignUpBinding2 emailBinding = activity.binding;
                                    if (emailBinding != null) {
                                        if (!InputValidator.isValidEmail(StringUtils.trim(emailBinding.emailInput.getText().toString()).toString())) {
                                            SignUpBinding2 emailErrorBinding = activity.binding;
                                            if (emailErrorBinding != null) {
                                                RelativeLayout root = emailErrorBinding.rootView;
                                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                String message = activity.getResources().getString(R.string.please_enter_your_email_id);
                                                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                                Snackbar.make(root, message, -1).show();
                                                return;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        } else if (!InputValidator.isNotEmpty(activity.selectedProgram) || activity.selectedProgram.equals("Program")) {
                                            SignUpBinding2 programErrorBinding = activity.binding;
                                            if (programErrorBinding != null) {
                                                RelativeLayout root = programErrorBinding.rootView;
                                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                String message = activity.getResources().getString(R.string.enter_program);
                                                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                                Snackbar.make(root, message, -1).show();
                                                return;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        } else if (!InputValidator.isNotEmpty(activity.selectedCollegeYear) || activity.selectedCollegeYear.equals("College Year")) {
                                            SignUpBinding2 collegeYearErrorBinding = activity.binding;
                                            if (collegeYearErrorBinding != null) {
                                                RelativeLayout root = collegeYearErrorBinding.rootView;
                                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                String message = activity.getResources().getString(R.string.enter_college_year);
                                                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                                Snackbar.make(root, message, -1).show();
                                                return;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        } else if (!InputValidator.isNotEmpty(activity.selectedCountry)) {
                                            SignUpBinding2 countryErrorBinding = activity.binding;
                                            if (countryErrorBinding != null) {
                                                RelativeLayout root = countryErrorBinding.rootView;
                                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                String message = activity.getResources().getString(R.string.enter_country);
                                                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                                Snackbar.make(root, message, -1).show();
                                                return;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        } else if (!InputValidator.isNotEmpty(activity.selectedState)) {
                                            SignUpBinding2 stateErrorBinding = activity.binding;
                                            if (stateErrorBinding != null) {
                                                RelativeLayout root = stateErrorBinding.rootView;
                                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                String message = activity.getResources().getString(R.string.enter_state);
                                                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                                Snackbar.make(root, message, -1).show();
                                                return;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        } else if (!InputValidator.isNotEmpty(activity.selectedDistrict)) {
                                            SignUpBinding2 districtErrorBinding = activity.binding;
                                            if (districtErrorBinding != null) {
                                                RelativeLayout root = districtErrorBinding.rootView;
                                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                String message = activity.getResources().getString(R.string.enter_district);
                                                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                                Snackbar.make(root, message, -1).show();
                                                return;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        } else if (!InputValidator.isNotEmpty(activity.collegeName)) {
                                            SignUpBinding2 collegeNameErrorBinding = activity.binding;
                                            if (collegeNameErrorBinding != null) {
                                                RelativeLayout root = collegeNameErrorBinding.rootView;
                                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                String message = activity.getResources().getString(R.string.enter_college_name);
                                                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                                Snackbar.make(root, message, -1).show();
                                                return;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        } else if (!InputValidator.isNotEmpty(activity.selectedBatch) || activity.selectedBatch.equals("Batch")) {
                                            SignUpBinding2 batchErrorBinding = activity.binding;
                                            if (batchErrorBinding != null) {
                                                RelativeLayout root = batchErrorBinding.rootView;
                                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                String message = activity.getResources().getString(R.string.enter_batch);
                                                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                                Snackbar.make(root, message, -1).show();
                                                return;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        } else {
                                            // Every field has passed at this point. The progress
                                            // bar is shown, and the button is
                                            // both disabled and made unclickable, so further taps
                                            // cannot start a second request. This method does not
                                            // undo either change.
                                            SignUpBinding2 progressBinding = activity.binding;
                                            if (progressBinding != null) {
                                                progressBinding.progressBar.setVisibility(View.VISIBLE);
                                                SignUpBinding2 buttonEnableBinding = activity.binding;
                                                if (buttonEnableBinding != null) {
                                                    buttonEnableBinding.signUpButton.setEnabled(false);
                                                    SignUpBinding2 buttonClickBinding = activity.binding;
                                                    if (buttonClickBinding != null) {
                                                        buttonClickBinding.signUpButton.setClickable(false);
                                                        // With an image chosen, only the upload starts here,
                                                        // with the extension ".jpg", the image URI and a
                                                        // null last argument. This branch does not call the
                                                        // sign-up method.
                                                        if (activity.imageUri != null) {
                                                            ImageHelperViewModel imageHelperViewModel = activity.imageHelperViewModel;
                                                            if (imageHelperViewModel != null) {
                                                                imageHelperViewModel.uploadByApi(activity, ".jpg", activity.imageUri, null);
                                                                return;
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("imageHelperViewModel");
                                                                throw null;
                                                            }
                                                        } else {
                                                            // Without an image, the sign-up request is sent at
                                                            // once. The values go in this order: email,
                                                            // password, phone, name, state, district, program,
                                                            // college year, country, college name, batch, then
                                                            // the activity.
                                                            AuthenticationViewModel authenticationViewModel = activity.authenticationViewModel;
                                                            if (authenticationViewModel != null) {
                                                                SignUpBinding2 emailFieldBinding = activity.binding;
                                                                if (emailFieldBinding != null) {
                                                                    // Email, phone and name are read through
                                                                    // EditTextHelper.textOf. The password repeats the
                                                                    // trim used in validation, so the password that was
                                                                    // checked is the same string that is sent.
                                                                    String email = android.support.v4.media.EditTextHelper.textOf(emailFieldBinding.emailInput);
                                                                    SignUpBinding2 passwordFieldBinding = activity.binding;
                                                                    if (passwordFieldBinding != null) {
                                                                        String passwordText = StringUtils.trim(String.valueOf(passwordFieldBinding.passwordInput.getText())).toString();
                                                                        SignUpBinding2 phoneFieldBinding = activity.binding;
                                                                        if (phoneFieldBinding != null) {
                                                                            String phone = android.support.v4.media.EditTextHelper.textOf(phoneFieldBinding.phoneInput);
                                                                            SignUpBinding2 nameFieldBinding = activity.binding;
                                                                            if (nameFieldBinding != null) {
                                                                                // The argument order here, with state before
                                                                                // district before program, differs from the
                                                                                // validation order above. A new field must be placed
                                                                                // according to the view model's parameter list, not
                                                                                // the order of the checks.
                                                                                authenticationViewModel.signUpWithDropdownExtraFields(email, passwordText, phone, android.support.v4.media.EditTextHelper.textOf(nameFieldBinding.nameInput), activity.selectedState, activity.selectedDistrict, activity.selectedProgram, activity.selectedCollegeYear, activity.selectedCountry, activity.collegeName, activity.selectedBatch, activity);
                                                                                return;
                                                                            }
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException("authenticationViewModel");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    SignUpBinding2 termsErrorBinding = activity.binding;
                    if (termsErrorBinding != null) {
                        RelativeLayout root = termsErrorBinding.rootView;
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        // The terms message is a literal string, while the other messages in this
                        // method come from resources.
                        Snackbar.make(root, "Agree the Terms and Conditions to proceed.", -1).show();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                SignUpWithDropdownExtraFieldsActivity currentActivity = signUpActivity;
                int initSignIn = SignUpWithDropdownExtraFieldsActivity.classInitMarker;
                Intrinsics.checkNotNullParameter(currentActivity, "this$0");
                // The intent is built, this activity is finished, and then sign-in is started.
                // finish() only schedules the close, so startActivity still works, and the sign-up
                // screen leaves the back stack so Back from sign-in does not return to it.
                Intent intent = new Intent(currentActivity, SignInActivity.class);
                currentActivity.finish();
                currentActivity.startActivity(intent);
                return;
            case 2:
                SignUpWithDropdownExtraFieldsActivity optionsActivity = signUpActivity;
                int initOptions = SignUpWithDropdownExtraFieldsActivity.classInitMarker;
                Intrinsics.checkNotNullParameter(optionsActivity, "this$0");
                // The dialog needs both permissions. When one is missing, only one request is made
                // per tap, camera first. With camera granted but storage denied, the storage
                // request runs, and the user must tap again afterwards to see the dialog.
                if (AppUtils.hasStoragePermission(optionsActivity) && AppUtils.hasCameraPermission(optionsActivity)) {
                    Window window = optionsActivity.imageDialog.getWindow();
                    Intrinsics.checkNotNull(window);
                    // The transparent window background removes the default dialog backdrop, so
                    // only the dialog's own layout is drawn.
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                    ((Button) optionsActivity.optionsBinding.cameraButton).setOnClickListener(new OptionClickListener(optionsActivity, 3));
                    ((Button) optionsActivity.optionsBinding.galleryButton).setOnClickListener(new SignUpClickListener4(optionsActivity, 3));
                    optionsActivity.imageDialog.show();
                } else if (!AppUtils.hasCameraPermission(optionsActivity)) {
                    ActivityResultLauncher<String> cameraLauncher = optionsActivity.cameraPermission;
                    if (cameraLauncher != null) {
                        // The camera permission string goes straight to the launcher. The result
                        // is delivered to the callback registered for cameraPermission, not to
                        // this method.
                        cameraLauncher.launch("android.permission.CAMERA");
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("cameraPermission");
                        throw null;
                    }
                } else if (!AppUtils.hasStoragePermission(optionsActivity)) {
                    ActivityResultLauncher<String> storageLauncher = optionsActivity.readStoragePermission;
                    if (storageLauncher != null) {
                        // The storage request goes through AppUtils.requestStoragePermission with
                        // the launcher. Its result arrives in the callback registered for
                        // readStoragePermission.
                        AppUtils.requestStoragePermission(storageLauncher);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("readStoragePermission");
                        throw null;
                    }
                }
                return;
            default:
                SignUpWithDropdownExtraFieldsActivity galleryActivity = signUpActivity;
                int initGallery = SignUpWithDropdownExtraFieldsActivity.classInitMarker;
                Intrinsics.checkNotNullParameter(galleryActivity, "this$0");
                // The options dialog is dismissed first, so it closes whether the picker opens or
                // a permission request is made instead. After a request, the user has to reopen
                // the dialog.
                galleryActivity.imageDialog.dismiss();
                if (AppUtils.hasStoragePermission(galleryActivity)) {
                    Intent pickIntent = new Intent();
                    // ACTION_PICK for any image type, wrapped in a chooser titled with
                    // select_image. The picked image is returned to the callback registered for
                    // galleryLauncher.
                    pickIntent.setType("image/*");
                    pickIntent.setAction("android.intent.action.PICK");
                    ActivityResultLauncher<Intent> pickLauncher = galleryActivity.galleryLauncher;
                    if (pickLauncher != null) {
                        pickLauncher.launch(Intent.createChooser(pickIntent, AppUtils.getStringResource(R.string.select_image)));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("galleryLauncher");
                        throw null;
                    }
                } else {
                    // Without storage permission, the picker is not opened on this tap. Only the
                    // permission request is made.
                    ActivityResultLauncher<String> storagePermissionLauncher = galleryActivity.readStoragePermission;
                    if (storagePermissionLauncher != null) {
                        AppUtils.requestStoragePermission(storagePermissionLauncher);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("readStoragePermission");
                        throw null;
                    }
                }
        }
    }
}
