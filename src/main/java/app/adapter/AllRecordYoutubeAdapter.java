/*
 * Lists recorded classes. A row whose file link ends in ".pdf", in any case, becomes a PDF row,
 * and every other row becomes a video row. Video rows send the action view to
 * YoutubeClassClickListener and the row itself to ViewClickHandler; PDF rows go to ClickHandler
 * with kind 99. onItemClick runs VideoRecordClickListener at once, and openRecord starts the
 * YouTube player with the class's link, title and chat status. The constructor also creates the
 * Dialog kept in DialogAdapter's dialog field.
 */
package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import app.listeners.ClickHandler;
import app.listeners.ViewClickHandler;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import java.util.List;

/** Recorded YouTube classes; a tap picks the player through VideoRecordClickListener. */
public final class AllRecordYoutubeAdapter extends DialogAdapter {
    public final Activity activity;
    public final Context context;
    public final List<AllRecordYoutubeClassModel> items;
    public final boolean isYoutube;
    /**
     * Stored for callers; no row wiring in this file calls it.
     */
    public final ItemListener listener;

    public interface ItemListener {
        void onVideoClick(AllRecordYoutubeClassModel model);

        void onStreamRequested(AllRecordModel model);
    }

    /** Hands the adapter to the row's VideoRecordClickListener. */
    public static final class ItemClickListener {
        public final AllRecordYoutubeAdapter adapter;

        public ItemClickListener(AllRecordYoutubeAdapter adapter) {
            this.adapter = adapter;
        }
    }

    public final class YoutubeViewHolder extends DialogAdapter.ViewHolder {
        public final AllRecordYoutubeAdapter adapter = AllRecordYoutubeAdapter.this;

        public YoutubeViewHolder(ViewGroup parent) {
            super(parent);
        }
    }

    /** A PDF row of the list: a tap opens the PDF. */
    public final class AllRecordPdfHolder extends RowViewHolder {
        public final AllRecordYoutubeAdapter adapter = AllRecordYoutubeAdapter.this;

        public AllRecordPdfHolder(ViewGroup parent) {
            super(parent);
        }
    }

    public AllRecordYoutubeAdapter(Activity activity, List<AllRecordYoutubeClassModel> items, boolean isYoutube, ItemListener listener) {
        this.activity = activity;
        this.context = activity;
        this.items = items;
        this.isYoutube = isYoutube;
        this.listener = listener;
        this.dialog = new Dialog(activity);
    }

    /** A row tap: route by link kind. */
    public static void onItemClick(AllRecordYoutubeAdapter adapter, AllRecordYoutubeClassModel model) {
        // Passes null as the view because the listener runs right away instead of waiting for a
        // tap.
        new VideoRecordClickListener(new ItemClickListener(adapter), model, 0).onClick(null);
    }

    /** Plays the class in the first YouTube player. */
    public static void openRecord(AllRecordYoutubeAdapter adapter, AllRecordYoutubeClassModel model) {
        Intent intent = new Intent(adapter.activity, YoutubePlayerActivity.class);
        intent.putExtra("videoId", model.getFile_link());
        intent.putExtra("title", model.getTitle());
        // is_notification is always false for starts from this list.
        intent.putExtra("is_notification", false);
        intent.putExtra("chat_status", model.getChatStatus());
        adapter.activity.startActivity(intent);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: "Notes.PDF" lowercases to "notes.pdf" and gives type 1; a null link or a plain
        // video id gives type 0.
        String link = items.get(position).getFile_link();
        return link != null && link.toLowerCase().endsWith(".pdf") ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type picks the holder class, so onBindViewHolder tells the row kinds apart with
        // instanceof.
        return viewType == 1 ? new AllRecordPdfHolder(parent) : new YoutubeViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AllRecordYoutubeClassModel model = items.get(position);
        if (holder instanceof AllRecordPdfHolder) {
            ((AllRecordPdfHolder) holder).show(model.getTitle(), null, null, null);
            holder.itemView.setOnClickListener(new ClickHandler(holder, model, 99));
            // Returning here keeps the video wiring below off PDF rows.
            return;
        }
        YoutubeViewHolder youtubeHolder = (YoutubeViewHolder) holder;
        youtubeHolder.show(model.getTitle(), null, model.getThumbnail(), activity.getString(R.string.play));
        youtubeHolder.actionView.setOnClickListener(new YoutubeClassClickListener(youtubeHolder, model, 0));
        // The row tap and the action tap go to different handlers; both hold the same holder.
        youtubeHolder.itemView.setOnClickListener(new ViewClickHandler(youtubeHolder, 26));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
