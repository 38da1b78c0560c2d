/*
 * Runnable that, depending on which constructor built it, either writes a download-size label onto
 * a streaming screen's download control or forwards a first-frame event to a video renderer event
 * dispatcher. The two activity constructors set mode 0 or 1 and store a byte count and a quality.
 * The dispatcher constructor sets mode 2 and stores the rendered output. In modes 0 and 1 the
 * label comes from e_2.sizeLabel, is skipped when empty or "0K", and otherwise goes to the high-
 * or low-quality control. Because run() sets view text in those modes, it has to execute on the
 * thread that owns the views.
 */
package app.listeners;

import android.widget.Button;
import android.widget.TextView;

import com.tornevo.core.activity.NewStreamingActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.model.VideoDownloadQuality;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.paytm.pgsdk.e_2;

import app.binding.StreamingBinding;
import app.utils.AppUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Objects;

public final class DownloadSizeUpdater implements Runnable {

    /**
     * Fixed by the constructor: 0 for NewStreamingActivity, 1 for StreamingActivity, 2 for a
     * dispatcher. run() casts payload and target according to this value, so they always match the
     * constructor used.
     */
    public final int mode;
    public final long value;
    public final Object payload;
    public final Object target;

    public DownloadSizeUpdater(long value, VideoDownloadQuality videoDownloadQuality, NewStreamingActivity newStreamingActivity) {
        this.mode = 0;
        this.value = value;
        this.payload = videoDownloadQuality;
        this.target = newStreamingActivity;
    }

    public DownloadSizeUpdater(StreamingActivity streamingActivity, long value, VideoDownloadQuality videoDownloadQuality) {
        this.mode = 1;
        this.target = streamingActivity;
        this.value = value;
        this.payload = videoDownloadQuality;
    }

    public DownloadSizeUpdater(VideoRendererEventListener.EventDispatcher eventDispatcher, Object output, long value) {
        this.mode = 2;
        this.payload = eventDispatcher;
        this.target = output;
        this.value = value;
    }

    @Override
    public final void run() {
        // Modes 0 and 1 show the download size on a button, mode 2 reports the first rendered frame
        switch (this.mode) {
            case 0:
                long sizeBytes = this.value;
                VideoDownloadQuality videoDownloadQuality = (VideoDownloadQuality) this.payload;
                NewStreamingActivity newStreamingActivity = (NewStreamingActivity) this.target;
                // Kotlin parameter checks: a null quality or a null activity throws here, before
                // any label is computed.
                Intrinsics.checkNotNullParameter(videoDownloadQuality, "$type");
                Intrinsics.checkNotNullParameter(newStreamingActivity, "this$0");
                String sizeText = e_2.sizeLabel(sizeBytes);
                // A null or empty label, or exactly "0K", returns without touching any view, so
                // the control keeps its previous text.
                if (!AppUtils.isNullOrEmpty(sizeText) && !Intrinsics.areEqual(sizeText, "0K")) {
                    if (videoDownloadQuality == VideoDownloadQuality.HIGH_QUALITY) {
                        StreamingBinding streamingBinding = newStreamingActivity.binding;
                        // binding is a late-initialized property. Reading it before the activity
                        // assigns it throws from throwUninitializedPropertyAccessException, so the
                        // throw null after it is never reached.
                        if (streamingBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView textView = streamingBinding.downloadHighQuality;
                        // With label L the text becomes "Download Video (L)". Arrays.copyOf only
                        // wraps the single argument as the varargs array.
                        String format = String.format("Download Video (%s)", Arrays.copyOf(new Object[]{sizeText}, 1));
                        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                        textView.setText(format);
                        return;
                    }
                    // Every quality other than HIGH_QUALITY ends up on the low-quality control.
                    StreamingBinding streamingBinding2 = newStreamingActivity.binding;
                    if (streamingBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Button button = (Button) streamingBinding2.downloadLowQuality;
                    String format2 = String.format("Download Video (%s)", Arrays.copyOf(new Object[]{sizeText}, 1));
                    Intrinsics.checkNotNullExpressionValue(format2, "format(...)");
                    button.setText(format2);
                    return;
                }
                return;
            case 1:
                StreamingActivity streamingActivity = (StreamingActivity) this.target;
                long sizeBytes2 = this.value;
                VideoDownloadQuality videoDownloadQuality2 = (VideoDownloadQuality) this.payload;
                // Only the activity is null-checked in this mode. A null quality is not
                // HIGH_QUALITY, so it updates the low-quality control.
                Objects.requireNonNull(streamingActivity);
                String sizeText2 = e_2.sizeLabel(sizeBytes2);
                // Same skip rule as mode 0, and the same "Download Video (L)" text.
                if (!AppUtils.isNullOrEmpty(sizeText2) && !sizeText2.equals("0K")) {
                    if (videoDownloadQuality2 == VideoDownloadQuality.HIGH_QUALITY) {
                        streamingActivity.binding.downloadHighQuality.setText(String.format("Download Video (%s)", sizeText2));
                    } else {
                        streamingActivity.binding.downloadLowQuality.setText(String.format("Download Video (%s)", sizeText2));
                    }
                }
                return;
            default:
                // The dispatcher's listener is private: its public call posts the same event (timed on delivery).
                ((VideoRendererEventListener.EventDispatcher) this.payload).renderedFirstFrame(this.target);
                return;
        }
    }
}
