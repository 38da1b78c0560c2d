/*
 * A Runnable that writes a video's byte size, in short readable form, onto the activity's high- or
 * low-quality download button. It changes views, so it has to run on the main thread.
 */
package updaters;

import android.text.format.Formatter;

import com.tornevo.core.activity.VideoDownloadActivity;
import com.tornevo.core.model.VideoDownloadQuality;

/** Shows the size of a video on the download button of its quality. */
public final class ContentLengthUpdater implements Runnable {
    public final VideoDownloadActivity activity;
    public final int length;
    public final VideoDownloadQuality quality;
    public final int mode;

    public ContentLengthUpdater(VideoDownloadActivity activity, int length, VideoDownloadQuality quality, int mode) {
        this.activity = activity;
        this.length = length;
        this.quality = quality;
        this.mode = mode;
    }

    @Override
    public void run() {
        // A length of zero or less leaves the button's text as it was.
        if (length <= 0) {
            return;
        }
        String label = String.format("Download Video (%s)", Formatter.formatShortFileSize(activity, length));
        if (quality == VideoDownloadQuality.HIGH_QUALITY) {
            activity.binding.highQualityButton.setText(label);
        } else {
            activity.binding.lowQualityButton.setText(label);
        }
    }
}
