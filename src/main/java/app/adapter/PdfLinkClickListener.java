/*
 * Opens a PDF from a timetable row in PdfViewerActivity, started from the activity of the holder's
 * adapter. linkType picks the URL: 0 uses getPdfLink2, and any other value uses getPdfLink; both
 * routes send the title and save flag too.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.LiveVideoModel;

import java.util.Objects;

public final class PdfLinkClickListener implements View.OnClickListener {
    public final int linkType;
    public final LiveVideoModel video;
    public final TimetableAdapter.LiveViewHolder holder;

    @Override
    public final void onClick(View v) {
        Intent intent;
        switch (this.linkType) {
            case 0:
                // Fails with NullPointerException before the intent is built if no holder was
                // given.
                Objects.requireNonNull(holder);
                intent = new Intent(holder.adapter.activity, PdfViewerActivity.class);
                intent.putExtra("url", video.getPdfLink2());
                intent.putExtra("title", video.getTitle());
                intent.putExtra("save_flag", video.getSaveFlag());
                holder.adapter.activity.startActivity(intent);
                return;
            default:
                Objects.requireNonNull(holder);
                intent = new Intent(holder.adapter.activity, PdfViewerActivity.class);
                intent.putExtra("url", video.getPdfLink());
                intent.putExtra("title", video.getTitle());
                intent.putExtra("save_flag", video.getSaveFlag());
                holder.adapter.activity.startActivity(intent);
                return;
        }
    }

    /**
     * The video's links are read at click time from the captured model, not at construction.
     */
    public PdfLinkClickListener(TimetableAdapter.LiveViewHolder holder, LiveVideoModel video, int linkType) {
        this.linkType = linkType;
        this.holder = holder;
        this.video = video;
    }
}
