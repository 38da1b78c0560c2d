/*
 * Plays one YouTube video with the android-youtube-player library. onCreate takes the id from the
 * "videoId" extra, falling back to "url", and shows the "title" extra. It initializes the player
 * view by hand with explicit iframe options and loads the video once the player reports ready. It
 * also attaches a fullscreen listener and a share handler.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import app.binding.ActivityBinding2;
import app.listeners.ViewClickHandler;
import app.listeners.YoutubeFullscreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/** Plays a YouTube video ("videoId", or "url") with its title, fullscreen and share. */
public class YoutubePlayer2Activity extends AppCompatActivity {
    public static int CLASS_INIT;
    public ActivityBinding2 binding;
    public boolean isFullscreen;
    public String videoId;
    public String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        videoId = getIntent().getStringExtra("videoId");
        // When "videoId" is absent, the whole "url" extra is used as the id, unchanged.
        if (videoId == null) {
            videoId = getIntent().getStringExtra("url");
        }
        title = getIntent().getStringExtra("title");
        binding.titleText.setText(title);
        YouTubePlayerView playerView = binding.youtubePlayerView;
        // Registering the view as a lifecycle observer lets it follow the activity's lifecycle.
        getLifecycle().addObserver(playerView);
        // The library only accepts an explicit initialize call with custom options when automatic
        // initialization is turned off first.
        playerView.setEnableAutomaticInitialization(false);
        playerView.addFullscreenListener(new YoutubeFullscreenListener(this));
        playerView.initialize(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer player) {
                // Starts at second 0; this runs only after the iframe player is ready, so
                // loadVideo is not called too early.
                player.loadVideo(videoId, 0f);
            }
        }, new IFramePlayerOptions.Builder().controls(1).fullscreen(1).build());
        // Code 14 selects the share action of ViewClickHandler.
        binding.shareButton.setOnClickListener(new ViewClickHandler(this, 14));
    }
}
