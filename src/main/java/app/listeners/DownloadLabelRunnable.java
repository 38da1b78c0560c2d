/*
 * A Runnable that either writes a formatted download size onto a player screen's quality button or
 * replays a DRM session-acquired event to a listener; the mode decides which. Modes 0 to 3 share
 * one path: they turn the stored size into a label, skip it when the label is empty or "0K", and
 * set "Download Video (label)" on the high- or low-quality button. These modes differ only in the
 * activity type target is cast to. Any other mode casts target to a DRM event dispatcher and
 * quality to the DRM listener, and passes the int field along as the session state.
 */
package app.listeners;

import android.widget.Button;

import com.tornevo.core.activity.CoreYoutubePlayer2Activity;
import com.tornevo.core.activity.PlayerRecordYoutube2Activity;
import com.tornevo.core.activity.WebViewPlayerActivity;
import com.tornevo.core.activity.WebViewPlayerActivityNew;
import com.tornevo.core.model.VideoDownloadQuality;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.paytm.pgsdk.e_2;

import kotlin.jvm.internal.Intrinsics;
import app.utils.AppUtils;

import java.util.Objects;

public final class DownloadLabelRunnable implements Runnable {

    /**
     * The activity whose buttons are updated in modes 0 to 3, or the DRM event dispatcher
     * otherwise.
     */
    public final Object target;
    /**
     * The download size in modes 0 to 3, or the DRM session state otherwise.
     */
    public final int sizeOrState;
    /**
     * A VideoDownloadQuality in modes 0 to 3, or a DrmSessionEventListener otherwise.
     */
    public final Object quality;

    /** Selects which body of {@link #run()} is executed. */
    public final int mode;

    /**
     * target must match the cast for the chosen mode: 1 for PlayerRecordYoutube2Activity, 2 for
     * WebViewPlayerActivity, 3 for WebViewPlayerActivityNew. Otherwise run throws
     * ClassCastException.
     */
    public DownloadLabelRunnable(int size, VideoDownloadQuality quality, HostActivity target, int mode) {
        this.mode = mode;
        this.sizeOrState = size;
        this.quality = quality;
        this.target = target;
    }

    /**
     * Mode 0 is fixed here, so run casts target to CoreYoutubePlayer2Activity.
     */
    public DownloadLabelRunnable(CoreYoutubePlayer2Activity target, int size, VideoDownloadQuality quality) {
        this.mode = 0;
        this.target = target;
        this.sizeOrState = size;
        this.quality = quality;
    }

    /**
     * Mode 4 is fixed here, which reaches run's default branch. The listener is stored in the
     * quality field and the state in sizeOrState.
     */
    public DownloadLabelRunnable(DrmSessionEventListener.EventDispatcher target, DrmSessionEventListener eventListener, int state) {
        this.mode = 4;
        this.target = target;
        this.quality = eventListener;
        this.sizeOrState = state;
    }





    @Override
    public void run(){
        switch (mode) {
            case 0:{  {
                final CoreYoutubePlayer2Activity activity = (CoreYoutubePlayer2Activity)target;
                final int size = this.sizeOrState;
                final VideoDownloadQuality quality = (VideoDownloadQuality)this.quality;
                Objects.requireNonNull(activity);
                // The label comes from e_2.sizeLabel. The check below drops an empty label and the
                // literal "0K", so a size that labels as "0K" leaves the button text unchanged.
                final String sizeLabel = e_2.sizeLabel(size);
                if (!AppUtils.isEmpty(sizeLabel) && !sizeLabel.equals("0K")) {
                    // Only HIGH_QUALITY selects the high-quality button. Every other value,
                    // including null, updates the low-quality button.
                    if (quality == VideoDownloadQuality.HIGH_QUALITY) {
                        activity.binding.highQualityButton.setText(String.format("Download Video (%s)", sizeLabel));
                    }
                    else {
                        activity.binding.lowQualityButton.setText(String.format("Download Video (%s)", sizeLabel));
                    }
                }
                return;
            }

            }
            case 1:{  {
                final int size = this.sizeOrState;
                final VideoDownloadQuality videoDownloadQuality = (VideoDownloadQuality)this.quality;
                final PlayerRecordYoutube2Activity playerRecordYoutube2Activity = (PlayerRecordYoutube2Activity)target;
                final String sizeLabel = e_2.sizeLabel(size);
                // This follows the same rule as mode 0; Intrinsics.areEqual gives the same answer
                // as equals here and also accepts null.
                if (!AppUtils.isEmpty(sizeLabel) && !Intrinsics.areEqual((Object)sizeLabel, (Object)"0K")) {
                    if (videoDownloadQuality == VideoDownloadQuality.HIGH_QUALITY) {
                        ((Button)playerRecordYoutube2Activity.binding.highQualityButton).setText((CharSequence)String.format("Download Video (%s)", new Object[] { sizeLabel }));
                    }
                    else {
                        ((Button)playerRecordYoutube2Activity.binding.lowQualityButton).setText((CharSequence)String.format("Download Video (%s)", new Object[] { sizeLabel }));
                    }
                }
                return;
            }

            }
            case 2:{  {
                final int size = this.sizeOrState;
                final VideoDownloadQuality videoDownloadQuality = (VideoDownloadQuality)this.quality;
                // Mode 2 repeats the mode 1 steps for a WebViewPlayerActivity.
                final WebViewPlayerActivity webViewPlayerActivity = (WebViewPlayerActivity)target;
                final String sizeLabel = e_2.sizeLabel(size);
                if (!AppUtils.isEmpty(sizeLabel) && !Intrinsics.areEqual((Object)sizeLabel, (Object)"0K")) {
                    if (videoDownloadQuality == VideoDownloadQuality.HIGH_QUALITY) {
                        ((Button)webViewPlayerActivity.binding.highQualityButton).setText((CharSequence)String.format("Download Video (%s)", new Object[] { sizeLabel }));
                    }
                    else {
                        ((Button)webViewPlayerActivity.binding.lowQualityButton).setText((CharSequence)String.format("Download Video (%s)", new Object[] { sizeLabel }));
                    }
                }
                return;
            }

            }
            case 3:{  {
                final int size = this.sizeOrState;
                final VideoDownloadQuality videoDownloadQuality = (VideoDownloadQuality)this.quality;
                // Mode 3 repeats the same steps for a WebViewPlayerActivityNew.
                final WebViewPlayerActivityNew webViewPlayerActivityNew = (WebViewPlayerActivityNew)target;
                final String sizeLabel = e_2.sizeLabel(size);
                if (!AppUtils.isEmpty(sizeLabel) && !Intrinsics.areEqual((Object)sizeLabel, (Object)"0K")) {
                    if (videoDownloadQuality == VideoDownloadQuality.HIGH_QUALITY) {
                        webViewPlayerActivityNew.binding.highQualityButton.setText((CharSequence)String.format("Download Video (%s)", new Object[] { sizeLabel }));
                    }
                    else {
                        webViewPlayerActivityNew.binding.lowQualityButton.setText((CharSequence)String.format("Download Video (%s)", new Object[] { sizeLabel }));
                    }
                }
                return;
            }

            }
            // This branch runs for mode 4 and for any mode above 3.
            default:{  {
                final DrmSessionEventListener.EventDispatcher eventDispatcher = (DrmSessionEventListener.EventDispatcher) target;
                final DrmSessionEventListener eventListener = (DrmSessionEventListener) this.quality;
                // The two-argument form is called before the acquired event is delivered. Keep that order.
                eventListener.onDrmSessionAcquired(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId);
                // windowIndex and mediaPeriodId are read from the dispatcher for each call, so
                // both overloads report the same window and period.
                eventListener.onDrmSessionAcquired(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId, this.sizeOrState);
                return;
            }

            }
        }

    }


}
