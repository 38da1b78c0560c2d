/*
 * Shows YouTube videos by title as plain rows. A tap is handed to a ClickHandler2 that carries
 * this adapter, the position and kind 3. The Intent for YoutubePlayerActivity is built once, in
 * the constructor.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import app.listeners.ClickHandler2;
import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.LinkModel;
import java.util.List;

/** YouTube videos by link; a tap plays the video. */
public final class VideoListAdapter extends ListRowAdapter<LinkModel> {
    public final Context context;
    public final List<LinkModel> videos;
    public final Intent intent;

    public VideoListAdapter(Context context, List<LinkModel> videos) {
        super(videos);
        this.context = context;
        this.videos = items;
        // A single Intent is created for the adapter's lifetime and targets YoutubePlayerActivity
        // in the given context.
        this.intent = new Intent(context, YoutubePlayerActivity.class);
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        holder.show(videos.get(position).getTitle(), null, null, null);
        // The position is captured at bind, and rebinding replaces the handler.
        holder.itemView.setOnClickListener(new ClickHandler2(this, position, 3));
    }
}
