/*
 * Receives the outcome of a PDF download for the OMR test screen. A finished file is loaded into
 * the screen's PDF view with two handlers attached. A failure hides the progress bar and shows an
 * error toast. Both paths need the activity's binding to be set; otherwise they throw the Kotlin
 * uninitialized-property exception.
 */
package app.listeners;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.tornevo.core.activity.TestOmrMainActivity;
import com.github.barteksc.pdfviewer.PDFView;
import com.rv.manushi.study.R;

import app.binding.TestOmrBinding;
import callbacks.DownloadCallback;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class PdfLoadListener implements DownloadCallback{
    public final TestOmrMainActivity activity;

    @Override
    public void onPageChanged(int progress, int total) {
    }

    public PdfLoadListener(TestOmrMainActivity testOmrMainActivity) {
        this.activity = testOmrMainActivity;
    }

    @Override
    public void onPdfDownloaded(String path, File file) {
        TestOmrBinding binding = this.activity.binding;
        if (binding != null) {
            PDFView.Configurator configurator = ((PDFView) binding.pdfView).fromFile(file);
            // Fields b and c receive handlers built from the activity with action 11. Both are set
            // before the configurator's a() call, which uses them.
            configurator.b = new com.google.firebase.components.MultiCallback(this.activity, 11);
            final TestOmrMainActivity testOmrMainActivity = this.activity;
            configurator.c = new MultiActionListener(testOmrMainActivity, 11);
            configurator.a();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        // Unreachable, because the call above always throws; it only marks this path as ending.
        throw null;
    }

    @Override
    public void onFailure(Exception e) {
        TestOmrBinding binding = this.activity.binding;
        if (binding != null) {
            ((ProgressBar) binding.progressBar).setVisibility(View.GONE);
            Toast.makeText(this.activity, R.string.error_loading_pdf, Toast.LENGTH_SHORT).show();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
