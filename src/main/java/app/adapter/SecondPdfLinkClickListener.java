/*
 * Opens one of a live class's PDFs in PdfViewerActivity, using the holder's adapter's activity to
 * start it. The kind chooses the link: 0 uses getPdfLink and any other value uses getPdfLink2. The
 * title and save flag are sent along as extras.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.LiveVideoModel;

/** Opens a live class's PDF: 0 its first link, any other kind its second. */
public final class SecondPdfLinkClickListener implements View.OnClickListener {
    public final TimetableAdapter.LiveViewHolder holder;
    public final LiveVideoModel video;
    public final int kind;

    public SecondPdfLinkClickListener(TimetableAdapter.LiveViewHolder holder, LiveVideoModel video, int kind) {
        this.holder = holder;
        this.video = video;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(holder.adapter.activity, PdfViewerActivity.class);
        // For example, kind 1 sends getPdfLink2 as "url".
        intent.putExtra("url", kind == 0 ? video.getPdfLink() : video.getPdfLink2());
        intent.putExtra("title", video.getTitle());
        // The save flag is passed through unchanged for the viewer to read.
        intent.putExtra("save_flag", video.getSaveFlag());
        holder.adapter.activity.startActivity(intent);
    }
}
