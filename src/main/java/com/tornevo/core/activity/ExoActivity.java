/*
 * Plays a video through the inherited player setup and adds pinch to zoom, scaling the video
 * surface between 1x and 3x. A scale detector, fed by a touch listener, updates the zoom. A label
 * added to the player view shows the zoom as a percentage.
 */
package com.tornevo.core.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.TextView;

import app.listeners.ExoZoomTouchListener;
import com.rv.manushi.study.R;

/** Plays a video (extras url, title) with a speed choice and pinch to zoom. */
public class ExoActivity extends SpeedPlayerActivity {
    /**
     * Kept across gestures so each pinch scales from the last zoom, not from 1.
     */
    private float zoom = 1f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exo_player);
        startPlayer(1);
        findViewById(R.id.exo_fullscreen).setVisibility(View.GONE);
        TextView zoomLabel = new TextView(this);
        zoomLabel.setId(R.id.zoom_container);
        zoomLabel.setTextColor(Color.WHITE);
        zoomLabel.setVisibility(View.GONE);
        binding.playerView.addView(zoomLabel);
        ScaleGestureDetector detector = new ScaleGestureDetector(this, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector scaleDetector) {
                // Clamped to the range 1 through 3: at 2.5, a factor of 1.5 gives 3.75, which is
                // kept at 3, and the label reads 300%.
                zoom = Math.max(1f, Math.min(zoom * scaleDetector.getScaleFactor(), 3f));
                View surface = binding.playerView.getVideoSurfaceView();
                // The surface view can be null, and then only the label changes.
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
}
