/*
 * Posts a user's doubt, made of trimmed text plus at most one uploaded attachment url. An image
 * comes from the gallery or camera and passes through CropImageActivity; audio is picked as a
 * file. The attachment is uploaded through a view model, and each upload result triggers postDoubt
 * with that url, while the other url is left empty. A successful post closes the screen, and
 * errors from either view model are shown as toasts.
 */
package com.tornevo.core.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import app.binding.AddDoubtBinding;
import app.listeners.AddDoubtClickListener;
import app.listeners.ClickDispatcher;
import app.listeners.CropResultCallback;
import app.listeners.HostActivity;
import com.rv.manushi.study.R;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.tornevo.core.viewmodel.CustomDoubtsViewModel;
import com.tornevo.core.viewmodel.ImageHelperViewModel;

import java.io.File;
import java.io.FileOutputStream;

/** Posts a doubt: its text with an optional image (cropped) or audio, uploaded first. */
public class AddDoubtActivity extends HostActivity {
    public static int stableMarker;

    public AddDoubtBinding binding;
    public Uri audioUri;
    public Uri imageUri;
    public CustomDoubtsViewModel viewModel;
    public ImageHelperViewModel imageHelperViewModel;
    public ActivityResultLauncher<String> storagePermission;
    public ActivityResultLauncher<Intent> galleryLauncher;
    private ActivityResultLauncher<String> cameraPermission;
    private ActivityResultLauncher<Void> takePicture;
    private ActivityResultLauncher<String> audioPicker;
    private ImageView preview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AddDoubtBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(CustomDoubtsViewModel.class);
        imageHelperViewModel = new ViewModelProvider(this).get(ImageHelperViewModel.class);
        // An audio upload posts the doubt with an empty image url, and an image upload posts it
        // with an empty audio url, so each post carries at most one attachment.
        viewModel.audioUrl.observe(this, url -> postDoubt("", url));
        imageHelperViewModel.uploadedUrl.observe(this, url -> postDoubt(url, ""));
        // Any value from posted closes the screen, whatever its content.
        viewModel.posted.observe(this, ok -> finish());
        viewModel.error.observe(this, e -> Toast.makeText(this, e, Toast.LENGTH_SHORT).show());
        imageHelperViewModel.error.observe(this, e -> Toast.makeText(this, e, Toast.LENGTH_SHORT).show());
        galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CropResultCallback(this, 0));
        cameraPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new CropResultCallback(this, 1));
        // The storage permission result is ignored here; only the request itself is made through
        // this launcher.
        storagePermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> { });
        takePicture = registerForActivityResult(new ActivityResultContracts.TakePicturePreview(), this::cropPhoto);
        audioPicker = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            audioUri = uri;
            // A cancelled pick delivers a null uri, which hides the audio row and clears audioUri.
            binding.audioLayout.setVisibility(uri == null ? View.GONE : View.VISIBLE);
        });
        binding.audioLayout.setVisibility(View.GONE);
        binding.audioLayout.setOnClickListener(new AddDoubtClickListener(this, 1));
        preview = new ImageView(this);
        // Index 1 puts the preview right after the root's first child and before the buttons added
        // below.
        binding.getRoot().addView(preview, 1);
        addButton(R.string.am_attach_image, v -> showImageOptions());
        addButton(R.string.am_attach_audio, v -> audioPicker.launch("audio/*"));
        addButton(R.string.am_post, new AddDoubtClickListener(this, 0));
    }

    private void addButton(int text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        binding.getRoot().addView(button);
    }

    private void showImageOptions() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.image_options_layout);
        dialog.findViewById(R.id.gallery_button).setOnClickListener(new ClickDispatcher(dialog, this, 0));
        dialog.findViewById(R.id.camera_button).setOnClickListener(v -> {
            dialog.dismiss();
            // Without the camera permission, the request goes through cameraPermission, whose
            // callback decides what follows; with it, the camera preview opens directly.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                takePicture.launch(null);
            } else {
                cameraPermission.launch(Manifest.permission.CAMERA);
            }
        });
        dialog.show();
    }

    private void cropPhoto(Bitmap photo) {
        if (photo == null) {
            return;
        }
        // The bitmap is written to the cache as JPEG at quality 90, because CropImageActivity
        // takes a file Uri as its source rather than a bitmap.
        File file = new File(getCacheDir(), "doubt_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            Toast.makeText(this, "Failed to get the photo", Toast.LENGTH_SHORT).show();
            // Returning here keeps the cropper from being started with a missing or partial file.
            return;
        }
        Bundle extras = new Bundle();
        extras.putParcelable("CROP_IMAGE_EXTRA_SOURCE", Uri.fromFile(file));
        // The source Uri sits inside a nested bundle under "CROP_IMAGE_EXTRA_BUNDLE", and request
        // code 203 is the one onActivityResult matches.
        startActivityForResult(new Intent(this, CropImageActivity.class).putExtra("CROP_IMAGE_EXTRA_BUNDLE", extras), 203);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 203 && resultCode == RESULT_OK && data != null) {
            // The cropped image is only previewed and stored here; nothing uploads until the post
            // button's listener acts.
            imageUri = data.getData();
            preview.setImageURI(imageUri);
        }
    }

    /** Sends the doubt with the uploaded image or audio url. */
    public void postDoubt(String imageUrl, String audioUrl) {
        // Whitespace around the text is trimmed, so "  why?  " is sent as "why?".
        viewModel.postDoubt(binding.doubtInput.getText().toString().trim(), imageUrl, audioUrl);
    }
}
