package app.adapter;

import android.content.Context;
import app.listeners.ClickHandler;
import com.tornevo.core.model.CourseCategoryItem;
import java.util.List;

/** Exam categories above the exam pager; a tap turns the pager to that category. */
public final class ExamCategoryAdapter extends ListRowAdapter<CourseCategoryItem> {
    public final Context context;
    public final Object listener;

    /** listener: the exam screen that holds the pager. */
    public ExamCategoryAdapter(Context context, List<CourseCategoryItem> categories, Object listener) {
        super(categories);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        CourseCategoryItem item = items.get(position);
        holder.show(item.getExamCategory(), null, item.getLogo(), null);
        holder.itemView.setOnClickListener(new ClickHandler(this, item, 19));
    }
}
