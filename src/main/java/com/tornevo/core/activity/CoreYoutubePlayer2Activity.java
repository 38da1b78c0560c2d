/*
 * Plays a YouTube video from the videoId extra in the video-record layout, with its comment,
 * rating, completion and fullscreen controls hidden. Each of the two download buttons is shown
 * only when its URL extra is non-empty. For each shown button a background task starts at once,
 * and a tap queues the file with the system DownloadManager.
 */
package com.tornevo.core.activity;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import app.binding.VideoRecordBinding;
import app.download.BackgroundTask;
import app.listeners.HostActivity;
import com.rv.manushi.study.R;
import com.tornevo.core.model.VideoDownloadQuality;

/** A YouTube class (extras videoId, title) with downloads in two qualities (extras url, url2), labelled with their sizes. */
public class CoreYoutubePlayer2Activity extends HostActivity {
    public VideoRecordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VideoRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getIntent().getStringExtra("title"));
        // These controls are hidden because nothing on this screen wires them.
        binding.commentInput.setVisibility(View.GONE);
        binding.commentsList.setVisibility(View.GONE);
        binding.sendButton.setVisibility(View.GONE);
        binding.markCompletedButton.setVisibility(View.GONE);
        binding.rateButton.setVisibility(View.GONE);
        binding.fullscreenButton.setVisibility(View.GONE);
        binding.youtubePlayer.loadVideo(getIntent().getStringExtra("videoId"));
        setUpDownload(binding.highQualityButton, getIntent().getStringExtra("url"), VideoDownloadQuality.HIGH_QUALITY);
        setUpDownload(binding.lowQualityButton, getIntent().getStringExtra("url2"), VideoDownloadQuality.LOW_QUALITY);
    }

    private void setUpDownload(Button button, String url, VideoDownloadQuality quality) {
        // A missing or empty URL hides the button and starts no background task, so only one
        // quality may be offered.
        if (url == null || url.isEmpty()) {
            button.setVisibility(View.GONE);
            return;
        }
        // One thread per offered URL, started in onCreate before any tap and not tied to the
        // activity's lifecycle.
        new Thread(new BackgroundTask(url, this, quality, 1)).start();
        // Each tap queues a new download into the app's own external Movies folder, named from the
        // current time in milliseconds plus .mp4, so repeated taps make separate files; the
        // notification stays after completion.
        button.setOnClickListener(v -> {
            ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(new DownloadManager.Request(Uri.parse(url))
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalFilesDir(this, Environment.DIRECTORY_MOVIES, System.currentTimeMillis() + ".mp4"));
            Toast.makeText(this, R.string.am_downloading, Toast.LENGTH_SHORT).show();
        });
    }
}
