/*
 * Lists exam categories by name and logo. Each tap goes to a CategoryClickListener with this
 * adapter, the item, its position and kind 0; through the adapter it reaches categoryListener.
 */
package app.adapter;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.tornevo.core.model.CourseCategoryItem;
import java.util.List;

/** Exam categories; a tap hands the category name to categoryListener. */
public final class CategoryFragment extends RecyclerView.Adapter<RowViewHolder> {
    public final List<CourseCategoryItem> items;
    public final CategoryListener categoryListener;

    public interface CategoryListener {
        void onExamCategorySelected(String examCategory);
    }

    public CategoryFragment(List<CourseCategoryItem> items, CategoryListener categoryListener) {
        this.items = items;
        this.categoryListener = categoryListener;
    }

    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        CourseCategoryItem item = items.get(position);
        holder.show(item.getExamCategory(), null, item.getLogo(), null);
        // The item and position are fixed when the row is bound.
        holder.itemView.setOnClickListener(new CategoryClickListener(this, item, position, 0));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
