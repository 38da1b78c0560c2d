/*
 * Sets the live player's canComment flag back to true when run, ending the pause between two
 * comments.
 */
package app.listeners;

import com.tornevo.core.activity.LivePlayer2Activity;

/** Ends the wait between two live comments. */
public final class LivePlayerRunnable implements Runnable {
    public final LivePlayer2Activity activity;
    public final int kind;

    public LivePlayerRunnable(LivePlayer2Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.canComment = true;
    }
}
