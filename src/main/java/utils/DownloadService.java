/*
 * Keeps one callback of four unrelated DownloadCallback types as a plain Object. It forwards
 * progress, completion and failure to that callback through instanceof checks made in the same
 * order in each method. Each download call starts a new thread that runs BackgroundTask with this
 * service. The handler is bound to the main looper, and the progress and error runnables in this
 * program call onProgress and onFailure, so runnables posted to it reach the screen on the main
 * thread.
 */
package utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.download.BackgroundTask;

import java.io.File;

/** Downloads a file into the app's files folder on a worker thread; the screen hears of it on the main thread. */
public class DownloadService {
    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set only through the four typed public constructors, so the final else in each method stands
     * for download.DownloadCallback.
     */
    private final Object callback;

    public DownloadService(Context context, app.download.DownloadCallback callback) {
        this(context, (Object) callback);
    }

    public DownloadService(Context context, app.callbacks.DownloadCallback callback) {
        this(context, (Object) callback);
    }

    public DownloadService(Context context, callbacks.DownloadCallback callback) {
        this(context, (Object) callback);
    }

    public DownloadService(Context context, download.DownloadCallback callback) {
        this(context, (Object) callback);
    }

    private DownloadService(Context context, Object callback) {
        this.context = context;
        this.callback = callback;
    }

    public void download(String url, String fileName) {
        // Each call starts its own thread; nothing here limits how many run at once.
        new Thread(new BackgroundTask(this, fileName, url, 8)).start();
    }

    public void onProgress(int downloaded, int total) {
        if (callback instanceof app.download.DownloadCallback) {
            ((app.download.DownloadCallback) callback).onDownloadProgress(downloaded, total);
        } else if (callback instanceof app.callbacks.DownloadCallback) {
            ((app.callbacks.DownloadCallback) callback).updateProgress(downloaded, total);
        } else if (callback instanceof callbacks.DownloadCallback) {
            ((callbacks.DownloadCallback) callback).onPageChanged(downloaded, total);
        } else {
            ((download.DownloadCallback) callback).onProgress(downloaded, total);
        }
    }

    /**
     * Hands the callback both the file's path and the File itself.
     */
    public void onDownloadComplete(String url, File file) {
        if (callback instanceof app.download.DownloadCallback) {
            ((app.download.DownloadCallback) callback).showPdf(file.getPath(), file);
        } else if (callback instanceof app.callbacks.DownloadCallback) {
            ((app.callbacks.DownloadCallback) callback).loadPdf(file.getPath(), file);
        } else if (callback instanceof callbacks.DownloadCallback) {
            ((callbacks.DownloadCallback) callback).onPdfDownloaded(file.getPath(), file);
        } else {
            ((download.DownloadCallback) callback).onSuccess(file.getPath(), file);
        }
    }

    public void onFailure(Exception error) {
        if (callback instanceof app.download.DownloadCallback) {
            ((app.download.DownloadCallback) callback).onFailure(error);
        } else if (callback instanceof app.callbacks.DownloadCallback) {
            ((app.callbacks.DownloadCallback) callback).onFailure(error);
        } else if (callback instanceof callbacks.DownloadCallback) {
            ((callbacks.DownloadCallback) callback).onFailure(error);
        } else {
            ((download.DownloadCallback) callback).onFailure(error);
        }
    }
}
