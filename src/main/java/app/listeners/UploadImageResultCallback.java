/*
 * Handles two activity results for the image upload screen, chosen by the mode given at
 * construction. Mode 0 receives a permission result: it asks for camera permission when the camera
 * is not yet allowed, and shows a toast when the result was a refusal. Any other mode receives the
 * result of taking a photo. It loads the photo from the activity's takePhotoPath, adjusts it,
 * prepares it against the activity's size limit and opens the crop screen on it. If building a Uri
 * from the prepared bitmap fails, it falls back to cropping the original file.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.tornevo.core.activity.UploadImageActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

import app.logging.Logger2;
import app.utils.AppUtils;

public final class UploadImageResultCallback implements ActivityResultCallback {

    public final UploadImageActivity activity;
    /**
     * 0 for the permission-result path and any other value for the photo-result path; in both, the
     * result object is cast to Boolean.
     */
    public final int type;

    public UploadImageResultCallback(UploadImageActivity uploadImageActivity, int type) {
        this.type = type;
        this.activity = uploadImageActivity;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (this.type) {
            case 0:
                // result must be a Boolean; a null result is unboxed by the negation below and
                // throws.
                UploadImageActivity activity = this.activity; Boolean granted = (Boolean) result;
                Intrinsics.checkNotNullParameter( activity, "this$0");
                // The camera check runs whatever the incoming result was, so a refusal can still
                // be followed by a camera permission request in the same call.
                if (!AppUtils.hasCameraPermission(activity)) {
                    androidx.activity.result.ActivityResultLauncher<String> launcher = activity.cameraPermission;
                    if (launcher != null) {
                        launcher.launch("android.permission.CAMERA");
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("cameraPermission");
                        throw null;
                    }
                }
                if (!granted) {
                    Toast.makeText(activity, "Need Storage Permission to upload images", Toast.LENGTH_SHORT).show(); return;
                } return;
            default:
                UploadImageActivity activity2 = this.activity;
                Boolean taken = (Boolean) result;
                CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // A null result fails here, before the unboxing in the if.
                Intrinsics.checkNotNull(taken);
                if (taken) {
                    String takePhotoPath = activity2.takePhotoPath;
                    // takePhotoPath must be set when this result arrives; a null path throws an
                    // uninitialised-property exception.
                    if (takePhotoPath == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("takePhotoPath");
                        throw null;
                    }

                    // decodeFile returns null when the file cannot be decoded, and the check that
                    // follows turns that into an exception.
                    Bitmap bitmap = BitmapFactory.decodeFile(takePhotoPath);
                    Intrinsics.checkNotNullExpressionValue(bitmap, "decodeFile(...)");

                    Bitmap bitmapFromFile = activity2.adjustBitmap(bitmap);
                    Intrinsics.checkNotNull(bitmapFromFile);

                    // The pair's second element is the bitmap sent to the crop screen; the first
                    // element is not read here.
                    kotlin.Pair preparedBitmap = UploadImageActivity.prepareBitmap(activity2, bitmapFromFile, activity2.imageSizeLimit);

                    try {
                        // Any exception from here up to the launch, including one from
                        // getImageUri, jumps to the fallback, which crops the unprepared photo
                        // file instead.
                        Uri uri = activity2.getImageUri((Bitmap) preparedBitmap.getSecond());

                        CropImageOptions options = new CropImageOptions();
                        options.h = true;
                        // Guidelines are turned on for the crop view, and the options are
                        // validated before they go into the bundle.
                        options.guidelines = guidelines;
                        options.validate();
                        options.validate();
                        Intent intent = new Intent();
                        intent.setClass(activity2, CropImageActivity.class);
                        Bundle bundle = new Bundle();
                        // The source and options are placed in a nested bundle stored under
                        // CROP_IMAGE_EXTRA_BUNDLE, not in the intent's own extras.
                        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri);
                        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);

                        // Request code 203 must match the code the activity checks when the
                        // cropped image comes back; the fallback uses the same code.
                        activity2.startActivityForResult(intent, 203);
                    } catch (Exception unused) {
                        String takePhotoPath2 = activity2.takePhotoPath;
                        if (takePhotoPath2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("takePhotoPath");
                            throw null;
                        }

                        // The fallback source is a file Uri of the raw photo path, so the adjusted
                        // and size-limited bitmap is not used for this crop.
                        Uri fromFile = Uri.fromFile(new File(takePhotoPath2));
                        Intrinsics.checkNotNullExpressionValue(fromFile, "fromFile(this)");

                        CropImageOptions options2 = new CropImageOptions();
                        options2.h = true;
                        options2.guidelines = guidelines;
                        options2.validate();
                        options2.validate();
                        Intent intent2 = new Intent();
                        intent2.setClass(activity2, CropImageActivity.class);
                        Bundle bundleExtra = app.util.BundleUtils.of("CROP_IMAGE_EXTRA_SOURCE", fromFile, "CROP_IMAGE_EXTRA_OPTIONS", options2);
                        intent2.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundleExtra);

                        activity2.startActivityForResult(intent2, 203);

                        Logger2.log("Empty Input Stream");
                    }

                } else {
                    // A false result means no photo was taken; only a toast is shown.
                    Toast.makeText(activity2, "Failed to take a photo", Toast.LENGTH_SHORT).show();
                } return;
        }
    }
}
