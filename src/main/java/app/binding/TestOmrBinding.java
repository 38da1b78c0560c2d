/*
 * Holds the OMR screen's root, progress bar and PDF view, all passed in already found;
 * TestOmrMainBinding supplies them from its inflated layout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.github.barteksc.pdfviewer.PDFView;

/** The OMR test screen as the PDF listeners see it. */
public class TestOmrBinding {
    public final LinearLayout root;
    public final ProgressBar progressBar;
    public final PDFView pdfView;

    public TestOmrBinding(LinearLayout root, ProgressBar progressBar, PDFView pdfView) {
        this.root = root;
        this.progressBar = progressBar;
        this.pdfView = pdfView;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
