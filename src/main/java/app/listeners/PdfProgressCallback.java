/*
 * Relays a file download's progress, completion and failure to StreamingActivity. Progress fills
 * the PDF layout's bar and percent label. A finished file is opened in the PDFView with a
 * PdfPageListener attached, and a failure shows an error toast.
 */
package app.listeners;

import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.callbacks.DownloadCallback;
import com.tornevo.core.activity.StreamingActivity;
import com.github.barteksc.pdfviewer.PDFView;
import com.rv.manushi.study.R;

import java.io.File;

public final class PdfProgressCallback implements DownloadCallback {
    public final StreamingActivity activity;

    public PdfProgressCallback(StreamingActivity streamingActivity) {
        this.activity = streamingActivity;
    }

    /**
     * progress is the amount done and total the whole. The label rounds to a whole percent, e.g. 37 of 200
     * gives 18.5, shown as 19 %.
     */
    @Override // DownloadCallback
    public void updateProgress(int progress, int total) {
        ((ProgressBar) this.activity.binding.pdfLayout.progressBar).setMax(total);
        ((ProgressBar) this.activity.binding.pdfLayout.progressBar).setProgress(progress);
        ((TextView) this.activity.binding.pdfLayout.percentText).setText(Math.round((((float) progress) / ((float) total)) * 100.0f) + " %");
    }

    @Override // DownloadCallback
    public void loadPdf(String path, File file) {
        StreamingActivity streamingActivity = this.activity;
        // fromFile starts a configurator for the downloaded file; a PdfPageListener bound to the
        // activity is assigned before a() is called on it.
        PDFView.Configurator configurator = ((PDFView) streamingActivity.binding.pdfLayout.pdfView).fromFile(file);
        configurator.b = new PdfPageListener(streamingActivity);
        configurator.e = true;
        configurator.a();
    }

    @Override // DownloadCallback
    public void onFailure(Exception exception) {
        // Only a toast; the progress bar keeps its last value.
        Toast.makeText(this.activity, R.string.error_loading_pdf, Toast.LENGTH_SHORT).show();
    }
}
