/*
 * Shows each course category's name and logo as a plain row and wires each tap through a
 * ClickDispatcher given this adapter, the category and a constant code.
 */
package app.adapter;

import android.content.Context;
import app.listeners.ClickDispatcher;
import com.tornevo.core.model.CourseCategoryItem;
import java.util.List;

/** Drive course categories; a tap opens the category's courses. */
public final class GoogleDriveCategoryAdapter extends ListRowAdapter<CourseCategoryItem> {
    public final Context context;
    /**
     * Typed as Object, so this class makes no calls on it.
     */
    public final Object listener;

    /** listener: the Drive category screen. */
    public GoogleDriveCategoryAdapter(Context context, List<CourseCategoryItem> categories, Object listener) {
        super(categories);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        CourseCategoryItem item = items.get(position);
        holder.show(item.getExamCategory(), null, item.getLogo(), null);
        holder.itemView.setOnClickListener(new ClickDispatcher(this, item, 23));
    }
}
