/*
 * Lets the user send an Aadhaar copy for verification, picked as any document or taken as a camera
 * photo. The picked or cropped result is kept in selectedUri, and submit hands it to
 * ImageHelperViewModel.uploadByApi with an extension chosen from fileExtension and imageExtension.
 * A successful upload shows a toast and closes the screen. An upload error is only shown as a
 * toast, so the user can try again.
 */
package com.tornevo.core.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import app.listeners.HostActivity;
import app.listeners.MultiActionListener;
import bindings.AadhaarBinding;
import com.google.firebase.components.MultiCallback;
import com.rv.manushi.study.R;
import com.tornevo.core.viewmodel.ImageHelperViewModel;

import java.io.File;
import java.io.FileOutputStream;

/** Uploads the user's Aadhaar: a photo (cropped) or a document (image or PDF), for verification. */
public class AadhaarActivity extends HostActivity {
    public static int CLASS_INIT;

    public AadhaarBinding binding;
    public String fileExtension;
    public String imageExtension;
    public String takePhotoPath;
    public Uri selectedUri;
    private ActivityResultLauncher<String> cameraPermission;
    private ImageHelperViewModel imageHelperViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AadhaarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The search, clear, PDF and preview views start hidden; the preview appears only once a
        // cropped image comes back with request code 203.
        binding.searchInput.setVisibility(View.GONE);
        binding.clearIcon.setVisibility(View.GONE);
        binding.pdfContainer.setVisibility(View.GONE);
        binding.uploadPreview.setVisibility(View.GONE);
        imageHelperViewModel = new ViewModelProvider(this).get(ImageHelperViewModel.class);
        // Any emitted upload url counts as success, so the screen closes after the first upload.
        imageHelperViewModel.uploadedUrl.observe(this, url -> {
            Toast.makeText(this, R.string.am_aadhaar_submitted, Toast.LENGTH_SHORT).show();
            finish();
        });
        imageHelperViewModel.error.observe(this, e -> Toast.makeText(this, e, Toast.LENGTH_SHORT).show());
        ActivityResultLauncher<String> documentPicker = registerForActivityResult(new ActivityResultContracts.GetContent(), new MultiCallback(this, 1));
        cameraPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new MultiActionListener(this, 0));
        ActivityResultLauncher<Void> takePicture = registerForActivityResult(new ActivityResultContracts.TakePicturePreview(), this::savePhoto);
        binding.uploadContainer.setOnClickListener(v -> documentPicker.launch("*/*"));
        // Buttons are appended after the layout's own views, in this order: take photo, then
        // submit.
        addButton(R.string.am_take_photo, v -> takePicture.launch(null));
        addButton(R.string.am_submit, v -> submit());
    }

    private void addButton(int text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        binding.getRoot().addView(button);
    }

    /** The photo is kept in a file; the camera permission result then crops it. */
    private void savePhoto(Bitmap photo) {
        if (photo == null) {
            return;
        }
        // The current time in milliseconds keeps each photo's cache file name unique, so a retake
        // does not overwrite an earlier file.
        File file = new File(getCacheDir(), "aadhaar_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            // The path is stored before the permission request, so whatever handles that result
            // can find the saved photo.
            takePhotoPath = file.getAbsolutePath();
            cameraPermission.launch(Manifest.permission.CAMERA);
        } catch (Exception e) {
            Toast.makeText(this, "Failed to take a photo", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The same request code 203 is used when AddDoubtActivity starts CropImageActivity; a
        // cancelled or empty result leaves the previous selection in place.
        if (requestCode == 203 && resultCode == RESULT_OK && data != null) {
            selectedUri = data.getData();
            binding.uploadPreview.setImageURI(selectedUri);
            binding.uploadPreview.setVisibility(View.VISIBLE);
            binding.pdfContainer.setVisibility(View.GONE);
        }
    }

    private void submit() {
        if (selectedUri == null) {
            Toast.makeText(this, R.string.am_aadhaar_select, Toast.LENGTH_SHORT).show();
            return;
        }
        // A "pdf" file extension always uploads as ".pdf"; otherwise imageExtension wins when set,
        // else a dot is prefixed, so fileExtension "jpg" with no imageExtension gives ".jpg".
        String extension = "pdf".equals(fileExtension) ? ".pdf" : imageExtension != null ? imageExtension : "." + fileExtension;
        imageHelperViewModel.uploadByApi(this, extension, selectedUri, null);
    }
}
