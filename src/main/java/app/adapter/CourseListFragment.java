/*
 * A RecyclerView adapter of plain strings. Each row shows one string, and its tap goes to a
 * CategoryClickListener built with this adapter, that string, its position and mode 1. The
 * ItemSelectedListener is kept in a public final field.
 */
package app.adapter;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;

/** Course names; a tap hands the name and its position to listener. */
public final class CourseListFragment extends RecyclerView.Adapter<RowViewHolder> {
    public final List<String> items;
    public final ItemSelectedListener listener;

    public interface ItemSelectedListener {
        void onItemSelected(boolean selected, String item, int position);
    }

    public CourseListFragment(List<String> items, ItemSelectedListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        holder.show(items.get(position), null, null, null);
        // The string and the position are captured when the row is bound, so a tap reports the
        // values from that row's most recent bind.
        holder.itemView.setOnClickListener(new CategoryClickListener(this, items.get(position), position, 1));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
