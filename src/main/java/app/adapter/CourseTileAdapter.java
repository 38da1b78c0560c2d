/*
 * Shows course tiles with only the name and thumbnail, and gives each tile a ClickHandler2 built
 * with this adapter, the row position and mode 10. The LinkHost from TestSeriesListAdapter is kept
 * in a public field.
 */
package app.adapter;

import app.listeners.ClickHandler2;
import com.tornevo.core.model.CourseModel;
import java.util.List;

/** Course tiles; a tap opens the course for a signed-in user. */
public final class CourseTileAdapter extends ListRowAdapter<CourseModel> {
    public final List<CourseModel> courses;
    public final TestSeriesListAdapter.LinkHost host;

    public CourseTileAdapter(List<CourseModel> courses, TestSeriesListAdapter.LinkHost host) {
        super(courses);
        // The same list object as the inherited items.
        this.courses = items;
        this.host = host;
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        holder.show(courses.get(position).getCourseName(), null, courses.get(position).getCourseThumbnail(), null);
        holder.itemView.setOnClickListener(new ClickHandler2(this, position, 10));
    }
}
