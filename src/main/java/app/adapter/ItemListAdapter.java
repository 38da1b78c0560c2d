/*
 * Shows a list of strings as plain rows belonging to one parent string. Each tap is wired through
 * a ClickHandler2 given this adapter, the row position and a constant code.
 */
package app.adapter;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import app.listeners.ClickHandler2;
import java.util.List;

/** Items of one parent entry; a tap hands the item and its parent to listener. */
public final class ItemListAdapter extends RecyclerView.Adapter<RowViewHolder> {
    public final List<String> items;
    public final String parent;
    public final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(String item, String parent);
    }

    /**
     * items must not be null, because getItemCount calls size on it directly.
     */
    public ItemListAdapter(List<String> items, String parent, OnItemClickListener listener) {
        this.items = items;
        this.parent = parent;
        this.listener = listener;
    }

    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Here parent is the ViewGroup argument, which shadows the parent field.
        return new RowViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        holder.show(items.get(position), null, null, null);
        holder.itemView.setOnClickListener(new ClickHandler2(this, position, 6));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
