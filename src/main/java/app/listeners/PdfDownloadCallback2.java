/*
 * Receives download events for a PDF and drives the PDF panel of the video download screen.
 * Progress updates the bar and the percentage text, success loads the downloaded file into the PDF
 * view, and failure shows a toast.
 */
package app.listeners;

import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevo.core.activity.VideoDownloadActivity;
import com.github.barteksc.pdfviewer.PDFView;
import com.rv.manushi.study.R;

import app.binding.VideoDownloadBinding;
import download.DownloadCallback;

import java.io.File;

public final class PdfDownloadCallback2 implements DownloadCallback {
    public final VideoDownloadActivity activity;

    public PdfDownloadCallback2(VideoDownloadActivity videoDownloadActivity) {
        this.activity = videoDownloadActivity;
    }

    /**
     * Example: progress 25 of total 200 gives 25/200 × 100 = 12.5, which Math.round turns into 13,
     * shown as "13 %". The bar's max is set again from total on each call.
     */
    @Override // download.DownloadCallback
    public final void onProgress(int progress, int total) {
        ((ProgressBar) ((VideoDownloadBinding) this.activity.binding.pdfLayout).progressBar).setMax(total);
        ((ProgressBar) ((VideoDownloadBinding) this.activity.binding.pdfLayout).progressBar).setProgress(progress);
        ((TextView) ((VideoDownloadBinding) this.activity.binding.pdfLayout).progressText).setText(Math.round(((float) progress / total) * 100.0f) + " %");
    }

    @Override // download.DownloadCallback
    public final void onSuccess(String path, File file) {
        VideoDownloadActivity videoDownloadActivity = this.activity;
        // The view is loaded from the File argument.
        PDFView.Configurator configurator = ((PDFView) ((VideoDownloadBinding) videoDownloadActivity.binding.pdfLayout).pdfView).fromFile(file);
        configurator.b = new com.google.firebase.components.MultiCallback(videoDownloadActivity, 14);
        configurator.e = true;
        configurator.a();
    }

    /**
     * The exception is not shown. The toast text is the same for every failure, and the progress
     * views keep their last values.
     */
    @Override // download.DownloadCallback
    public final void onFailure(Exception exception) {
        Toast.makeText(this.activity, R.string.error_loading_pdf, Toast.LENGTH_SHORT).show();
    }
}
