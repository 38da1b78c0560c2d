/*
 * Collects a sign-up form whose state and district inputs appear only when resource flags require
 * them, plus an optional profile photo. onCreate registers four result launchers and wires the
 * authentication and image-upload view models. It hands the sign-up, sign-in and photo taps to
 * SignUpClickListener modes 0, 1 and 2. A successful result for request 203 is kept in photoUri
 * and shown in the photo view. Once the image view model reports an uploaded url, the sign-up
 * button is clicked again with photoUrl set; a user from the auth view model ends the screen,
 * while an error re-opens the form.
 */
package com.tornevo.core.activity;

import android.widget.Toast;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import app.binding.DialogInterestedPaymentBinding;
import app.binding.StreamingBinding;
import app.listeners.ActivityResultHandler;
import app.listeners.SignUpClickListener;
import app.listeners.StoragePermissionResultCallback;
import com.rv.manushi.study.R;
import com.tornevo.core.viewmodel.AuthenticationViewModel;
import com.tornevo.core.viewmodel.ImageHelperViewModel;
import java.util.regex.Pattern;

/** Sign-up with the configured extra fields (state, district) and a profile photo. */
public class SignUpWithExtraFieldsActivity extends AppCompatActivity {
    public static int CLASS_INIT;
    public static int DEFAULT_STATE;
    public StreamingBinding binding;
    public AuthenticationViewModel authenticationViewModel;
    public ImageHelperViewModel imageHelperViewModel;
    public boolean extraPasswordRule;
    public Pattern passwordPattern;
    public boolean requiresState;
    public boolean requiresDistrict;
    public ActivityResultLauncher<String> cameraPermission;
    public ActivityResultLauncher<String> readStoragePermission;
    public ActivityResultLauncher<Intent> galleryLauncher;
    public ActivityResultLauncher<Uri> takePhotoLauncher;
    public String takePhotoPath;
    public Uri photoUri;
    /**
     * Stays empty until the image view model reports an upload; the repeated sign-up click then
     * runs with the returned url.
     */
    public String photoUrl = "";
    public Dialog imageDialog;
    public DialogInterestedPaymentBinding optionsBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All four launchers are registered before the layout is set up, because
        // registerForActivityResult has to run before the activity reaches STARTED. Moving these
        // calls into a later callback would make them throw.
        cameraPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultHandler(this, 0));
        galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 1));
        readStoragePermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new StoragePermissionResultCallback(this, 0));
        takePhotoLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(), new StoragePermissionResultCallback(this, 1));
        binding = StreamingBinding.inflateSignUp(getLayoutInflater());
        setContentView(binding.getRoot());
        authenticationViewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);
        // Any user value ends the screen with RESULT_OK; only its arrival matters here, and the
        // value itself is not read.
        authenticationViewModel.user.observe(this, u -> {
            setResult(RESULT_OK);
            finish();
        });
        // Hiding the progress bar and re-enabling the button lets the user correct the form and
        // send it again; the message m is shown as a short toast.
        authenticationViewModel.error.observe(this, m -> {
            binding.progressBar.setVisibility(View.GONE);
            binding.signUpButton.setEnabled(true);
            binding.signUpButton.setClickable(true);
            Toast.makeText(this, m, Toast.LENGTH_SHORT).show();
        });
        imageHelperViewModel = new ViewModelProvider(this).get(ImageHelperViewModel.class);
        // Once the photo is uploaded, the form is sent again with its url.
        imageHelperViewModel.uploadedUrl.observe(this, url -> {
            // photoUri is cleared before the click, so during the repeated submit the screen holds
            // only the uploaded url and no pending local image.
            photoUri = null;
            photoUrl = url;
            binding.signUpButton.performClick();
        });
        extraPasswordRule = getResources().getBoolean(R.bool.strict_password);
        // An invalid pattern in the resource makes Pattern.compile throw here, when the screen is
        // created, not when the form is submitted.
        passwordPattern = Pattern.compile(getString(R.string.password_pattern));
        requiresState = getResources().getBoolean(R.bool.sign_up_state_required);
        requiresDistrict = getResources().getBoolean(R.bool.sign_up_district_required);
        binding.stateSpinner.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_item, getResources().getStringArray(R.array.states)));
        // Fields that are not required are GONE rather than INVISIBLE, so they take no space in
        // the layout.
        binding.stateSpinner.setVisibility(requiresState ? View.VISIBLE : View.GONE);
        binding.districtInput.setVisibility(requiresDistrict ? View.VISIBLE : View.GONE);
        // The photo options dialog is built once here and reused for every tap on the photo.
        imageDialog = new Dialog(this);
        optionsBinding = DialogInterestedPaymentBinding.inflate(getLayoutInflater());
        imageDialog.setContentView(optionsBinding.getRoot());
        binding.signUpButton.setOnClickListener(new SignUpClickListener(this, 0));
        binding.signInLink.setOnClickListener(new SignUpClickListener(this, 1));
        binding.photoView.setOnClickListener(new SignUpClickListener(this, 2));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result that carries an intent is taken. Any other request code, a
        // cancel or a null intent leaves the current photo unchanged.
        if (requestCode == 203 && resultCode == RESULT_OK && data != null) {
            photoUri = data.getData();
            binding.photoView.setImageURI(photoUri);
        }
    }
}
