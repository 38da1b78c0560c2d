/*
 * On a tap, starts ExoLiveActivity with the video under the liveModel key. The activity that
 * starts it is the timetable adapter's, reached through the holder.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.model.LiveVideoModel;

/** Joins a live class from its timetable row. */
public final class LiveClickListener implements View.OnClickListener {
    public final TimetableAdapter.LiveViewHolder holder;
    public final LiveVideoModel video;
    public final int kind;

    /**
     * holder must already belong to an adapter, because onClick reaches the activity through
     * holder.adapter.
     */
    public LiveClickListener(TimetableAdapter.LiveViewHolder holder, LiveVideoModel video, int kind) {
        this.holder = holder;
        this.video = video;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(holder.adapter.activity, ExoLiveActivity.class);
        intent.putExtra("liveModel", video);
        holder.adapter.activity.startActivity(intent);
    }
}
