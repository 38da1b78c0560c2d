/*
 * Lists sub-category names. A tap goes to ClickHandler2 with this adapter, the row position and
 * kind 11, and the adapter's listener takes the chosen sub-category.
 */
package app.adapter;

import app.listeners.ClickHandler2;
import com.tornevo.core.model.ExamModel;
import java.util.List;

/** Sub-categories; a tap hands the sub-category to the listener. */
public final class CategoryListAdapter extends ListRowAdapter<ExamModel> {
    public final List<ExamModel> categories;
    public final SubCategoryListener listener;

    public interface SubCategoryListener {
        void onSubCategorySelected(String subCategory);
    }

    public CategoryListAdapter(List<ExamModel> categories, SubCategoryListener listener) {
        super(categories);
        // The same list that ListRowAdapter stores as items, under the name this class reads.
        this.categories = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        holder.show(categories.get(position).getSubCategory(), null, null, null);
        // Passes the position, not the model, so the handler looks the entry up in categories.
        holder.itemView.setOnClickListener(new ClickHandler2(this, position, 11));
    }
}
