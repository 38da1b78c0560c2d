/*
 * Plays the single media item named in the serializable "model" extra with ExoPlayer, shows its
 * title, and starts playing as soon as it is ready. The player lives from onCreate to onDestroy,
 * where it is released.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import app.listeners.HostActivity;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;
import com.rv.manushi.study.R;
import com.tornevo.core.model.CustomExoPlayerBundle;

/** Plays one video or audio (extra "model": url and title) in ExoPlayer. */
public class CustomExoPlayerActivity extends HostActivity {
    private ExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_exo_player);
        CustomExoPlayerBundle model = (CustomExoPlayerBundle) getIntent().getSerializableExtra("model");
        // Without the extra the screen closes at once and no player is built.
        if (model == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.player_title)).setText(model.getTitle());
        player = new ExoPlayer.Builder(this).build();
        ((PlayerView) findViewById(R.id.player_view)).setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(model.getUrl()));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is null when onCreate finished early, so then there is nothing to release.
        if (player != null) {
            player.release();
        }
    }
}
