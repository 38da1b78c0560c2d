/*
 * Runnable for VideoDownloadActivity that, by mode, hides the loading view (0) or the secondary
 * overlay (1), or sets canComment to true for any other mode. The two view modes must run on the
 * UI thread.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.VideoDownloadActivity;

public final class VideoDownloadVisibilityRunnable implements Runnable {

    public final int mode;
    public final VideoDownloadActivity activity;

    public VideoDownloadVisibilityRunnable(VideoDownloadActivity videoDownloadActivity, int mode) {
        this.mode = mode;
        this.activity = videoDownloadActivity;
    }

    @Override
    public final void run() {
        // Modes 0 and 1 hide a view, other modes set the activity flag
        switch (this.mode) {
            case 0:
                // GONE also removes the view from layout, unlike INVISIBLE.
                this.activity.binding.loadingView.setVisibility(View.GONE);
                return;
            case 1:
                this.activity.binding.secondaryOverlay.setVisibility(View.GONE);
                return;
            default:
                this.activity.canComment = true;
                return;
        }
    }
}
