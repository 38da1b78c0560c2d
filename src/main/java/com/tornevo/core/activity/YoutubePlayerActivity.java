/*
 * Shows one video with a title, play and share buttons. When a "videoId" extra is present it is
 * passed to the player; otherwise the "url" extra is passed. The play button goes to
 * YouTubeControlClickListener code 0, and the share button goes to ViewClickHandler code 15.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import app.listeners.ViewClickHandler;
import app.listeners.YouTubeControlClickListener;
import com.google.android.youtube.player.YouTubePlayerView;
import com.rv.manushi.study.R;

/** Plays a YouTube video ("videoId") or a plain video link ("url") with its title and share. */
public class YoutubePlayerActivity extends AppCompatActivity {
    public boolean isYoutubeVideo;
    public String videoId;
    public String videoUrl;
    public String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_video);
        videoId = getIntent().getStringExtra("videoId");
        videoUrl = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        // True only when "videoId" was supplied; in that case "url" is read but ignored.
        isYoutubeVideo = videoId != null;
        ((TextView) findViewById(R.id.screen_title)).setText(title);
        YouTubePlayerView player = findViewById(R.id.youtube_player);
        player.loadVideo(isYoutubeVideo ? videoId : videoUrl);
        // Code 0 picks the listener's action on this player.
        findViewById(R.id.play_button).setOnClickListener(new YouTubeControlClickListener(player, 0));
        findViewById(R.id.share_button).setOnClickListener(new ViewClickHandler(this, 15));
    }
}
