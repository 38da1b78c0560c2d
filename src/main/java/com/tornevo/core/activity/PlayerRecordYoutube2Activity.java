/*
 * Plays the record chosen in VideoRecordViewModel in the embedded YouTube player and shows its
 * comments, read through FirebaseViewModel from a node keyed by the record id. Buttons for
 * completion, both download qualities, sending, rating and fullscreen all use
 * PlayerRecordClickListener, told apart by a code. When download links exist, a background task
 * per link starts at creation, and the file download itself runs only after storage permission is
 * granted. Back is routed through the fullscreen button while isFullscreen is set.
 */
package com.tornevo.core.activity;

import android.app.DownloadManager;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;
import app.listeners.HostActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import a4.UserSessionManager;
import app.adapter.RecordedCommentAdapter;
import app.binding.VideoRecordBinding;
import app.download.BackgroundTask;
import app.listeners.PlayerRecordClickListener;
import app.utils.AppUtils;
import com.rv.manushi.study.R;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.RecordedCommentModel;
import com.tornevo.core.model.VideoDownloadQuality;
import com.tornevo.core.viewmodel.FirebaseViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import ui.RatingDialogBinding;

/** A recorded class played in the YouTube player: mark complete, download, comments, teacher rating, fullscreen. */
public class PlayerRecordYoutube2Activity extends HostActivity implements RecordedCommentAdapter.CommentActionListener {
    public VideoRecordBinding binding;
    public AllRecordModel allRecordModel;
    public Object completionListener;
    public int storagePermissionRequestCode = 10011;
    public VideoRecordViewModel videoRecordViewModel;
    public FirebaseViewModel firebaseViewModel;
    public UserSessionManager loginManager;
    public String firebaseNode;
    public boolean canPostComment = true;
    public int commentDelayMillis;
    /**
     * Passed to showRecordedComments together with the adapter, so comment rows are filled from
     * this list; each entry maps keys to comment models.
     */
    public List<Map<String, RecordedCommentModel>> localChat = new ArrayList<>();
    public RecordedCommentAdapter commentsAdapter;
    public Dialog ratingDialog;
    public RatingDialogBinding ratingDialogLayoutBinding;
    public int selectedRating;
    public boolean isFullscreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VideoRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loginManager = new UserSessionManager(this);
        videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        firebaseViewModel = new ViewModelProvider(this).get(FirebaseViewModel.class);
        // The record comes from the ViewModel, not the intent; title, video, comment node and
        // download links all depend on it.
        allRecordModel = videoRecordViewModel.getSelectedRecord();
        setTitle(allRecordModel.getTitle());
        // One child per record, so a record with id 42 reads comments under
        // "recorded_comments/42".
        firebaseNode = "recorded_comments/" + allRecordModel.getId();
        commentDelayMillis = getResources().getInteger(R.integer.comment_delay_ms);
        binding.youtubePlayer.loadVideo(allRecordModel.getFileLink());
        commentsAdapter = new RecordedCommentAdapter(this);
        binding.commentsList.setLayoutManager(new LinearLayoutManager(this));
        binding.commentsList.setAdapter(commentsAdapter);
        firebaseViewModel.showRecordedComments(this, firebaseNode, localChat, commentsAdapter);
        ratingDialog = new Dialog(this);
        ratingDialogLayoutBinding = RatingDialogBinding.inflate(getLayoutInflater());
        ratingDialog.setContentView(ratingDialogLayoutBinding.getRoot());
        binding.markCompletedButton.setOnClickListener(new PlayerRecordClickListener(this, 0));
        // Both quality buttons share code 1, so they take the same branch of the listener.
        binding.lowQualityButton.setOnClickListener(new PlayerRecordClickListener(this, 1));
        binding.highQualityButton.setOnClickListener(new PlayerRecordClickListener(this, 1));
        binding.sendButton.setOnClickListener(new PlayerRecordClickListener(this, 2));
        binding.rateButton.setOnClickListener(new PlayerRecordClickListener(this, 3));
        binding.fullscreenButton.setOnClickListener(new PlayerRecordClickListener(this, 4));
        // Each link gets its own thread; a record with both links starts two, one tagged low and
        // one tagged high quality.
        if (!AppUtils.isNullOrEmpty(allRecordModel.getDownloadLink())) {
            new Thread(new BackgroundTask(this, allRecordModel.getDownloadLink(), VideoDownloadQuality.LOW_QUALITY, 3)).start();
        }
        if (!AppUtils.isNullOrEmpty(allRecordModel.getDownloadLink2())) {
            new Thread(new BackgroundTask(this, allRecordModel.getDownloadLink2(), VideoDownloadQuality.HIGH_QUALITY, 3)).start();
        }
    }

    /** Downloads the video once storage may be written. */
    public void onStoragePermissionGranted() {
        // Prefers the second link, started as high quality above, and falls back to the first;
        // with neither, nothing is queued.
        String url = AppUtils.isNullOrEmpty(allRecordModel.getDownloadLink2()) ? allRecordModel.getDownloadLink() : allRecordModel.getDownloadLink2();
        if (AppUtils.isNullOrEmpty(url)) {
            return;
        }
        // Saves as the record's title plus ".mp4" in the public Downloads folder, so two records
        // with the same title share a file name.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url)).setTitle(allRecordModel.getTitle())
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, allRecordModel.getTitle() + ".mp4");
        ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
        Toast.makeText(this, R.string.download_started, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Matches only the stored request code and a granted first result; a cancelled request
        // arrives with an empty array and is ignored.
        if (requestCode == storagePermissionRequestCode && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onStoragePermissionGranted();
        }
    }

    @Override
    public void onCommentSelected(Map<String, ? extends RecordedCommentModel> comment) {
        // Uses the first value of the selected map, so a comment by user X fills the input with
        // "@X " ready for a reply.
        binding.commentInput.setText("@" + comment.values().iterator().next().getUserName() + " ");
    }

    @Override
    public void onBackPressed() {
        // While fullscreen, Back is handed to the fullscreen button's click handler instead of
        // closing the screen.
        if (isFullscreen) {
            binding.fullscreenButton.performClick();
        } else {
            super.onBackPressed();
        }
    }
}
