package app.adapter;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.LiveVideoModel;

import java.util.Objects;

/**
 * Opens a live video's PDF in PdfViewerActivity. linkType picks which of the model's two links is
 * used.
 */
public final class PdfLinkClickListener implements View.OnClickListener {
    public final int linkType;
    public final LiveVideoModel video;
    public final TimetableAdapter.LiveViewHolder owner;

    @Override
    public final void onClick(View v) {
        Intent intent;
        switch (this.linkType) {
            // Only 0 selects the second link; every other value falls through to the first link.
            case 0:
                TimetableAdapter.LiveViewHolder liveViewHolder = this.owner;
                LiveVideoModel liveVideoModel = this.video;
                // Throws a NullPointerException before any intent is built when no holder was
                // given.
                Objects.requireNonNull(liveViewHolder);
                intent = new Intent(liveViewHolder.adapter.activity, PdfViewerActivity.class);
                // Both branches put the same three extras; only the source of the url differs.
                intent.putExtra("url", liveVideoModel.getPdfLink2());
                intent.putExtra("title", liveVideoModel.getTitle());
                intent.putExtra("save_flag", liveVideoModel.getSaveFlag());
                liveViewHolder.adapter.activity.startActivity(intent);
                return;
            default:
                TimetableAdapter.LiveViewHolder liveViewHolder2 = this.owner;
                LiveVideoModel liveVideoModel2 = this.video;
                Objects.requireNonNull(liveViewHolder2);
                intent = new Intent(liveViewHolder2.adapter.activity, PdfViewerActivity.class);
                intent.putExtra("url", liveVideoModel2.getPdfLink());
                intent.putExtra("title", liveVideoModel2.getTitle());
                intent.putExtra("save_flag", liveVideoModel2.getSaveFlag());
                liveViewHolder2.adapter.activity.startActivity(intent);
                return;
        }
    }

    public PdfLinkClickListener(TimetableAdapter.LiveViewHolder owner, LiveVideoModel video, int n) {
        this.linkType = n;
        this.owner = owner;
        this.video = video;
    }
}
