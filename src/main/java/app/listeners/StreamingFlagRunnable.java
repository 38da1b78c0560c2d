/*
 * Runnable that changes one StreamingActivity flag when run: mode 0 sets waiting to false, and any
 * other mode sets delayElapsed to true.
 */
package app.listeners;

import com.tornevo.core.activity.StreamingActivity;

public final class StreamingFlagRunnable implements Runnable {

    /**
     * Only 0 is special; every other value takes the delayElapsed branch.
     */
    public final int mode;
    public final StreamingActivity activity;

    public StreamingFlagRunnable(StreamingActivity streamingActivity, int mode) {
        this.mode = mode;
        this.activity = streamingActivity;
    }

    @Override
    public final void run() {
        // mode selects which activity flag is changed
        switch (this.mode) {
            case 0:
                this.activity.waiting = false;
                return;
            default:
                this.activity.delayElapsed = true;
                return;
        }
    }
}
