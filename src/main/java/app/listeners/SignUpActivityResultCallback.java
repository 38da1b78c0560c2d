/*
 * Routes activity results for the sign-up screen by the kind fixed at construction. Kind 0 handles
 * the camera permission answer: a refusal shows a toast, and the host's cameraPermission launcher
 * is started again when Android still wants a rationale. Any other kind reads the URI from the
 * returned Intent and opens the cropper with guidelines on, expecting its answer under request
 * code 203. A missing URI shows a toast, and a missing Intent does nothing.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;

import com.tornevo.core.activity.SignUpWithDropdownExtraFieldsActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.theartofdev.edmodo.cropper.CropImageOptions;

import app.util.BundleUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves two launchers. Kind 0 expects a Boolean and every other kind an
 * androidx.activity.result.ActivityResult, so a mismatched kind fails the cast.
 */
public final class SignUpActivityResultCallback implements ActivityResultCallback {
    public final int kind;
    public final SignUpWithDropdownExtraFieldsActivity activity;

    public SignUpActivityResultCallback(SignUpWithDropdownExtraFieldsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object output) {
        switch (kind) {
            case 0:
                // Camera permission result: ask again when it was refused
                SignUpWithDropdownExtraFieldsActivity host = (SignUpWithDropdownExtraFieldsActivity) this.activity;
                Boolean isGranted = (Boolean) output;
                // Unboxing here needs output to be non-null.
                if (!isGranted) {
                    Toast.makeText(host, "Need Camera Permission to upload images", Toast.LENGTH_SHORT).show();
                    ActivityResultLauncher<String> cameraPermission = host.cameraPermission;
                    // cameraPermission is a late-initialised property on the host, so reading it
                    // before the host assigns it throws UninitializedPropertyAccessException
                    // instead of launching.
                    if (cameraPermission == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cameraPermission");
                        throw null;
                    }
                    // A refusal shows the toast and asks again while the system still asks, while a
                    // grant does nothing.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(host, "android.permission.CAMERA")) {
                        cameraPermission.launch("android.permission.CAMERA");
                    }
                    return;
                }
                return;
            default:
                // Picked image result: open the cropper for the selected photo
                Activity activity = (SignUpWithDropdownExtraFieldsActivity) this.activity;
                androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) output;
                Intent resultIntent = result.getData();
                // A result without an Intent ends here silently, with neither a cropper nor a
                // toast, unlike the missing-URI case below.
                if (resultIntent != null) {
                    Uri uri = resultIntent.getData();
                    if (uri != null) {
                        CropImageOptions options = new CropImageOptions();
                        options.h = true;
                        options.guidelines = CropImageView.Guidelines.ON;
                        options.validate();
                        options.validate();
                        Intent intent = new Intent();
                        intent.setClass(activity, CropImageActivity.class);
                        // The source URI and crop options are packed with their keys into one
                        // bundle, stored under CROP_IMAGE_EXTRA_BUNDLE, rather than added as
                        // separate extras.
                        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", BundleUtils.of("CROP_IMAGE_EXTRA_SOURCE", uri, "CROP_IMAGE_EXTRA_OPTIONS", options));
                        // The cropper's answer returns to the host's onActivityResult with request
                        // code 203, so any handler there has to check for this same number.
                        activity.startActivityForResult(intent, 203);
                        return;
                    }
                    Toast.makeText(activity, "Failed to get the photo", Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
        }
    }
}
