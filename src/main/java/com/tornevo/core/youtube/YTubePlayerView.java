/*
 * Wraps a YouTube player with a hidden controls layer and a forward text button drawn above it.
 * The player's listener keeps the ready player and the last second it reported. loadVideo and seek
 * both use these values. A video id given before the player is ready is kept and loaded in onReady
 * at the saved second, so calls need not wait for the player.
 */
package com.tornevo.core.youtube;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.course.ui.SearchClickListener;

/** A YouTube player with a controls layer above it and a forward button that seeks by ten seconds; reloads its video. */
public class YTubePlayerView extends FrameLayout {
    private static final float SEEK_SECONDS = 10f;
    public final YouTubePlayerView player;
    /**
     * Added after the player and matching the parent, so it covers the player; it stays hidden
     * until a caller shows it.
     */
    public final FrameLayout controls;
    private YouTubePlayer youTubePlayer;
    private String videoId;
    private float currentSecond;

    public YTubePlayerView(Context context) {
        this(context, null);
    }

    public YTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        player = new YouTubePlayerView(context);
        controls = new FrameLayout(context);
        addView(player, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(controls, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controls.setVisibility(GONE);
        TextView forward = new TextView(context);
        forward.setText(">>");
        // Clicks go to a SearchClickListener built with this view and 27.
        forward.setOnClickListener(new SearchClickListener(this, 27));
        // Added last, so it draws above both the player and the controls, at the right edge and
        // centred vertically.
        addView(forward, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        player.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(YouTubePlayer ready) {
                youTubePlayer = ready;
                if (videoId != null) {
                    // Plays an id requested before the player was ready, from the last known
                    // second (0 for a fresh id).
                    ready.loadVideo(videoId, currentSecond);
                }
            }

            @Override
            public void onCurrentSecond(YouTubePlayer p, float second) {
                // Tracks playback so that seek and a "-" reload start from the current position.
                currentSecond = second;
            }
        });
    }

    /** Plays the video of the given id; "-" plays the current one again from where it was. */
    public void loadVideo(String id) {
        if (!"-".equals(id)) {
            videoId = id;
            // A new id always starts from 0; "-" keeps both the id and the position.
            currentSecond = 0;
        }
        // Before onReady, or before any id is set, this only records the id; onReady plays it.
        if (youTubePlayer != null && videoId != null) {
            youTubePlayer.loadVideo(videoId, currentSecond);
        }
    }

    /** "+" seeks forward, anything else back. */
    public void seek(String direction) {
        if (youTubePlayer != null) {
            float to = currentSecond + ("+".equals(direction) ? SEEK_SECONDS : -SEEK_SECONDS);
            // Clamped at 0, e.g. at second 4 a backward seek asks for -6 and goes to 0.
            youTubePlayer.seekTo(Math.max(0, to));
        }
    }
}
