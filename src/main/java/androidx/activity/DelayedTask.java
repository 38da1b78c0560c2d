package androidx.activity;

import app.adapter.CurrentAffairsAdapter;
import app.listeners.PopUpFetchCallback;

/** The app's merged delayed tasks; kind picks the task. */
public final class DelayedTask implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 11:
                // the fetched pop-ups are shown once their maps are filled
                ((PopUpFetchCallback) target).activity.showPopUps();
                return;
            default:
                // a tapped current-affairs row takes taps again
                ((CurrentAffairsAdapter.CurrentAffairsViewHolder) target).itemLayout.setEnabled(true);
        }
    }
}
