/*
 * Shows one text row per course type. A tap passes that type string to the listener only when
 * clickable is true and the listener implements OnTypeSelectedListener; with any other listener
 * object a tap does nothing.
 */
package adapters;

import android.content.Context;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.RowViewHolder;
import java.util.List;

/** Course types of a category; a tap hands the type to the listener when it takes types. */
public final class CourseTypeAdapter extends RecyclerView.Adapter<RowViewHolder> {
    public final Context context;
    public final List<String> types;
    /**
     * Kept as Object; whether it takes types is checked on each tap, not here.
     */
    public final Object listener;
    public final Boolean clickable;

    public interface OnTypeSelectedListener {
        void onTypeSelected(String type);
    }

    public CourseTypeAdapter(Context context, List<String> types, Object listener, Boolean clickable) {
        this.context = context;
        this.types = types;
        this.listener = listener;
        this.clickable = clickable;
    }

    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        String type = types.get(position);
        holder.show(type, null, null, null);
        holder.itemView.setOnClickListener(v -> {
            if (clickable && listener instanceof OnTypeSelectedListener) {
                ((OnTypeSelectedListener) listener).onTypeSelected(type);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be built before the types arrive.
        return types == null ? 0 : types.size();
    }
}
