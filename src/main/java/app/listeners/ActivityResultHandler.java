/*
 * Handles two kinds of activity result for SignUpWithExtraFieldsActivity, with kind choosing the
 * branch. Kind 0 receives the outcome of a camera-permission request. A grant does nothing here,
 * while a denial shows a toast and may launch the request again through the activity's
 * cameraPermission launcher. Any other kind receives an image-pick result: the picked Uri goes to
 * CropImageActivity with guideline options, and the cropped image comes back to the activity
 * itself under request code 203. The handler holds only the activity and kind fixed at
 * construction.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.tornevo.core.activity.SignUpWithExtraFieldsActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;

import app.util.BundleUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * The kind decides how the raw result is cast, so the launcher this is registered with must
 * deliver a Boolean for kind 0 and an ActivityResult for any other kind, or the cast throws
 * ClassCastException.
 */
public final class ActivityResultHandler implements ActivityResultCallback {

    public final int kind;
    public final SignUpWithExtraFieldsActivity activity;

    public ActivityResultHandler(SignUpWithExtraFieldsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
            case 0: {
                SignUpWithExtraFieldsActivity activity = this.activity;
                Boolean granted = (Boolean) result;
                int init = SignUpWithExtraFieldsActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The Boolean is unboxed, so a null result would throw. A denial shows a toast and
                // requests the camera permission again right away, unless the system no longer asks.
                if (!granted) {
                    Toast.makeText(activity, "Need Camera Permission to upload images", Toast.LENGTH_SHORT).show();
                    ActivityResultLauncher activityResultLauncher = activity.cameraPermission;
                    // When the rationale check returns false, the branch stops after the toast and
                    // no new request is launched.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.CAMERA")) {
                        break;
                    }
                    // cameraPermission is a late-initialised launcher, so the activity must have
                    // registered it before a denial arrives, or this throws instead of asking
                    // again.
                    if (activityResultLauncher == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cameraPermission");
                        throw null;
                    } else
                        activityResultLauncher.launch("android.permission.CAMERA");
                }
                break;
            }
            default: {
                Activity activity = this.activity;
                ActivityResult activityResult = (ActivityResult) result;
                int init = SignUpWithExtraFieldsActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null data Intent ends the branch silently with no toast. Only an Intent that
                // carries no Uri shows the failure message.
                Intent intent = activityResult.getData();
                if (intent != null) {
                    Uri data = intent.getData();
                    if (data != null) {
                        // The options are configured first and then validated, so the values set
                        // here are in place before the options are bundled.
                        CropImageOptions options = new CropImageOptions();
                        options.h = true;
                        options.guidelines = CropImageView.Guidelines.ON;
                        options.validate();
                        options.validate();
                        Intent intent1 = new Intent();
                        intent1.setClass(activity, CropImageActivity.class);
                        // BundleUtils.of pairs each key with the value after it, so the source Uri
                        // and the options travel together in one Bundle stored under
                        // CROP_IMAGE_EXTRA_BUNDLE.
                        intent1.putExtra("CROP_IMAGE_EXTRA_BUNDLE",
                                BundleUtils.of("CROP_IMAGE_EXTRA_SOURCE", data, "CROP_IMAGE_EXTRA_OPTIONS", options));
                        // The crop result is delivered to the activity's own onActivityResult,
                        // tagged with 203, not to this callback.
                        activity.startActivityForResult(intent1, 203);
                        break;
                    } else {
                        Toast.makeText(activity, "Failed to get the photo", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
        }
    }

}
