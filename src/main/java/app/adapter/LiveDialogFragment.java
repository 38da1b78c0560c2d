package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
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
        this.dialog = new Dialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(this);
        Button close = new Button(context);
        close.setText(android.R.string.cancel);
        close.setOnClickListener(new DispatchingClickListener(this, 20));
        layout.addView(list);
        layout.addView(close);
        dialog.setContentView(layout);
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
        if ("1".equals(video.getLiveStatus())) {
            holder.itemView.setOnClickListener(v -> {
                dialog.dismiss();
                context.startActivity(new Intent(context, ExoLiveActivity.class).putExtra("liveModel", video));
            });
        } else {
            holder.itemView.setOnClickListener(new DispatchingClickListener(holder, 21));
        }
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
}
