/*
 * A generic adapter that turns each item into a row label through the name function, so one class
 * serves any item type. Each row's tap goes to a DispatchingClickListener built from the view
 * holder and a constant code. The holder exposes its adapter through outer.
 */
package app.adapter;

import android.view.ViewGroup;
import androidx.arch.core.util.Function;
import androidx.recyclerview.widget.RecyclerView;
import app.listeners.DispatchingClickListener;
import java.util.List;

/** A plain list of named entries; a tap hands the entry to the listener. */
public final class ListAdapterHost<T> extends RecyclerView.Adapter<ListAdapterHost<T>.ListItemViewHolder> {
    public final List<T> items;
    public final Function<T, String> name;
    public final ItemActionListener listener;

    public final class ListItemViewHolder extends RowViewHolder {
        public final ListAdapterHost<T> outer = ListAdapterHost.this;

        public ListItemViewHolder(ViewGroup parent) {
            super(parent);
        }
    }

    public ListAdapterHost(List<T> items, Function<T, String> name, ItemActionListener listener) {
        this.items = items;
        this.name = name;
        this.listener = listener;
    }

    @Override
    public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ListItemViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ListItemViewHolder holder, int position) {
        // name.apply runs on every bind, so the label reflects the item's state at that bind. The
        // function must accept every item in the list.
        holder.show(name.apply(items.get(position)), null, null, null);
        holder.itemView.setOnClickListener(new DispatchingClickListener(holder, 23));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
