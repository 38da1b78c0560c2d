/*
 * Receives download callbacks for a lecture PDF and drives the binding's views. Progress updates
 * set the bar's maximum and value and a percentage text. A finished file is opened in the
 * binding's PDFView with a MultiActionListener built from the stored kind. A failure shows a short
 * error toast.
 */
package app.listeners;

import android.app.Activity;
import android.widget.Toast;

import java.io.File;

import app.binding.VideoDownloadBinding;
import app.download.DownloadCallback;
import com.github.barteksc.pdfviewer.PDFView;
import com.rv.manushi.study.R;

/** Shows a web player's lecture PDF below the video as it downloads; kind is the MultiActionListener case of the load. */
public final class WebPlayerPdfCallback implements DownloadCallback {
    private final Activity activity;
    private final VideoDownloadBinding pdf;
    private final int kind;

    public WebPlayerPdfCallback(Activity activity, VideoDownloadBinding pdf, int kind) {
        this.activity = activity;
        this.pdf = pdf;
        this.kind = kind;
    }

    @Override
    public void onDownloadProgress(int currentProgress, int totalSize) {
        pdf.progressBar.setMax(totalSize);
        pdf.progressBar.setProgress(currentProgress);
        // The percentage is rounded to a whole number: 37 of 150 is 24.67, shown as "25 %".
        pdf.progressText.setText(Math.round((float) currentProgress / totalSize * 100) + " %");
    }

    @Override
    public void showPdf(String filePath, File file) {
        PDFView.Configurator configurator = pdf.pdfView.fromFile(file);
        configurator.b = new MultiActionListener(activity, kind);
        configurator.a();
    }

    @Override
    public void onFailure(Exception exception) {
        Toast.makeText(activity, R.string.error_loading_pdf, Toast.LENGTH_SHORT).show();
    }
}
