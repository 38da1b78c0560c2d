/*
 * Runs one of several deferred jobs picked by kind, with its four inputs held in untyped fields.
 * Kind 0 is built by M3u8FetchCallback and posted to the UI thread. It reads a key URI from the
 * API's JSON reply, rewrites every AES-128 key line of a playlist to use that URI, and writes the
 * result to the download id plus .m3u8 in the given directory. It then loads the web player page
 * and calls VideoJsPlayer.afterPlayerLoad. Kind 1 forwards a transport event to a scheduler, kind
 * 2 hands a launch to a TWA fallback strategy, and any other kind notifies download listeners. Any
 * throwable leaving run() is rethrown as is.
 */
package app.listeners;

import android.webkit.WebView;

import androidx.browser.trusted.TrustedWebActivityIntentBuilder;

import app.downloads.DownloadManager2;
import app.downloads.listeners.DownloadEvent;
import app.downloads.listeners.DownloadListener2;
import app.downloads.model.DownloadReason;
import app.scheduling.ScheduleEventTask;
import com.tornevo.core.activity.VideoJsPlayer;
import com.tornevo.core.model.NewDownloadModel;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.exoplayer2.util.Log;
import com.google.androidbrowserhelper.trusted.TwaLauncher;
import com.google.gson.JsonObject;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;
import app.listeners.MatcherMatchResult;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class BackgroundTask implements Runnable {
    // Selects which deferred task this runnable performs.
    public final int kind;
    /**
     * Inputs for the task; their types depend on kind and each case casts them back, so an object
     * of the wrong type throws ClassCastException as soon as run() enters that case.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Callers must order the arguments to match the casts of the chosen case in run(); 0, 1 and 2
     * have their own cases and every other value goes to the listener broadcast.
     */
    public BackgroundTask(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Builds a kind 0 task, but not in parameter order: the playlist text goes into second and the
     * player into third, matching the casts in case 0.
     */
    public BackgroundTask(String directory, VideoJsPlayer player, JsonObject jsonObject, String m3u8Content) {
        this.kind = 0;
        this.first = directory;
        this.third = player;
        this.fourth = jsonObject;
        this.second = m3u8Content;
    }

    @Override
    public void run() {
        try {
            switch (kind) {
                case 0: {
                    String directory = (String) first;
                    VideoJsPlayer player = (VideoJsPlayer) third;
                    JsonObject jsonObject = (JsonObject) fourth;
                    String m3u8Content = (String) second;
                    // Throws before any file or view work if the player or the playlist text is
                    // null; the next check does the same for a missing download model.
                    Intrinsics.checkNotNullParameter(player, "this$0");
                    Intrinsics.checkNotNullParameter(m3u8Content, "$m3u8File1");
                    NewDownloadModel downloadModel = player.downloadModel;
                    Intrinsics.checkNotNull(downloadModel);
                    // Naming the file after the download id means a second run for the same
                    // download overwrites the earlier file, since FileWriter truncates.
                    String fileName = downloadModel.getId() + ".m3u8";
                    File file = new File(directory, fileName);
                    String json = String.valueOf(jsonObject);
                    // The Gson reply is turned into text and parsed again with org.json; getString
                    // throws JSONException when data is missing, and run() rethrows it.
                    String keyUri = new JSONObject(json).getString("data");
                    // Points every AES-128 key entry of the playlist at the URI returned by the API.
                    Pattern pattern = Pattern.compile("#EXT-X-KEY:METHOD=AES-128,URI=\"([^\"]+)\",");
                    Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                    UriRewriter rewriter = new UriRewriter(keyUri);
                    Matcher matcher = pattern.matcher(m3u8Content);
                    Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
                    MatchResult match;
                    // find(0) looks for the first key line; with none, match stays null and the
                    // playlist is written unchanged.
                    if (!matcher.find(0)) {
                        match = null;
                    } else {
                        match = new MatcherMatchResult(matcher, m3u8Content);
                    }
                    String rewritten;
                    if (match != null) {
                        // Copies the text between matches as is and puts the rewriter's output in
                        // place of each match. Example: text of length 100 with one match spanning
                        // 10 to 39 appends chars 0 to 9 and the rewritten match, sets index to 40,
                        // finds no next match, then appends 40 to 99.
                        int index = 0;
                        int length = m3u8Content.length();
                        StringBuilder builder = new StringBuilder(length);
                        do {
                            builder.append(m3u8Content, index, match.getRange().getStart().intValue());
                            builder.append((CharSequence) rewriter.invoke(match));
                            index = match.getRange().getEndInclusive().intValue() + 1;
                            match = match.next();
                        } while (index < length && match != null);
                        // Adds the tail after the last match; skipped when that match ends the
                        // text.
                        if (index < length) {
                            builder.append(m3u8Content, index, length);
                        }
                        rewritten = builder.toString();
                        Intrinsics.checkNotNullExpressionValue(rewritten, "toString(...)");
                    } else {
                        rewritten = m3u8Content.toString();
                    }
                    Writer writer;
                    // If the file can't be opened, the error is logged and the player page is not
                    // loaded.
                    try {
                        writer = new FileWriter(file);
                    } catch (IOException e) {
                        Log.d("File", "Error writing M3U8 file", e);
                        return;
                    }
                    // The text is written before the player page loads, and the writer is closed
                    // only after afterPlayerLoad returns.
                    try {
                        writer.write(rewritten);
                        WebView webView = (WebView) player.getBinding().webView;
                        Intrinsics.checkNotNull(webView);
                        webView.loadUrl("https://player.example/app-player?isMobile=true");
                        VideoJsPlayer.afterPlayerLoad(player);
                    } catch (Throwable error) {
                        // On any failure the writer is closed first, with close errors added as
                        // suppressed; an IOException is then logged and the task ends, while other
                        // throwables reach the outer handler of run().
                        try {
                            CloseableKt.closeFinally(writer, error);
                            throw error;
                        } catch (IOException e) {
                            Log.d("File", "Error writing M3U8 file", e);
                            return;
                        }
                    }
                    try {
                        // closeFinally declares no checked exceptions; this keeps the IOException handler valid.
                        if (false) {
                            throw (IOException) null;
                        }
                        // Normal path: with no cause, closeFinally closes the writer, and a
                        // failure while closing is logged below.
                        CloseableKt.closeFinally(writer, null);
                        return;
                    } catch (IOException e) {
                        Log.d("File", "Error writing M3U8 file", e);
                    }
                    return;
                }
                case 1: {
                    // Expects scheduler, transport context, callback and event in that order; the
                    // call passes them as context, event, callback.
                    DefaultScheduler scheduler = (DefaultScheduler) first;
                    TransportContext transportContext = (TransportContext) second;
                    TransportScheduleCallback callback = (TransportScheduleCallback) third;
                    EventInternal event = (EventInternal) fourth;
                    Objects.requireNonNull(scheduler);
                    // The scheduler's backend registry and executor are private to the library, so
                    // the event goes through its public schedule(), which does the same steps.
                    scheduler.schedule(transportContext, event, callback);
                    return;
                }
                case 2: {
                    TwaLauncher launcher = (TwaLauncher) first;
                    TwaLauncher.FallbackStrategy strategy = (TwaLauncher.FallbackStrategy) second;
                    TrustedWebActivityIntentBuilder builder = (TrustedWebActivityIntentBuilder) third;
                    Runnable completion = (Runnable) fourth;
                    // Only forwards: the strategy receives two of the launcher's fields together
                    // with the intent builder and the completion runnable.
                    strategy.a(launcher.a, builder, launcher.b, completion);
                    return;
                }
                default: {
                    // Every kind other than 0, 1 or 2 lands here; downloads and reason are only
                    // null-checked and not passed on, and event only decides whether notifyEvent
                    // follows notifyChange.
                    DownloadManager2 manager = (DownloadManager2) first;
                    List downloads = (List) second;
                    DownloadReason reason = (DownloadReason) third;
                    DownloadEvent event = (DownloadEvent) fourth;
                    Intrinsics.checkNotNullParameter(manager, "this$0");
                    Intrinsics.checkNotNullParameter(downloads, "$downloads");
                    Intrinsics.checkNotNullParameter(reason, "$reason");
                    // Listeners are called on this thread while the set's lock is held, in
                    // insertion order, so code that also locks the set waits until all are
                    // notified.
                    synchronized (manager.listeners) {
                        for (DownloadListener2 listener : (LinkedHashSet<DownloadListener2>) manager.listeners) {
                            listener.notifyChange();
                            if (event != null) {
                                listener.notifyEvent();
                            }
                        }
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Runtime exceptions and errors pass through unchanged too; only the compiler's view
            // of the checked type differs.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions from run() without wrapping them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so the throwable leaves unchanged; T is inferred
        // as RuntimeException at the call site, so run() needs no throws clause.
        throw (T) thrown;
    }
}
