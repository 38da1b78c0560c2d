/*
 * Shows trending news titles as plain rows, each with a share button. A tap on the row asks the
 * listener to open the story, and a tap on the button asks it to share. The activity supplies the
 * button text.
 */
package app.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.rv.manushi.study.R;
import com.tornevo.core.model.TrendingNew;
import java.util.ArrayList;
import java.util.List;

/** Trending news of the Markets tab: a tap opens the story, the button shares it. */
public final class TrendingNewsAdapter extends RecyclerView.Adapter<RowViewHolder> {
    public final Activity activity;
    public final OnItemClickListener listener;
    /**
     * Starts empty and is public and mutable. A caller that replaces it must also notify the
     * adapter, because nothing here does.
     */
    public List<TrendingNew> items = new ArrayList<>();

    public interface OnItemClickListener {
        void openTrendingNews(TrendingNew news);

        void shareTrendingNews(TrendingNew news);
    }

    public TrendingNewsAdapter(Activity activity, OnItemClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        TrendingNew news = items.get(position);
        // No subtitle or image is passed, so both are hidden. The button text comes from the share
        // string resource.
        holder.show(news.getTitle(), null, null, activity.getString(R.string.share));
        // The row and button lambdas capture the same item, so both refer to the story this row
        // was last bound to.
        holder.itemView.setOnClickListener(v -> listener.openTrendingNews(news));
        holder.action.setOnClickListener(v -> listener.shareTrendingNews(news));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
