/*
 * Streams a video from the "url" extra in ExoPlayer and hands the fullscreen and rating buttons to
 * shared listeners by kind. The player lives exactly as long as the activity: it is built in
 * onCreate and released in onDestroy.
 */
package com.tornevo.core.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import app.listeners.DispatchingClickListener;
import app.listeners.ViewClickHandler;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;
import com.rv.manushi.study.R;

/** Plays the video answer to a doubt ("url", "title"), with fullscreen and a rating. */
public class VideoDoubtPlayerActivity extends AppCompatActivity {
    public static int CLASS_INIT;
    public boolean isFullScreen;
    private ExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_doubt_player);
        ((TextView) findViewById(R.id.screen_title)).setText(getIntent().getStringExtra("title"));
        player = new ExoPlayer.Builder(this).build();
        ((PlayerView) findViewById(R.id.player_view)).setPlayer(player);
        String url = getIntent().getStringExtra("url");
        // Without a url the player stays empty, but the buttons below are still wired.
        if (url != null) {
            player.setMediaItem(MediaItem.fromUri(Uri.parse(url)));
            player.prepare();
            player.play();
        }
        findViewById(R.id.fullscreen).setOnClickListener(new ViewClickHandler(this, 12));
        findViewById(R.id.rate_button).setOnClickListener(new DispatchingClickListener(this, 1));
    }

    @Override
    protected void onDestroy() {
        // Releasing frees the player's decoders and other resources, so the player must not be
        // used after this.
        player.release();
        super.onDestroy();
    }
}
