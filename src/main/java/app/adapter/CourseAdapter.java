/*
 * Binds course rows that show the name, the price after a currency symbol and a space, the
 * thumbnail and an Open label. The row tap goes to a ClickHandler and the button tap to a
 * ClickDispatcher, each built with this adapter, the row's course and its own mode number.
 */
package app.adapter;

import app.listeners.ClickDispatcher;
import app.listeners.ClickHandler;
import com.rv.manushi.study.R;
import com.tornevo.core.model.CourseModel;
import java.util.List;

/** A plain course list; the row and its button both open the course through the listener. */
public final class CourseAdapter extends ListRowAdapter<CourseModel> {
    public final CourseListener listener;

    public interface CourseListener {
        void onCourseClick(CourseModel course);
    }

    public CourseAdapter(List<CourseModel> courses, CourseListener listener) {
        super(courses);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        CourseModel course = items.get(position);
        holder.show(course.getCourseName(), "\u20b9 " + course.getPrice(), course.getCourseThumbnail(),
                holder.itemView.getContext().getString(R.string.open));
        // The row and its action button get separate listener objects with different modes (23 and
        // 27). Each bind replaces both, so a recycled view never keeps an earlier course.
        holder.itemView.setOnClickListener(new ClickHandler(this, course, 23));
        holder.action.setOnClickListener(new ClickDispatcher(this, course, 27));
    }
}
