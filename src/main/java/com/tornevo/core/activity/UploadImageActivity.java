/*
 * Captures a photo with the camera app into a cache file, then turns, compresses and uploads it
 * through ImageHelperViewModel. Permission and capture results go to callback objects registered
 * in onCreate. A result under request code 203 that carries a URI is previewed and uploaded.
 * takePhotoPath links the steps: takePhoto sets it and adjustBitmap reads EXIF from it, so a photo
 * must be taken before a bitmap is adjusted.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import app.listeners.UploadImageResultCallback;
import app.utils.AppUtils;
import com.rv.manushi.study.R;
import com.tornevo.core.viewmodel.ImageHelperViewModel;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import kotlin.Pair;

/** Asks the storage, then the camera permission (UploadImageResultCallback kind 0); takes a photo, scales and crops it, then uploads it. */
public class UploadImageActivity extends AppCompatActivity {
    public ActivityResultLauncher<String> cameraPermission;
    public String takePhotoPath;
    public int imageSizeLimit;
    private ActivityResultLauncher<Uri> takePicture;
    private ImageHelperViewModel imageHelperViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_image);
        imageHelperViewModel = new ViewModelProvider(this).get(ImageHelperViewModel.class);
        // The upload limit in KB comes from an integer resource and is read once here.
        imageSizeLimit = getResources().getInteger(R.integer.upload_image_size_kb);
        ActivityResultLauncher<String> storagePermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                new UploadImageResultCallback(this, 0));
        // A granted camera permission takes the photo at once; a denial does nothing.
        cameraPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            if (granted) {
                takePhoto();
            }
        });
        takePicture = registerForActivityResult(new ActivityResultContracts.TakePicture(), new UploadImageResultCallback(this, 1));
        // If the camera permission is already held, the photo is taken straight away; otherwise
        // the storage request starts the permission chain.
        findViewById(R.id.camera_button).setOnClickListener(v -> {
            if (AppUtils.hasCameraPermission(this)) {
                takePhoto();
            } else {
                AppUtils.requestStoragePermission(storagePermission);
            }
        });
    }

    private void takePhoto() {
        // The millisecond timestamp gives each capture its own cache file, and its path is kept
        // for the later EXIF read.
        File photo = new File(getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        takePhotoPath = photo.getPath();
        // The camera app writes through a FileProvider content URI, whose authority (package name
        // plus ".provider") must match the provider declared in the manifest.
        takePicture.launch(FileProvider.getUriForFile(this, getPackageName() + ".provider", photo));
    }

    /** Turns the photo upright as its EXIF data asks. */
    public Bitmap adjustBitmap(Bitmap bitmap) {
        try {
            // Orientation is read from the file at takePhotoPath, not from the bitmap, and a
            // missing tag counts as normal.
            int orientation = new ExifInterface(takePhotoPath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotations map to an angle; flipped or unknown values give 0,
            // which leaves the image as it is.
            int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            // A new bitmap is drawn through the rotation matrix with filtering on; at 90 or 270
            // degrees its width and height swap.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (Exception e) {
            // Any failure, such as an unreadable file, returns the input bitmap unchanged.
            return bitmap;
        }
    }

    /** Lowers the JPEG quality until the image fits the size limit (KB); gives the quality and the bitmap. */
    public static Pair<Integer, Bitmap> prepareBitmap(UploadImageActivity activity, Bitmap bitmap, int limitKb) {
        int quality = 100;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Size is compared in whole KB by integer division, and quality stops at 10 even if the
        // image is still too large. With a 200 KB limit, 100 gives 500 KB, 90 gives 310 KB and 80
        // gives 190 KB, so 80 is returned.
        while (out.size() / 1024 > limitKb && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        // The returned bitmap is decoded from the last compressed bytes, so it carries that
        // quality's JPEG loss.
        return new Pair<>(quality, android.graphics.BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size()));
    }

    public Uri getImageUri(Bitmap bitmap) throws Exception {
        File file = new File(getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
        // try-with-resources closes the stream even when compress fails, and write errors pass to
        // the caller.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result under code 203 with a data URI is handled; any other result is
        // left to the superclass.
        if (requestCode == 203 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri cropped = data.getData();
            ((ImageView) findViewById(R.id.preview)).setImageURI(cropped);
            imageHelperViewModel.uploadByApi(this, ".jpg", cropped, new File(cropped.getPath()));
            Toast.makeText(this, R.string.uploading, Toast.LENGTH_SHORT).show();
        }
    }
}
