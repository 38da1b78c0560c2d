package app.adapter;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import app.callbacks.CourseActionHandler;
import app.listeners.HostActivity;
import com.tornevo.core.model.CourseModel;
import java.util.ArrayList;
import java.util.List;

/** Course list of a course dialog: buy, view details (row tap) and share (image tap). */
public class CourseClickOwner extends RecyclerView.Adapter<RowViewHolder> {
    public final CourseScreen activity;
    public final CourseNavigator courseNavigator;
    public final CourseActionHandler courseActionHandler;
    public final boolean useDynamicLinks;
    public List<CourseModel> courses = new ArrayList<>();

    /** Records what the user did with a course. */
    public interface CourseNavigator {
        void logPurchaseClick(CourseModel course, String id, String type);

        void logCourseView(CourseModel course);
    }

    /** A screen that shows courses in a dialog. */
    public abstract static class CourseScreen extends HostActivity {
        public abstract void closeCourseDialog();
    }

    public CourseClickOwner(CourseScreen activity, CourseNavigator courseNavigator,
            CourseActionHandler courseActionHandler, boolean useDynamicLinks) {
        this.activity = activity;
        this.courseNavigator = courseNavigator;
        this.courseActionHandler = courseActionHandler;
        this.useDynamicLinks = useDynamicLinks;
    }

    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        CourseModel course = courses.get(position);
        holder.show(course.getCourseName(), course.getPrice(), course.getCourseThumbnail(),
                holder.itemView.getContext().getString(com.rv.manushi.study.R.string.buy_now));
        holder.action.setOnClickListener(new CourseClickListener(this, course, 0));
        holder.itemView.setOnClickListener(new CourseClickListener(this, course, 1));
        holder.image.setOnClickListener(new CourseClickListener(this, course, 2));
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }
}
