/*
 * A single callback object that implements several listener interfaces: spinner selection, the PDF
 * viewer's error callback, ExoPlayer listener-set events, a persistence critical section and a
 * Firebase deferred provider handler. Each instance holds two untyped objects and a mode. Whoever
 * builds it decides which interface will actually fire, and must pass objects of the types that
 * callback casts to. A mismatch shows up only as a ClassCastException when the callback runs. Only
 * onItemSelected and the single-argument invoke read the mode; the other callbacks always cast
 * first and second the same way.
 */
package app.listeners;

import android.view.View;
import android.net.Uri;

import com.tornevo.core.activity.Exo2Activity;
import com.tornevo.core.activity.ExoActivity;
import com.tornevo.core.activity.NewStreamingActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.CustomQualityModel;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.firebase.appcheck.interop.InteropAppCheckTokenProvider;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.jaredrummler.materialspinner.MaterialSpinner;

import kotlin.jvm.internal.Intrinsics;
import app.logging.Logger;
import app.sheet.BaseSheetFragment;
import text.StringUtils;
import app.utils.AppUtils;
import app.viewer.ErrorListener;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

public final class ActionDispatcher implements MaterialSpinner.OnItemSelectedListener, BaseSheetFragment.Callback, ErrorListener, SynchronizationGuard.CriticalSection, ListenerSet.IterationFinishedEvent, ListenerSet.Event, Deferred.DeferredHandler {

    /**
     * What this holds depends on the callback: a list of speed or quality labels, the analytics
     * collector, the PDF activity, the event store, the executor or an EventTime.
     */
    public final Object first;
    /**
     * The partner of first: the activity, player, Uri, transport context, token change listener,
     * Metadata or VideoSize, depending on the callback.
     */
    public final Object second;

    /** Selects which callback body is executed. */
    public final int mode;

    @Override
    public void onItemSelected(MaterialSpinner spinner, int position, long id, Object selectedItem) {
        // Modes 0 and 1 read first as speed labels parallel to the spinner entries. Any other mode
        // reads first as quality labels and second as a NewStreamingActivity.
        switch(mode) {
            case 0: {
                Exo2Activity activity = (Exo2Activity)second;
                List<String> speeds = (List<String>)this.first;
                String item = (String)selectedItem;

                Objects.requireNonNull(activity);
                Object defaultParameters = PlaybackParameters.DEFAULT;
                // The label is split on "x" and only the text before it is parsed, so "1.5x" gives
                // parts[0] = "1.5" and speed 1.5f. A label without a leading number makes
                // parseFloat throw NumberFormatException.
                String[] parts = (String[]) StringUtils.split(speeds.get(position), new String[] { "x" }).toArray(new String[0]);
                PlaybackParameters playbackParameters = new PlaybackParameters(Float.parseFloat(parts[0]));
                activity.player.setPlaybackParameters(playbackParameters);
                return;
            }
            case 1: {
                ExoActivity activity = (ExoActivity)second;
                List<String> speeds = (List<String>)first;
                String item = (String)selectedItem;

                Objects.requireNonNull(activity);
                Object defaultParameters = PlaybackParameters.DEFAULT;
                // This parses the same way as mode 0 but uses String.split. Its regex argument "x"
                // has no special meaning, so "0.75x" still yields "0.75".
                String[] parts = speeds.get(position).split("x");
                PlaybackParameters playbackParameters = new PlaybackParameters(Float.parseFloat(parts[0]));
                activity.player.setPlaybackParameters(playbackParameters);
                return;
            }
            default: {
                List<String> labels = (List<String>)this.first;
                NewStreamingActivity activity = (NewStreamingActivity)second;

                // The label is only logged. The URL comes from customQualities at the same
                // position, so the spinner labels and that list must share order and length.
                AppUtils.log(labels.get(position));
                List<CustomQualityModel>  customQualityModelArrayList = activity.customQualities;
                // Null means the activity's late-initialised list was never set. The Kotlin helper
                // throws UninitializedPropertyAccessException, so the throw null is never reached.
                if (customQualityModelArrayList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("customQualities");
                    throw null;
                }
                activity.playVideo(customQualityModelArrayList.get(position).getUrl(), true);
                return;
            }
        }
    }

    /**
     * The raw flag set is wrapped in AnalyticsListener.Events with an empty SparseArray. Listeners
     * can test which events occurred, but this call carries no per-event EventTime.
     */
    @Override
    public void invoke(Object listenerObject, FlagSet flags) {
        DefaultAnalyticsCollector collector = (DefaultAnalyticsCollector)first;
        Player player = (Player)second;

        AnalyticsListener listener = (AnalyticsListener)listenerObject;

        listener.onEvents(player, new AnalyticsListener.Events(flags, new android.util.SparseArray<>()));
    }

    /**
     * On a PDF load error the fabs and the progress bar are hidden and the error
     * view is shown.
     */
    @Override
    public void onError(Throwable error) {
        // A null Uri would throw NullPointerException while the message is being logged, before
        // any view changes.
        PdfViewerActivity activity = (PdfViewerActivity) first;
        Uri uri = (Uri) second;
        Objects.requireNonNull(activity);
        Logger.log("Uri - %s, onError - %s", uri.toString(), error.toString());
        activity.binding.fabMain.setVisibility(View.GONE);
        activity.binding.fabOne.setVisibility(View.GONE);
        activity.binding.fabTwo.setVisibility(View.GONE);
        activity.binding.progressBar.setVisibility(View.GONE);
        activity.binding.errorArea.setVisibility(View.VISIBLE);
    }

    public ActionDispatcher(Object first, Object second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    /**
     * This assigns the same fields as the other constructor, with the arguments in a different
     * order: the list becomes first, which is where the spinner modes read it.
     */
    public ActionDispatcher(Object second, List list, int mode) {
        this.mode = mode;
        this.second = second;
        this.first = list;
    }

    /**
     * This is the body run inside the synchronization guard. The batch loaded for the transport
     * context is returned unchanged to the guard's caller.
     */
    @Override
    public Object execute() {
        EventStore eventStore = (EventStore)first;
        TransportContext transportContext = (TransportContext)second;
        return eventStore.loadBatch(transportContext);
    }

    /**
     * This runs once the deferred App Check provider resolves. Its b method receives an a_2 built
     * from the executor in first and the token change listener in second.
     */
    @Override
    public void handle(Provider provider) {
        ExecutorService executorService = (ExecutorService)first;
        TokenProvider.TokenChangeListener tokenChangeListener = (TokenProvider.TokenChangeListener) second;

        ((InteropAppCheckTokenProvider)provider.get()).b(new com.google.firebase.database.android.a_2(executorService, tokenChangeListener));
    }

    /**
     * first is an EventTime in every mode. second is read only by mode 7 (as Metadata) and mode 9
     * (as VideoSize).
     */
    @Override
    public void invoke(Object listenerObject) {
        switch (this.mode) {
            case 7:
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.first;
                Metadata metadata = (Metadata) this.second;
                ((AnalyticsListener) listenerObject).onMetadata(eventTime, metadata);
                return;
            // Modes 7 to 10 pick the listener call. Every other mode falls through to onSeekStarted().
            case 8:
                ((AnalyticsListener) listenerObject).onPlayerReleased((AnalyticsListener.EventTime) this.first);
                return;
            case 9:
                AnalyticsListener.EventTime videoEventTime = (AnalyticsListener.EventTime) this.first;
                VideoSize videoSize = (VideoSize) this.second;
                AnalyticsListener analyticsListener = (AnalyticsListener) listenerObject;
                // The new onVideoSizeChanged is delivered before the old five-argument one.
                analyticsListener.onVideoSizeChanged(videoEventTime, videoSize);
                // The older overload receives the same values unpacked from VideoSize, for example
                // 1920, 1080, 0 and 1.0f for an unrotated full-HD frame with square pixels.
                analyticsListener.onVideoSizeChanged(videoEventTime, videoSize.width, videoSize.height, videoSize.unappliedRotationDegrees, videoSize.pixelWidthHeightRatio);
                return;
            case 10:
                ((AnalyticsListener) listenerObject).onDrmSessionReleased((AnalyticsListener.EventTime) this.first);
                return;
            default:
                ((AnalyticsListener) listenerObject).onSeekStarted((AnalyticsListener.EventTime) this.first);
                return;
        }
    }
}
