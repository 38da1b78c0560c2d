/*
 * Handles a Boolean activity result for the sign-up screen, where the action code chooses what the
 * Boolean means. For action 0 it is a storage permission answer; for any other value it says
 * whether a photo was taken. For a taken photo, a file URI is built from the screen's
 * takePhotoPath and wrapped with crop options in a bundle. The crop activity is then started for
 * result 203, so the cropped image returns through the screen's onActivityResult.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;

import com.tornevo.core.activity.SignUpWithExtraFieldsActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import app.util.BundleUtils;
import kotlin.jvm.internal.Intrinsics;
import app.utils.AppUtils;

import java.io.File;

public final class StoragePermissionResultCallback implements ActivityResultCallback<Boolean> {
    public final int action;
    public final SignUpWithExtraFieldsActivity activity;

    public StoragePermissionResultCallback(final SignUpWithExtraFieldsActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Boolean result) {
        switch (this.action) {
            case 0:
                final SignUpWithExtraFieldsActivity signUpActivity = this.activity;
                final Boolean granted = result;
                final int i = SignUpWithExtraFieldsActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(signUpActivity, "this$0");
                // A grant needs no action here. A denial shows a toast and asks again through
                // readStoragePermission, while the system still asks.
                if (!granted) {
                    // Permission denied: ask for it again.
                    Toast.makeText(signUpActivity, "Need Storage Permission to upload images", Toast.LENGTH_SHORT).show();
                    final ActivityResultLauncher<String> readStoragePermission = signUpActivity.readStoragePermission;
                    // If shouldShowRequestPermissionRationale returns false, which includes a user
                    // who chose not to be asked again, no new request is made and only the toast
                    // remains.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(signUpActivity, AppUtils.storagePermission())) {
                        return;
                    }
                    if (readStoragePermission != null) {
                        AppUtils.requestStoragePermission(readStoragePermission);
                        return;
                    }
                    // A null launcher means the screen never assigned it, so the Kotlin exception
                    // is thrown instead of asking again.
                    Intrinsics.throwUninitializedPropertyAccessException("readStoragePermission");
                    throw null;
                }
                return;
            default:
                final SignUpWithExtraFieldsActivity photoActivity = this.activity;
                final Boolean taken = result;
                final int i2 = SignUpWithExtraFieldsActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(photoActivity, "this$0");
                // Rejects a null result before the if test unboxes it.
                Intrinsics.checkNotNull(taken);
                if (taken) {
                    Uri fromFile;
                    final String takePhotoPath = photoActivity.takePhotoPath;
                    // The path must have been set before the capture started; a null path throws
                    // the uninitialized-property exception below.
                    if (takePhotoPath != null) {
                        fromFile = Uri.fromFile(new File(takePhotoPath));
                        Intrinsics.checkNotNullExpressionValue(fromFile, "fromFile(this)");
                        // Open the taken photo in the cropper.
                        final CropImageOptions options = new CropImageOptions();
                        options.h = true;
                        // Guidelines.ON draws the crop grid over the image; options.h is set as it
                        // stands.
                        options.guidelines = CropImageView.Guidelines.ON;
                        options.validate();
                        options.validate();
                        final Intent intent = new Intent();
                        intent.setClass(photoActivity, CropImageActivity.class);
                        // BundleUtils.createBundle takes alternating keys and values: first the
                        // source URI, then the crop options.
                        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", BundleUtils.createBundle("CROP_IMAGE_EXTRA_SOURCE", fromFile, "CROP_IMAGE_EXTRA_OPTIONS", options));
                        // 203 is the request code the screen must match in onActivityResult to
                        // collect the cropped image.
                        photoActivity.startActivityForResult(intent, 203);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("takePhotoPath");
                    throw null;
                }
                else {
                    Toast.makeText(photoActivity, "Failed to take a photo", Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
