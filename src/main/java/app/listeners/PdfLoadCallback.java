/*
 * Receives download events for NewStreamingActivity's PDF view. Progress updates set the bar's
 * maximum and value and show a rounded percentage. A finished download loads the file into the
 * PDFView with a MultiActionListener of kind 6. Any failure shows a toast. Every view access needs
 * the activity's binding to be initialized.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.binding.StreamingBinding;
import app.binding.VideoDownloadBinding;
import com.tornevo.core.activity.NewStreamingActivity;
import com.github.barteksc.pdfviewer.PDFView;
import com.rv.manushi.study.R;

import java.io.File;

import app.download.DownloadCallback;

public final class PdfLoadCallback implements DownloadCallback {
    public final NewStreamingActivity activity;

    public PdfLoadCallback(NewStreamingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadProgress(int currentProgress, int totalSize) {
        StreamingBinding binding = activity.binding;
        // A null binding raises Kotlin's UninitializedPropertyAccessException.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ProgressBar) ((VideoDownloadBinding) binding.downloadBinding).progressBar).setMax(totalSize);
        StreamingBinding binding2 = activity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ProgressBar) ((VideoDownloadBinding) binding2.downloadBinding).progressBar).setProgress(currentProgress);
        // Computed in float and then rounded, so 3 of 8 gives 37.5 and then 38. With 0 of 0, the
        // NaN rounds to 0.
        int percent = Math.round(((float) currentProgress / (float) totalSize) * 100);
        StreamingBinding binding3 = activity.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) ((VideoDownloadBinding) binding3.downloadBinding).progressText).setText(percent + " %");
    }

    @Override
    public final void showPdf(String filePath, File file) {
        NewStreamingActivity streamingActivity = activity;
        StreamingBinding binding = streamingActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The view is loaded from the File argument.
        PDFView.Configurator configurator = ((PDFView) ((VideoDownloadBinding) binding.downloadBinding).pdfView).fromFile(file);
        configurator.b = new MultiActionListener(streamingActivity, 6);
        configurator.e = true;
        configurator.a();
    }

    @Override
    public final void onFailure(Exception exception) {
        // Every exception gets the same toast; the exception's details are not shown.
        Toast.makeText(activity, R.string.error_loading_pdf, Toast.LENGTH_SHORT).show();
    }
}
