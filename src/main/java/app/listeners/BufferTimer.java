/*
 * Once started, waits eight seconds, then clears the live activity's buffering flag and resumes
 * playback on its player.
 */
package app.listeners;

import android.os.CountDownTimer;

import app.logging.Logger2;
import com.tornevo.core.activity.ExoLiveActivity;

public final class BufferTimer extends CountDownTimer {
    @Override
    public void onFinish() {
        Logger2.log("Finished Buffer Timer");
        ExoLiveActivity activity = this.activity;
        activity.isBuffering = false;
        activity.resumePlayback(activity.player);
    }

    public BufferTimer(ExoLiveActivity exoLiveActivity) {
        // Eight seconds in total; the one-second tick has no effect because onTick is empty.
        super(8000L, 1000L);
        this.activity = exoLiveActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {}

    public final ExoLiveActivity activity;
}
