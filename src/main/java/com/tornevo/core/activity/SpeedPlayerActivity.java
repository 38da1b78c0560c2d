/*
 * Base for screens that play the "url" extra in an ExoPlayer with a speed spinner. Subclasses set
 * their layout and then call startPlayer, and the player is released when the screen is destroyed.
 */
package com.tornevo.core.activity;

import app.listeners.ActionDispatcher;
import app.listeners.HostActivity;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rv.manushi.study.R;

import java.util.Arrays;
import java.util.List;

/** Plays a video (extras url, title) with a speed choice; released with the screen. */
public abstract class SpeedPlayerActivity extends HostActivity {
    public Binding binding;
    public ExoPlayer player;

    /** The player view. */
    public static final class Binding {
        public final PlayerView playerView;

        Binding(PlayerView playerView) {
            this.playerView = playerView;
        }
    }

    /** Plays "url"; speedMode is the speed listener's mode. */
    protected void startPlayer(int speedMode) {
        // Must run after the subclass has set a layout that holds exo_player_view and exo_speed,
        // since both views are looked up here.
        setTitle(getIntent().getStringExtra("title"));
        binding = new Binding(findViewById(R.id.exo_player_view));
        player = new ExoPlayer.Builder(this).build();
        binding.playerView.setPlayer(player);
        String url = getIntent().getStringExtra("url");
        // Without a url the player is built and attached but given no media, so nothing plays.
        if (url != null) {
            player.setMediaItem(MediaItem.fromUri(url));
            player.prepare();
            player.setPlayWhenReady(true);
        }
        List<String> speeds = Arrays.asList(getResources().getStringArray(R.array.am_speeds));
        MaterialSpinner speed = findViewById(R.id.exo_speed);
        speed.setItems(speeds);
        // The spinner starts on "1x"; if the array lacks that entry, indexOf yields -1.
        speed.setSelectedIndex(speeds.indexOf("1x"));
        speed.setOnItemSelectedListener(new ActionDispatcher(this, speeds, speedMode));
    }

    @Override
    protected void onDestroy() {
        // Requires startPlayer to have run; otherwise player is null here.
        super.onDestroy();
        player.release();
    }
}
