/*
 * Shows folder courses in a grid from items, where a null entry is a loading row of view type 1
 * that is never filled in. Holders come from NewUICourseAdapter.holder by view type. Course rows
 * show the name, the rupee price and the thumbnail. A row tap goes to ClickHandler with kind 26,
 * and an image tap calls listener.onCourseDetailClick directly.
 */
package app.adapter;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import app.listeners.ClickHandler;
import com.tornevo.core.model.CourseModel;
import java.util.ArrayList;
import java.util.List;

/** Folder courses in a grid; a tap buys an unpaid course or opens a paid one. Null entries are loading rows. */
public final class CourseAccessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final GridCourseAdapterListener listener;
    public final List<CourseModel> items = new ArrayList<>();
    /**
     * courses and items are one list, so adding through either name changes the row count.
     */
    public final List<CourseModel> courses = items;

    public interface GridCourseAdapterListener {
        void onCourseClick(CourseModel course);

        void onCourseDetailClick(CourseModel course);

        void onCourseContentsClick(CourseModel course);

        void onCourseOpen(CourseModel course);

        void onBuyCourse(CourseModel course);

        void onCourseAccessed(CourseModel course);

        void onBrokerCourseClick();

        void onNavigate();

        void onQueryChanged(String query);
    }

    public CourseAccessAdapter(GridCourseAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: [course, null] gives view types 0 and 1.
        return items.get(position) == null ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return NewUICourseAdapter.holder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CourseModel course = items.get(position);
        if (course == null) {
            // Loading rows get no text and no listeners.
            return;
        }
        // show returns the holder, so row is the same holder with its fields filled.
        RowViewHolder row = ((RowViewHolder) holder).show(course.getCourseName(), "\u20b9 " + course.getPrice(), course.getCourseThumbnail(), null);
        row.itemView.setOnClickListener(new ClickHandler(this, course, 26));
        row.image.setOnClickListener(v -> listener.onCourseDetailClick(course));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
