/*
 * Shows each index shortcut's title and drawable as a row. A tap makes the listener scroll the
 * host to one section, chosen from the shortcut's id.
 */
package app.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.tornevo.core.model.IndexesModel;
import java.util.ArrayList;
import java.util.List;

/** Shortcut row of the Markets tab: 2 top gainers, 3 top losers, 4 news. */
public final class IndexesAdapter extends RecyclerView.Adapter<RowViewHolder> {
    public final Activity activity;
    public final OnIndexClickListener listener;
    /**
     * Public and reassignable, with no setter. Whoever replaces or fills it must call a notify
     * method, because the adapter does not.
     */
    public List<IndexesModel> items = new ArrayList<>();

    public interface OnIndexClickListener {
        void scrollToTrendingNews();

        void scrollToTopGainers();

        void scrollToTopLoosers();
    }

    public IndexesAdapter(Activity activity, OnIndexClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        IndexesModel index = items.get(position);
        holder.show(index.getTitle(), null, "", null);
        // getImage supplies a drawable resource id, set after show so it overrides whatever show
        // put in the image view.
        holder.image.setImageResource(index.getImage());
        holder.itemView.setOnClickListener(v -> {
            // Calling equals on the string literal tolerates a null id. A null id, like any id
            // other than 2 or 3, scrolls to trending news.
            if ("2".equals(index.getId())) {
                listener.scrollToTopGainers();
            } else if ("3".equals(index.getId())) {
                listener.scrollToTopLoosers();
            } else {
                listener.scrollToTrendingNews();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
