package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.TextView;

import app.listeners.ActionDispatcher;
import app.listeners.ExoZoomTouchListener;
import app.listeners.HostActivity;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rv.manushi.study.R;

import java.util.Arrays;
import java.util.List;

/** Plays a video (extras url, title) with a speed choice and pinch to zoom. */
public class ExoActivity extends HostActivity {
    public Binding binding;
    public ExoPlayer player;
    private float zoom = 1f;

    /** The player view. */
    public static final class Binding {
        public final PlayerView playerView;

        Binding(PlayerView playerView) {
            this.playerView = playerView;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exo_player);
        setTitle(getIntent().getStringExtra("title"));
        binding = new Binding(findViewById(R.id.exo_player_view));
        player = new ExoPlayer.Builder(this).build();
        binding.playerView.setPlayer(player);
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            player.setMediaItem(MediaItem.fromUri(url));
            player.prepare();
            player.setPlayWhenReady(true);
        }
        List<String> speeds = Arrays.asList(getResources().getStringArray(R.array.am_speeds));
        MaterialSpinner speed = findViewById(R.id.exo_speed);
        speed.setItems(speeds);
        speed.setSelectedIndex(speeds.indexOf("1x"));
        speed.setOnItemSelectedListener(new ActionDispatcher(this, speeds, 1));
        findViewById(R.id.exo_fullscreen).setVisibility(View.GONE);
        TextView zoomLabel = new TextView(this);
        zoomLabel.setId(R.id.zoom_container);
        zoomLabel.setTextColor(0xFFFFFFFF);
        zoomLabel.setVisibility(View.GONE);
        binding.playerView.addView(zoomLabel);
        ScaleGestureDetector detector = new ScaleGestureDetector(this, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                zoom = Math.max(1f, Math.min(zoom * d.getScaleFactor(), 3f));
                View surface = binding.playerView.getVideoSurfaceView();
                if (surface != null) {
                    surface.setScaleX(zoom);
                    surface.setScaleY(zoom);
                }
                zoomLabel.setText(Math.round(zoom * 100) + "%");
                return true;
            }
        });
        binding.playerView.setOnTouchListener(new ExoZoomTouchListener(this, detector));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
    }
}
