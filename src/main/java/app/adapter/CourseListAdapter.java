/*
 * Lists exam names alone, with no image or button, and gives each row a ClickHandler2 built with
 * this adapter, the row position and mode 5.
 */
package app.adapter;

import android.content.Context;
import app.listeners.ClickHandler2;
import com.tornevo.core.model.ExamModel;
import java.util.List;

/** Exams with free courses; a tap opens the exam's free courses. */
public final class CourseListAdapter extends ListRowAdapter<ExamModel> {
    public final Context context;
    public final List<ExamModel> courses;

    public CourseListAdapter(Context context, List<ExamModel> courses) {
        super(courses);
        this.context = context;
        // courses and the inherited items are the same list object, so a change to one is a change
        // to both.
        this.courses = items;
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        holder.show(courses.get(position).getExam_name(), null, null, null);
        holder.itemView.setOnClickListener(new ClickHandler2(this, position, 5));
    }
}
