/*
 * Handles four kinds of click on the extended sign-up screen, chosen by the action code and
 * working directly on the activity's fields. Code 0 validates the form in a fixed order and stops
 * at the first failure. It then either starts a photo upload or sends the sign-up request. Code 1
 * leaves for sign-in. Code 2 either requests a missing camera or storage permission or shows the
 * image-source dialog, and wires its gallery button to a new listener with code 3. Any code from 3
 * up dismisses that dialog and opens an image picker or requests storage permission.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.media.EditTextHelper;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import com.tornevo.core.activity.SignInActivity;
import com.tornevo.core.activity.SignUpWithExtraFieldsActivity;
import com.tornevo.core.viewmodel.AuthenticationViewModel;
import com.tornevo.core.viewmodel.ImageHelperViewModel;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.rv.manushi.study.R;

import app.binding.DialogInterestedPaymentBinding;
import app.binding.StreamingBinding;
import app.network.NetworkUtils;
import app.utils.AppUtils;
import app.util.ValidationUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * One instance serves one button. The action field picks the branch of onClick, and activity is
 * the screen whose views, view models, launchers and photo fields are read and changed.
 */
public final class SignUpClickListener implements View.OnClickListener {
    public final int action;
    public final SignUpWithExtraFieldsActivity activity;

    @Override
    public final void onClick(View view) {
        // Codes 0, 1 and 2 have their own branches. Every other value falls to default, including
        // the 3 given to the gallery button in code 2.
        switch (this.action) {
            case 0: {
                String state;
                String passwordMessage;
                SignUpWithExtraFieldsActivity activity = this.activity;
                // Fails before any activity field is read if the listener was built with a null
                // activity.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // binding is read again from the activity before each use. Each of those reads
                // throws an uninitialized-property exception when binding is null, so the activity
                // must set its binding before any click arrives.
                StreamingBinding streamingBinding = activity.binding;
                if (streamingBinding != null) {
                    // Nothing else is checked until the terms box is ticked. An unticked box skips
                    // the whole block and ends in the snackbar near the end of this branch.
                    if (((CheckBox) streamingBinding.termsCheckBox).isChecked()) {
                        // The keyboard is hidden on every submit attempt that gets past the terms
                        // box, whether or not a later check fails.
                        AppUtils.hideKeyboard(activity);
                        // With no network, no field is checked. A short snackbar is shown instead
                        // (-1 is Snackbar.LENGTH_SHORT), and the form stays as typed.
                        if (!NetworkUtils.isNetworkAvailable(activity)) {
                            StreamingBinding streamingBinding2 = activity.binding;
                            if (streamingBinding2 != null) {
                                RelativeLayout rootLayout = streamingBinding2.rootLayout;
                                Intrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
                                // The no-connection text comes from string resources, so it
                                // follows the device language.
                                String message = activity.getResources().getString(R.string.no_internet_connection);
                                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                com.google.android.material.snackbar.Snackbar.make(rootLayout, message, -1).show();
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        StreamingBinding streamingBinding3 = activity.binding;
                        if (streamingBinding3 != null) {
                            // Leading and trailing spaces are trimmed before the check, so "
                            // abc123  " is judged as "abc123".
                            String password = StringsKt.trim(String.valueOf(((TextInputEditText) streamingBinding3.passwordInput).getText())).toString();
                            // With extraPasswordRule set, the password must be non-empty and match
                            // activity.passwordPattern in full. Otherwise it only needs at least 6
                            // characters. For example, "abc12" fails and "abc123" passes.
                            if (!(activity.extraPasswordRule ? !AppUtils.isEmpty(password) && activity.passwordPattern.matcher(password).matches() : !AppUtils.isEmpty(password) && password.length() >= 6)) {
                                if (activity.extraPasswordRule) {
                                    passwordMessage = activity.getResources().getString(R.string.password_validation_extra);
                                } else {
                                    passwordMessage = activity.getResources().getString(R.string.password_validation);
                                }
                                // Both resource lookups give a string, so this check only holds if
                                // the resources lack the chosen string.
                                Intrinsics.checkNotNull(passwordMessage);
                                // Password errors use a toast, while the
                                // other fields use a snackbar. The message depends on which
                                // password rule is active.
                                Toast.makeText(activity, passwordMessage, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            StreamingBinding streamingBinding4 = activity.binding;
                            if (streamingBinding4 != null) {
                                // Name, phone and email are checked in that order, each after
                                // trimming. The first one that fails shows its own snackbar and
                                // ends the tap, so later fields get no message until it is fixed.
                                if (!ValidationUtils.isValidText(StringsKt.trim(((EditText) streamingBinding4.nameInput).getText().toString()).toString())) {
                                    StreamingBinding streamingBinding5 = activity.binding;
                                    if (streamingBinding5 != null) {
                                        RelativeLayout rootLayout = streamingBinding5.rootLayout;
                                        Intrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
                                        String message = activity.getResources().getString(R.string.enter_your_name);
                                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                        com.google.android.material.snackbar.Snackbar.make(rootLayout, message, -1).show();
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                StreamingBinding streamingBinding6 = activity.binding;
                                if (streamingBinding6 != null) {
                                    // Whether a phone number is valid is decided inside
                                    // ValidationUtils.isValidPhone. This code only acts on its
                                    // result.
                                    if (!ValidationUtils.isValidPhone(StringsKt.trim(((EditText) streamingBinding6.phoneInput).getText().toString()).toString())) {
                                        StreamingBinding streamingBinding7 = activity.binding;
                                        if (streamingBinding7 != null) {
                                            RelativeLayout rootLayout = streamingBinding7.rootLayout;
                                            Intrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
                                            String message = activity.getResources().getString(R.string.please_enter_your_phone_number_validation);
                                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                            com.google.android.material.snackbar.Snackbar.make(rootLayout, message, -1).show();
                                            return;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    StreamingBinding streamingBinding8 = activity.binding;
                                    if (streamingBinding8 != null) {
                                        // Email is the last check that always runs. The district
                                        // and state checks after it depend on flags on the
                                        // activity.
                                        if (!ValidationUtils.isValidEmail(StringsKt.trim(((EditText) streamingBinding8.emailInput).getText().toString()).toString())) {
                                            StreamingBinding streamingBinding9 = activity.binding;
                                            if (streamingBinding9 != null) {
                                                RelativeLayout rootLayout = streamingBinding9.rootLayout;
                                                Intrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
                                                String message = activity.getResources().getString(R.string.please_enter_your_email_id);
                                                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                                com.google.android.material.snackbar.Snackbar.make(rootLayout, message, -1).show();
                                                return;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        StreamingBinding streamingBinding10 = activity.binding;
                                        if (streamingBinding10 != null) {
                                            ValidationUtils.isValidText(StringsKt.trim(((EditText) streamingBinding10.extraTextInput).getText().toString()).toString());
                                            // District is checked only when requiresDistrict is
                                            // set. Otherwise its input is ignored here and sent as
                                            // an empty string below.
                                            if (activity.requiresDistrict) {
                                                StreamingBinding streamingBinding11 = activity.binding;
                                                if (streamingBinding11 != null) {
                                                    // The district text is trimmed before the check, so
                                                    // a district made only of spaces counts as missing.
                                                    if (!ValidationUtils.isValidText(StringsKt.trim(streamingBinding11.districtInput.getText().toString()).toString())) {
                                                        StreamingBinding streamingBinding12 = activity.binding;
                                                        if (streamingBinding12 != null) {
                                                            RelativeLayout rootLayout = streamingBinding12.rootLayout;
                                                            Intrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
                                                            String message = activity.getResources().getString(R.string.enter_district);
                                                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                                            com.google.android.material.snackbar.Snackbar.make(rootLayout, message, -1).show();
                                                            return;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            }
                                            // State is checked after district, so when both are
                                            // missing only the district message appears on this
                                            // tap.
                                            if (activity.requiresState) {
                                                StreamingBinding streamingBinding13 = activity.binding;
                                                if (streamingBinding13 != null) {
                                                    // Position 0 counts as no choice, so the spinner's
                                                    // first entry can never pass as a selected state.
                                                    if (((Spinner) streamingBinding13.stateSpinner).getSelectedItemPosition() == 0) {
                                                        StreamingBinding streamingBinding14 = activity.binding;
                                                        if (streamingBinding14 != null) {
                                                            RelativeLayout rootLayout = streamingBinding14.rootLayout;
                                                            Intrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
                                                            String message = activity.getResources().getString(R.string.please_select_state);
                                                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                                            com.google.android.material.snackbar.Snackbar.make(rootLayout, message, -1).show();
                                                            return;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            }
                                            // From here on, every check has passed. A failing
                                            // check above returns before the progress bar or
                                            // button state is touched.
                                            StreamingBinding streamingBinding15 = activity.binding;
                                            if (streamingBinding15 != null) {
                                                ((ProgressBar) streamingBinding15.progressBar).setVisibility(View.VISIBLE);
                                                StreamingBinding streamingBinding16 = activity.binding;
                                                if (streamingBinding16 != null) {
                                                    // Both setEnabled(false) and setClickable(false) are
                                                    // applied, so the button ignores taps even if one of
                                                    // the two flags is later restored alone.
                                                    streamingBinding16.signUpButton.setEnabled(false);
                                                    StreamingBinding streamingBinding17 = activity.binding;
                                                    if (streamingBinding17 != null) {
                                                        streamingBinding17.signUpButton.setClickable(false);
                                                        // When a photo has been chosen, this tap only starts
                                                        // the upload and returns. The activity sends the form
                                                        // with the photo's url once it is uploaded.
                                                        Uri uri = activity.photoUri;
                                                        if (uri != null) {
                                                            ImageHelperViewModel imageHelperViewModel = activity.imageHelperViewModel;
                                                            if (imageHelperViewModel != null) {
                                                                // The upload gets the activity, a ".jpg" suffix and
                                                                // the chosen uri. The last argument is passed as
                                                                // null.
                                                                imageHelperViewModel.uploadByApi(activity, ".jpg", uri, null);
                                                                return;
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("imageHelperViewModel");
                                                                throw null;
                                                            }
                                                        }
                                                        // Reached only when photoUri is null. In that case
                                                        // photoUrl, passed at the end of the call below,
                                                        // carries whatever value the activity holds at that
                                                        // moment.
                                                        AuthenticationViewModel authenticationViewModel = activity.authenticationViewModel;
                                                        if (authenticationViewModel != null) {
                                                            StreamingBinding streamingBinding18 = activity.binding;
                                                            if (streamingBinding18 != null) {
                                                                // Values are read again from the inputs instead of
                                                                // reusing the trimmed strings from validation.
                                                                // Email, phone, name and the extra fields go through
                                                                // EditTextHelper.textOf.
                                                                String email = EditTextHelper.textOf((EditText) streamingBinding18.emailInput);
                                                                StreamingBinding streamingBinding19 = activity.binding;
                                                                if (streamingBinding19 != null) {
                                                                    // The password is trimmed exactly as in the check
                                                                    // above, so what is sent is the same string that
                                                                    // passed validation.
                                                                    String enteredPassword = StringsKt.trim(String.valueOf(((TextInputEditText) streamingBinding19.passwordInput).getText())).toString();
                                                                    StreamingBinding streamingBinding20 = activity.binding;
                                                                    if (streamingBinding20 != null) {
                                                                        String phone = EditTextHelper.textOf((EditText) streamingBinding20.phoneInput);
                                                                        StreamingBinding streamingBinding21 = activity.binding;
                                                                        if (streamingBinding21 != null) {
                                                                            String name = EditTextHelper.textOf((EditText) streamingBinding21.nameInput);
                                                                            StreamingBinding streamingBinding22 = activity.binding;
                                                                            if (streamingBinding22 != null) {
                                                                                String extraText = EditTextHelper.textOf((EditText) streamingBinding22.extraTextInput);
                                                                                // The text of the selected spinner item is sent as
                                                                                // the state, not its position.
                                                                                if (activity.requiresState) {
                                                                                    StreamingBinding streamingBinding23 = activity.binding;
                                                                                    if (streamingBinding23 != null) {
                                                                                        state = ((Spinner) streamingBinding23.stateSpinner).getSelectedItem().toString();
                                                                                    } else {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                } else {
                                                                                    // An empty string, not null, stands for "no state"
                                                                                    // when the screen does not ask for one.
                                                                                    state = "";
                                                                                }
                                                                                String district;
                                                                                // District follows the same rule as state: it is
                                                                                // read only when required, and is an empty string
                                                                                // otherwise.
                                                                                if (activity.requiresDistrict) {
                                                                                    StreamingBinding streamingBinding24 = activity.binding;
                                                                                    if (streamingBinding24 != null) {
                                                                                        district = EditTextHelper.textOf(streamingBinding24.districtInput);
                                                                                    } else {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                } else {
                                                                                    district = "";
                                                                                }
                                                                                StreamingBinding streamingBinding25 = activity.binding;
                                                                                if (streamingBinding25 != null) {
                                                                                    // The two extra fields are not checked above, so
                                                                                    // empty values are sent as they are.
                                                                                    String firstExtraField = EditTextHelper.textOf((EditText) streamingBinding25.firstExtraFieldInput);
                                                                                    StreamingBinding streamingBinding26 = activity.binding;
                                                                                    if (streamingBinding26 != null) {
                                                                                        // Arguments are positional: email, password, phone,
                                                                                        // name, extra text, state, district, the two extra
                                                                                        // fields, and the uploaded photo's url. State and district
                                                                                        // are empty strings when the screen does not require
                                                                                        // them.
                                                                                        authenticationViewModel.signUpWithExtraFields2(email, enteredPassword, phone, name, extraText, state, district, firstExtraField, EditTextHelper.textOf((EditText) streamingBinding26.secondExtraFieldInput), activity.photoUrl, activity);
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
                    // Reached only when the terms box is unticked. This message is a fixed English
                    // string, not a resource, so it does not follow the device language.
                    StreamingBinding streamingBinding27 = activity.binding;
                    if (streamingBinding27 != null) {
                        RelativeLayout rootLayout = streamingBinding27.rootLayout;
                        Intrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
                        com.google.android.material.snackbar.Snackbar.make(rootLayout, "Agree the Terms and Conditions to proceed.", -1).show();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Code 1 finishes this screen before starting sign-in. The sign-up form is then no
            // longer on the back stack under the sign-in screen.
            case 1: {
                SignUpWithExtraFieldsActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, SignInActivity.class);
                activity.finish();
                activity.startActivity(intent);
                return;
            }
            case 2: {
                SignUpWithExtraFieldsActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The image-source dialog opens only when both storage and camera permission are
                // held.
                if (AppUtils.hasStoragePermission(activity) && AppUtils.hasCameraPermission(activity)) {
                    Dialog dialog = activity.imageDialog;
                    if (dialog != null) {
                        Window window = dialog.getWindow();
                        Intrinsics.checkNotNull(window);
                        // The dialog window's background is made transparent each time, so only
                        // the dialog layout's own drawing shows behind its content.
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                        DialogInterestedPaymentBinding dialogInterestedPaymentBinding = activity.optionsBinding;
                        if (dialogInterestedPaymentBinding != null) {
                            ((Button) dialogInterestedPaymentBinding.cameraButton).setOnClickListener(new SignUpActivityClickListener(activity, 3));
                            DialogInterestedPaymentBinding dialogInterestedPaymentBinding2 = activity.optionsBinding;
                            if (dialogInterestedPaymentBinding2 != null) {
                                ((Button) dialogInterestedPaymentBinding2.galleryButton).setOnClickListener(new SignUpClickListener(activity, 3));
                                Dialog dialog2 = activity.imageDialog;
                                if (dialog2 != null) {
                                    dialog2.show();
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("imageDialog");
                                    throw null;
                                }
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("optionsBinding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("optionsBinding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("imageDialog");
                    throw null;
                }
                // Camera is requested before storage. When both are missing, one tap asks only for
                // camera, and a later tap must ask for storage.
                if (!AppUtils.hasCameraPermission(activity)) {
                    ActivityResultLauncher cameraLauncher = activity.cameraPermission;
                    if (cameraLauncher != null) {
                        // The camera launcher is given the permission name directly.
                        cameraLauncher.launch("android.permission.CAMERA");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("cameraPermission");
                        throw null;
                    }
                }
                if (!AppUtils.hasStoragePermission(activity)) {
                    ActivityResultLauncher storageLauncher = activity.readStoragePermission;
                    if (storageLauncher != null) {
                        // Storage goes through AppUtils.requestPermission, which decides what to
                        // pass to the launcher.
                        AppUtils.requestPermission((ActivityResultLauncher<String>) storageLauncher);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("readStoragePermission");
                        throw null;
                    }
                }
                return;
            }
            // Runs for the gallery button set up in code 2, and for any other code from 3 up.
            default: {
                SignUpWithExtraFieldsActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Dialog dialog3 = activity.imageDialog;
                if (dialog3 != null) {
                    // The dialog is dismissed first in both outcomes. If storage permission is
                    // missing, the user is left with a permission prompt and no dialog, and must
                    // tap again to reopen it.
                    dialog3.dismiss();
                    if (!AppUtils.hasStoragePermission(activity)) {
                        ActivityResultLauncher storageLauncher = activity.readStoragePermission;
                        if (storageLauncher != null) {
                            AppUtils.requestPermission((ActivityResultLauncher<String>) storageLauncher);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("readStoragePermission");
                            throw null;
                        }
                    }
                    Intent intent = new Intent().setType("image/*").setAction("android.intent.action.PICK");
                    ActivityResultLauncher galleryLauncher = activity.galleryLauncher;
                    if (galleryLauncher != null) {
                        galleryLauncher.launch(Intent.createChooser(intent, AppUtils.getString(R.string.select_image)));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("galleryLauncher");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("imageDialog");
                throw null;
            }
        }
    }

    /**
     * activity is stored as given. It is checked for null only when a click runs, not here.
     */
    public SignUpClickListener(SignUpWithExtraFieldsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
