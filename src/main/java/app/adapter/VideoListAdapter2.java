/*
 * Shows a YouTube channel's videos by title as plain rows. A tap is handed to a ClickHandler2 that
 * carries this adapter, the position and kind 15.
 */
package app.adapter;

import android.content.Context;
import app.listeners.ClickHandler2;
import com.tornevo.core.model.YoutubeChannelVideoModel;
import java.util.List;

/** Videos of a YouTube channel; a tap plays the video. */
public final class VideoListAdapter2 extends ListRowAdapter<YoutubeChannelVideoModel> {
    public final Context context;
    public final List<YoutubeChannelVideoModel> videos;

    public VideoListAdapter2(Context context, List<YoutubeChannelVideoModel> videos) {
        super(videos);
        this.context = context;
        this.videos = items;
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        // The title is read from the video's snippet model, not from the video itself.
        holder.show(videos.get(position).getYoutubeChannelVideoSnippetModel().getTitle(), null, null, null);
        holder.itemView.setOnClickListener(new ClickHandler2(this, position, 15));
    }
}
