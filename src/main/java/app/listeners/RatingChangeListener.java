/*
 * Copies a rating bar's value into the host activity's rating field, truncated to an int, so 3.5
 * becomes 3. The mode passed to the constructor picks the host type: 0 casts the host to a
 * streaming activity and any other value to a video-download activity, so a host of the wrong type
 * throws ClassCastException.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.widget.RatingBar;

import com.tornevo.core.activity.NewStreamingActivity;
import com.tornevo.core.activity.VideoDownloadActivity;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    public final HostActivity host;
    public final int type;

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        switch (this.type) {
            case 0:
                NewStreamingActivity newStreamingActivity = (NewStreamingActivity) this.host;
                Intrinsics.checkNotNullParameter(newStreamingActivity, "this$0");
                newStreamingActivity.rating = (int) rating;
                return;
            default:
                ((VideoDownloadActivity) this.host).rating = (int) rating;
                return;
        }
    }

    public RatingChangeListener(HostActivity host, int type) {
        this.type = type;
        this.host = host;
    }
}
