/*
 * Handles two activity results for AddDoubtActivity, chosen by kind. Kind 0 receives a picked
 * image: when the returned Intent carries a Uri it opens the image cropper on that Uri with
 * guidelines shown, and when the Uri is missing it shows a toast. Any other kind receives a
 * permission answer and only warns with a toast when the camera permission was refused.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.util.BundleUtils;
import com.tornevo.core.activity.AddDoubtActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import kotlin.jvm.internal.Intrinsics;

public final class CropResultCallback implements ActivityResultCallback {
    @Override
    public void onActivityResult(Object value) {
        switch (kind) {
            case 0: {
                Activity activity = this.activity;
                ActivityResult result = (ActivityResult) value;
                int marker = AddDoubtActivity.stableMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent resultData = result.getData();
                // A result with no data Intent ends silently, without the toast.
                if (resultData != null) {
                    Uri data = resultData.getData();
                    if (data != null) {
                        CropImageOptions options = new CropImageOptions();
                        options.h = true;
                        options.guidelines = CropImageView.Guidelines.ON;
                        options.validate();
                        options.validate();
                        Intent intent = new Intent();
                        intent.setClass(activity, CropImageActivity.class);
                        // The source Uri and the options travel together in one bundle under the
                        // cropper's extra keys.
                        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE",
                                BundleUtils.bundleOf("CROP_IMAGE_EXTRA_SOURCE", data, "CROP_IMAGE_EXTRA_OPTIONS", options));
                        // The cropped image returns through the activity's onActivityResult with
                        // request code 203, which that handler has to match.
                        activity.startActivityForResult(intent, 203);
                    } else {
                        Toast.makeText(activity, "Failed to get the photo", Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            default: {
                AddDoubtActivity activity = this.activity;
                Boolean granted = (Boolean) value;
                int marker = AddDoubtActivity.stableMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Unboxing means a null Boolean would throw here; true ends with no action.
                if (!granted) {
                    Toast.makeText(activity, "Need Camera Permission to upload images", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    public final int kind;
    public final AddDoubtActivity activity;

    public CropResultCallback(AddDoubtActivity addDoubtActivity, int kind) {
        this.kind = kind;
        this.activity = addDoubtActivity;
    }
}
