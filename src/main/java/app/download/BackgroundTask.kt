/*
 * Runs one background job chosen by an integer action, using three untyped values given when the
 * task is created. run() switches on the action and casts the values to the types that branch
 * expects, so a wrong mix of values and action fails at run time. Actions 1 to 3 and 5 to 7 open
 * an instrumented connection on the current thread, read the content length and hand it to a
 * runnable on the activity's UI thread. Action 8 downloads a file into the service's files
 * directory and reports progress, completion or failure through the service's handler. The
 * remaining branches forward their values to listener, task, gauge and metric-transport calls.
 */
package app.download

import androidx.emoji2.text.PostedTask
import com.tornevo.core.activity.CoreYoutubePlayer2Activity
import com.tornevo.core.activity.NewStreamingActivity
import com.tornevo.core.activity.PlayerRecordYoutube2Activity
import com.tornevo.core.activity.StreamingActivity
import com.tornevo.core.activity.VideoDownloadActivity
import com.tornevo.core.activity.WebViewPlayerActivity
import com.tornevo.core.activity.WebViewPlayerActivityNew
import com.tornevo.core.model.QualityModel
import com.tornevo.core.model.VideoDownloadQuality
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.internal.common.e_2
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.firebase.perf.session.gauges.GaugeManager
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.perf.v1.TraceMetric
import com.google.gson.Gson
import handlers.DownloadErrorRunnable
import app.listeners.DownloadLabelRunnable
import app.listeners.DownloadSizeUpdater
import app.listeners.HostActivity
import sd.`h_2$a_2$a`
import retrofit2.Callback
import text.StringUtils
import updaters.ContentLengthUpdater
import app.utils.AppUtils
import utils.DownloadProgressRunnable
import utils.DownloadService
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.util.concurrent.Callable
import java.util.concurrent.Executor

/**
 * Runs one of several background actions, selected by [action], on the three values it was created with.
 */
class BackgroundTask(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val action: Int
) : Runnable {

    /**
     * Lets callers pass the URL before the host, but stores them as first = host and second = URL,
     * the order that actions 1 to 7 cast them in. Only the arguments are reordered, so the action
     * still has to match the host's real activity class.
     */
    constructor(url: String?, host: HostActivity?, quality: VideoDownloadQuality?, action: Int) :
        this(host, url, quality, action)

    /**
     * No branch moves its network work to another thread, so run() must run off the main thread
     * for the connecting actions, since Android rejects network calls there. The casts come before
     * each try block, so a null or mismatched value throws before any connection is opened.
     */
    override fun run() {
        when (this.action) {
            0 -> {
                val sqlExecutor = this.first as SqlExecutor
                // Only invokes the executor's callback; this branch does no other work.
                sqlExecutor.callback.onQuery()
            }
            1 -> {
                val coreActivity = this.first as CoreYoutubePlayer2Activity
                val url = this.second as String
                val downloadQuality = this.third as VideoDownloadQuality
                try {
                    val openConnection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as URLConnection
                    // connect() makes the request so its headers can be read. An unreachable host
                    // or bad URL throws IOException, which is only printed, so no label update is
                    // posted.
                    openConnection.connect()
                    // getContentLength returns -1 when the server sends no length or the length is
                    // above Int.MAX_VALUE, and that -1 is passed on unchanged.
                    val totalFileSize = openConnection.contentLength
                    // The label runnable goes through runOnUiThread because views may only be
                    // touched on the activity's main thread.
                    coreActivity.runOnUiThread(DownloadLabelRunnable(coreActivity, totalFileSize, downloadQuality))
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            2 -> {
                val newStreamingActivity = this.first as NewStreamingActivity
                val url = this.second as String
                val videoDownloadQuality = this.third as VideoDownloadQuality
                try {
                    val type = NewStreamingActivity.QualityTypeToken().type
                    // The saved quality is parsed and stored on the activity before the size is
                    // fetched, because the size adjustment below reads it.
                    newStreamingActivity.currentQuality = Gson().fromJson<QualityModel>(
                        newStreamingActivity.preferences.getString("CURRENT_QUALITY", ""),
                        type
                    )
                    // The entry is overwritten right after being read, so each saved quality is
                    // used by only one run of this action.
                    newStreamingActivity.preferences.edit().putString("CURRENT_QUALITY", "").apply()
                    val requestUrl = URL(url)
                    wd.DebugLog.debug("url : %s", url)
                    val openConnection = FirebasePerfUrlConnection.instrument(requestUrl.openConnection()) as URLConnection
                    openConnection.connect()
                    // The length is widened to Long before the additions, so sums above
                    // Int.MAX_VALUE (2,147,483,647) do not wrap.
                    var totalFileSize = openConnection.contentLength.toLong()
                    val currentQuality = newStreamingActivity.currentQuality
                    if (currentQuality != null) {
                        // "720" is tested before "1080", so a quality string that contains both
                        // gets the 100 MB addition. For example, a length of 50,000,000 with
                        // quality "720p" becomes 50,000,000 plus AppUtils.parseSize("100 MB").
                        // With "480p", or a null quality, the raw length is used as it is.
                        if (StringUtils.contains(currentQuality.quality, "720", false)) {
                            totalFileSize += AppUtils.parseSize("100 MB")
                        } else if (StringUtils.contains(newStreamingActivity.currentQuality!!.quality, "1080", false)) {
                            totalFileSize += AppUtils.parseSize("150 MB")
                        }
                    }
                    newStreamingActivity.runOnUiThread(
                        DownloadSizeUpdater(
                            totalFileSize,
                            videoDownloadQuality,
                            newStreamingActivity
                        )
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            3 -> {
                val url = this.second as String
                val playerRecordYoutube2Activity = this.first as PlayerRecordYoutube2Activity
                val downloadQuality = this.third as VideoDownloadQuality
                try {
                    val openConnection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as URLConnection
                    openConnection.connect()
                    // This is the same lookup as action 1, but the length comes first and a
                    // trailing 1 is passed to this DownloadLabelRunnable constructor. There is no
                    // Long widening and no quality adjustment.
                    playerRecordYoutube2Activity.runOnUiThread(
                        DownloadLabelRunnable(
                            openConnection.contentLength,
                            downloadQuality,
                            playerRecordYoutube2Activity,
                            1
                        )
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            4 -> {
                // All the work happens inside StreamingActivity.fetchDownloadSize. Nothing is
                // caught here, so anything it throws leaves run().
                StreamingActivity.fetchDownloadSize(
                    this.first as StreamingActivity,
                    this.second as String,
                    this.third as VideoDownloadQuality
                )
            }
            5 -> {
                val videoDownloadActivity = this.first as VideoDownloadActivity
                val url = this.second as String?
                val downloadQuality = this.third as VideoDownloadQuality
                try {
                    val openConnection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as URLConnection
                    openConnection.connect()
                    // Action 5 reports through ContentLengthUpdater instead of a label runnable,
                    // passing 2 as given.
                    videoDownloadActivity.runOnUiThread(
                        ContentLengthUpdater(
                            videoDownloadActivity,
                            openConnection.contentLength,
                            downloadQuality,
                            2
                        )
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            6 -> {
                val url = this.second as String?
                val webViewPlayerActivity = this.first as WebViewPlayerActivity
                val downloadQuality = this.third as VideoDownloadQuality
                try {
                    // The URL is logged before connecting, so it appears in the log even when
                    // connecting fails.
                    wd.DebugLog.debug("Url :$url")
                    val openConnection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as URLConnection
                    openConnection.connect()
                    webViewPlayerActivity.runOnUiThread(
                        DownloadLabelRunnable(
                            openConnection.contentLength,
                            downloadQuality,
                            webViewPlayerActivity,
                            2
                        )
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            7 -> {
                val url = this.second as String?
                val webViewPlayerActivityNew = this.first as WebViewPlayerActivityNew
                val downloadQuality = this.third as VideoDownloadQuality
                try {
                    wd.DebugLog.debug("Url :$url")
                    val openConnection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as URLConnection
                    openConnection.connect()
                    // This mirrors action 6 and differs only in the activity class and the
                    // trailing 3.
                    webViewPlayerActivityNew.runOnUiThread(
                        DownloadLabelRunnable(
                            openConnection.contentLength,
                            downloadQuality,
                            webViewPlayerActivityNew,
                            3
                        )
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            8 -> {
                // Saves the file into the app's files directory unless it is already there,
                // posting progress roughly every 150 KB read
                val downloadService = this.first as DownloadService
                val customName = this.second as String
                val url = this.third as String
                // Both are declared outside the try so the finally block can release whichever one
                // was created.
                var fileOutputStream: FileOutputStream? = null
                var connection: HttpURLConnection? = null
                try {
                    val file = File(downloadService.context.filesDir, customName)
                    // A file already on disk is reported with the same PostedTask as a finished
                    // download. The return still runs the finally block, where both variables are
                    // still null.
                    if (file.exists()) {
                        val handler = downloadService.handler
                        handler?.post(PostedTask(downloadService, url, file, 2))
                        return
                    }
                    file.delete()
                    fileOutputStream = FileOutputStream(file)
                    connection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection
                    // For an HttpURLConnection, reading the content length sends the request. A -1
                    // for an unknown length is passed unchanged to every progress post.
                    val contentLength = connection.contentLength
                    val buffer = ByteArray(1024)
                    val bufferedInputStream = BufferedInputStream(connection.inputStream)
                    var totalRead = 0
                    var bytesSincePost = 0
                    while (true) {
                        val read = bufferedInputStream.read(buffer)
                        // read(buffer) blocks until at least one byte arrives or returns -1 at end
                        // of stream, so any value of zero or below ends the loop.
                        if (read <= 0) {
                            break
                        }
                        fileOutputStream.write(buffer, 0, read)
                        totalRead += read
                        bytesSincePost += read
                        // 153600 is 150 * 1024 bytes. totalRead counts all bytes read and
                        // bytesSincePost counts bytes since the last post, so progress is posted
                        // about every 150 KB. For example, after 1 MB is read, about six posts
                        // have been made.
                        if (bytesSincePost > 153600) {
                            val handler = downloadService.handler
                            // If the service has no handler, the progress post is skipped and the
                            // download carries on.
                            handler?.post(DownloadProgressRunnable(downloadService, totalRead, contentLength, 0))
                            bytesSincePost = 0
                        }
                    }
                    val handler2 = downloadService.handler
                    // Completion is posted only when the loop ends at end of stream, never after
                    // an exception.
                    handler2?.post(PostedTask(downloadService, url, file, 2))
                    connection.disconnect()
                    fileOutputStream.close()
                } catch (e: IOException) {
                    // Only IOException is reported to the service. Other exceptions escape run(),
                    // and the finally block still closes the stream. The partial file is deleted,
                    // so that the next download of the name fetches it again.
                    File(downloadService.context.filesDir, customName).delete()
                    val handler3 = downloadService.handler
                    handler3?.post(DownloadErrorRunnable(downloadService, e, 9))
                } finally {
                    // A failed read leaves the connection open until it is let go here.
                    connection?.disconnect()
                    if (fileOutputStream != null) {
                        try {
                            // A failed close is only printed, so it does not replace the outcome
                            // already posted.
                            fileOutputStream.close()
                        } catch (closeError: IOException) {
                            closeError.printStackTrace()
                        }
                    }
                }
            }
            9 -> {
                val dispatcher = this.first as VideoRendererEventListener.EventDispatcher
                val format = this.second as Format
                val videoDecoderReuseEvaluation = this.third as DecoderReuseEvaluation
                // Forwards the new input format and its decoder reuse evaluation to the video
                // event dispatcher.
                dispatcher.inputFormatChanged(format, videoDecoderReuseEvaluation)
            }
            10 -> {
                val callable = this.first as Callable<*>
                val executor = this.second as Executor
                val taskCompletionSource = this.third as TaskCompletionSource<Any?>
                // callable.call() runs on this thread, and its result must be a Task. continueWith
                // then attaches e_2, built from the completion source, on the given executor. Any
                // Exception from the call, the cast or continueWith is set on the source instead
                // of leaving run(), so code waiting on the source's task sees the failure.
                try {
                    (callable.call() as Task<Any?>).continueWith(executor, e_2(taskCompletionSource, 0))
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }
            }
            11 -> {
                val gaugeManager = this.first as GaugeManager
                val sessionId = this.second as String
                val applicationProcessState = this.third as ApplicationProcessState
                // Passes the manager, session id and process state to GaugeManager.d without any
                // other work.
                GaugeManager.d(gaugeManager, sessionId, applicationProcessState)
            }
            12 -> {
                val transportManager = this.first as TransportManager
                val traceMetric = this.second as TraceMetric
                val applicationProcessState = this.third as ApplicationProcessState
                // Actions 12 to 14 share the same steps: a new builder, s(), one PerfMetric static
                // call with the builder's b and the metric, then transportManager.e with the
                // process state. They differ only in the metric type and the static call used.
                val metricBuilder = PerfMetric.X()
                metricBuilder.s()
                PerfMetric.T(metricBuilder.b, traceMetric)
                transportManager.e(metricBuilder, applicationProcessState)
            }
            13 -> {
                val transportManager = this.first as TransportManager
                val networkRequestMetric = this.second as NetworkRequestMetric
                val applicationProcessState = this.third as ApplicationProcessState
                val metricBuilder = PerfMetric.X()
                metricBuilder.s()
                // Here the network request metric goes to PerfMetric.U, where action 12 used T.
                PerfMetric.U(metricBuilder.b, networkRequestMetric)
                transportManager.e(metricBuilder, applicationProcessState)
            }
            14 -> {
                val transportManager = this.first as TransportManager
                val gaugeMetric = this.second as GaugeMetric
                val applicationProcessState = this.third as ApplicationProcessState
                val metricBuilder = PerfMetric.X()
                metricBuilder.s()
                // Here the gauge metric goes to PerfMetric.S.
                PerfMetric.S(metricBuilder.b, gaugeMetric)
                transportManager.e(metricBuilder, applicationProcessState)
            }
            else -> {
                // Any action outside 0 to 14, including negative values, lands here, so a wrong
                // action number fails at these casts.
                val callbackWrapper = this.first as `h_2$a_2$a`
                val failureCallback = this.second as Callback<Any?>
                val throwable = this.third as Throwable
                // The first argument is the wrapper's this$0 field, not the wrapper itself.
                failureCallback.onFailure(callbackWrapper.`this$0`, throwable)
            }
        }
    }
}
