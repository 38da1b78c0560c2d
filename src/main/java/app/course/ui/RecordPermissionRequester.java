package app.course.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.devlomi.record_view.OnRecordPermissionHandler;

/** The chat's image loader, and the check of the microphone permission before a voice message. */
public final class RecordPermissionRequester implements r6.c_2, OnRecordPermissionHandler {
    public final AdminUserChatFragment fragment;

    public RecordPermissionRequester(AdminUserChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void d(ImageView imageView, String url) {
        if (url != null && !url.trim().isEmpty()) {
            Glide.with(fragment).load(url).into(imageView);
        }
    }

    /** Asks for RECORD_AUDIO when it is missing; true once it is granted. */
    @Override
    public boolean isPermissionGranted() {
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        fragment.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 0);
        return false;
    }
}
