/*
 * Acts as both the adapter and the owner of the dialog that shows it. The constructor builds the
 * list dialog, show displays it, and a tap on a live class closes it before opening the player.
 * Rows show the title, the date and time, and the thumbnail.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import app.listeners.DispatchingClickListener;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.model.LiveVideoModel;
import java.util.List;

/** A dialog of today's live classes: a live one opens its player, others say they are not live yet. */
public final class LiveDialogFragment extends RecyclerView.Adapter<LiveDialogFragment.LiveDialogHolder> {
    public final Context context;
    public final List<LiveVideoModel> videos;
    public final Dialog dialog;

    public final class LiveDialogHolder extends RowViewHolder {
        public final LiveDialogFragment outer = LiveDialogFragment.this;

        public LiveDialogHolder(ViewGroup parent) {
            super(parent);
        }
    }

    public LiveDialogFragment(Context context, List<LiveVideoModel> videos) {
        this.context = context;
        this.videos = videos;
        // context and videos are assigned first because this adapter is passed to listDialog while
        // it is still being constructed.
        this.dialog = DialogHost.listDialog(context, this, new DispatchingClickListener(this, 20));
    }

    public void show() {
        dialog.show();
    }

    @Override
    public LiveDialogHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LiveDialogHolder(parent);
    }

    @Override
    public void onBindViewHolder(LiveDialogHolder holder, int position) {
        LiveVideoModel video = videos.get(position);
        holder.show(video.getTitle(), video.getDateAndTime(), video.getThumbnail(), null);
        // Only a status of exactly "1" counts as live. Any other value, null included, takes the
        // other branch.
        if ("1".equals(video.getLiveStatus())) {
            holder.itemView.setOnClickListener(v -> {
                // The dialog is dismissed before the activity starts, so it is not left open
                // behind the player.
                dialog.dismiss();
                context.startActivity(new Intent(context, ExoLiveActivity.class).putExtra("liveModel", video));
            });
        } else {
            // Both branches set a listener, so a recycled holder never keeps the previous row's
            // handler.
            holder.itemView.setOnClickListener(new DispatchingClickListener(holder, 21));
        }
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
}
