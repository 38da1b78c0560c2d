package app.listeners;

import android.view.View;
import com.tornevo.core.activity.StreamingActivity;

/** The player's PDF has loaded: the progress gives way to the page view. */
public final class PdfPageListener implements p9.a_2 {
    public final StreamingActivity activity;

    public PdfPageListener(StreamingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c() {
        activity.binding.pdfLayout.progressBar.setVisibility(View.GONE);
        activity.binding.pdfLayout.percentText.setVisibility(View.GONE);
        activity.binding.pdfLayout.pdfView.setVisibility(View.VISIBLE);
    }
}
