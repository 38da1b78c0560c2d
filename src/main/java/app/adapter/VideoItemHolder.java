/*
 * Shows upcoming live classes as rows with the title, the date and time as subtitle, and the
 * thumbnail. A tap is handed to a DispatchingClickListener built from this adapter and kind 13.
 */
package app.adapter;

import android.content.Context;
import com.tornevo.core.model.LiveVideoModel;
import app.listeners.DispatchingClickListener;
import java.util.List;

/** Upcoming live classes; a tap says the class is not live yet. */
public final class VideoItemHolder extends ListRowAdapter<LiveVideoModel> {
    public final Context context;

    public VideoItemHolder(Context context, List<LiveVideoModel> videos) {
        super(videos);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        LiveVideoModel video = items.get(position);
        // A null thumbnail hides the image, and a null date hides the subtitle.
        holder.show(video.getTitle(), video.getDateAndTime(), video.getThumbnail(), null);
        holder.itemView.setOnClickListener(new DispatchingClickListener(this, 13));
    }
}
