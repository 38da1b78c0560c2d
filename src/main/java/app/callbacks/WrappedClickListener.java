package app.callbacks;

import android.os.SystemClock;
import android.view.View;

/** Passes a click on to the wrapped listener, dropping taps that follow the last one too closely. */
public final class WrappedClickListener implements View.OnClickListener {
    private static final long MIN_INTERVAL_MS = 1000;
    private final View.OnClickListener listener;
    private long lastClick = -MIN_INTERVAL_MS;

    public WrappedClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < MIN_INTERVAL_MS) {
            return;
        }
        lastClick = now;
        listener.onClick(view);
    }
}
