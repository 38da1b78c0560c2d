package app.adapter;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

/** A list shown in plain item_row rows; subclasses fill and wire each row. */
public abstract class ListRowAdapter<T> extends RecyclerView.Adapter<RowViewHolder> {
    public final List<T> items;

    protected ListRowAdapter(List<T> items) {
        this.items = items == null ? new ArrayList<>() : items;
    }

    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowViewHolder(parent);
    }

    /** Shows these items in place of the ones shown. */
    public void setItems(List<? extends T> shown) {
        items.clear();
        items.addAll(shown);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
