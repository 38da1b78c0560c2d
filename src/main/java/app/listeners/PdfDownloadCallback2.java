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

/**
 * Shows PDF download progress and opens the file in the PDF view when done.
 */
public final class PdfDownloadCallback2 implements DownloadCallback {
    public final VideoDownloadActivity activity;

    public PdfDownloadCallback2(VideoDownloadActivity videoDownloadActivity) {
        this.activity = videoDownloadActivity;
    }

    @Override // download.DownloadCallback
    public final void onProgress(int i, int i2) {
        ((ProgressBar) ((VideoDownloadBinding) this.activity.binding.pdfLayout).progressBar).setMax(i2);
        ((ProgressBar) ((VideoDownloadBinding) this.activity.binding.pdfLayout).progressBar).setProgress(i);
        ((TextView) ((VideoDownloadBinding) this.activity.binding.pdfLayout).progressText).setText(Math.round(((float) i / i2) * 100.0f) + " %");
    }

    @Override // download.DownloadCallback
    public final void onSuccess(String str, File file) {
        VideoDownloadActivity videoDownloadActivity = this.activity;
        PDFView.Configurator m = ((PDFView) ((VideoDownloadBinding) videoDownloadActivity.binding.pdfLayout).pdfView).fromFile(file);
        m.b = new com.google.firebase.components.a_2(videoDownloadActivity, 14);
        m.e = true;
        m.a();
    }

    @Override // download.DownloadCallback
    public final void onFailure(Exception exc) {
        // Failure only shows a toast, and the exception is not used.
        Toast.makeText(this.activity, R.string.error_loading_pdf, Toast.LENGTH_SHORT).show();
    }
}
