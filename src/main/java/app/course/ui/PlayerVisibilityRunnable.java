package app.course.ui;

import android.view.View;

import com.tornevo.core.youtube.YTubePlayerView;

/** Hides a YouTube player's controls again after a seek showed them. */
public final class PlayerVisibilityRunnable implements Runnable {
    private final YTubePlayerView view;

    public PlayerVisibilityRunnable(YTubePlayerView view, int kind) {
        this.view = view;
    }

    @Override
    public void run() {
        view.controls.setVisibility(View.GONE);
    }
}
