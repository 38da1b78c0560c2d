package app.adapter;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import app.listeners.DispatchingClickListener;
import java.util.List;

/** A plain list of named entries; a tap hands the entry to the listener. */
public final class ListAdapterHost extends RecyclerView.Adapter<ListAdapterHost.ListItemViewHolder> {
    public final List<String> items;
    public final ItemActionListener listener;

    public final class ListItemViewHolder extends RowViewHolder {
        public final ListAdapterHost outer = ListAdapterHost.this;

        public ListItemViewHolder(ViewGroup parent) {
            super(parent);
        }
    }

    public ListAdapterHost(List<String> items, ItemActionListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ListItemViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ListItemViewHolder holder, int position) {
        holder.show(items.get(position), null, null, null);
        holder.itemView.setOnClickListener(new DispatchingClickListener(holder, 23));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
