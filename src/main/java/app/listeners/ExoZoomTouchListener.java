/*
 * Forwards each touch on the player to a scale-gesture detector and shows the player's zoom
 * container on every touch. It returns false, so the touch is not consumed and the view's other
 * touch handling still receives the event.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.tornevo.core.activity.ExoActivity;
import com.google.android.exoplayer2.ui.PlayerView;
import com.rv.manushi.study.R;

import java.util.Objects;

public final class ExoZoomTouchListener implements View.OnTouchListener {

    public final ExoActivity activity;
    public final ScaleGestureDetector scaleDetector;

    public ExoZoomTouchListener(ExoActivity exoActivity, ScaleGestureDetector scaleGestureDetector) {
        this.activity = exoActivity;
        this.scaleDetector = scaleGestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ExoActivity exoActivity = this.activity;
        ScaleGestureDetector scaleGestureDetector = this.scaleDetector;
        // Throws at once if the listener was built without an activity.
        Objects.requireNonNull(exoActivity);
        scaleGestureDetector.onTouchEvent(motionEvent);
        ((PlayerView) exoActivity.binding.playerView).findViewById(R.id.zoom_container).setVisibility(View.VISIBLE);
        return false;
    }
}
