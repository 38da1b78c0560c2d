package app.adapter;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import app.callbacks.CourseActionHandler;
import app.listeners.HostActivity;
import com.tornevo.core.model.CourseModel;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Course list of the exam-style store: details (row), buy or open (button), share (image). */
public class ExampurCourseOwner extends RecyclerView.Adapter<RowViewHolder> {
    public final CourseScreen activity;
    public final CourseClickOwner.CourseNavigator courseNavigator;
    public final CourseActionHandler courseActionHandler;
    public final boolean useDynamicLinks;
    public final Collection<String> purchasedCourseIds;
    public List<CourseModel> courses = new ArrayList<>();

    /** A screen that opens and sells courses. */
    public abstract static class CourseScreen extends HostActivity {
        public abstract void openCourseDetails(CourseModel course);

        public abstract void openCourseWithOptions(CourseModel course, int book, int single, Object plan);

        public abstract void purchaseCourse(CourseModel course);
    }

    public ExampurCourseOwner(CourseScreen activity, CourseClickOwner.CourseNavigator courseNavigator,
            CourseActionHandler courseActionHandler, boolean useDynamicLinks, Collection<String> purchasedCourseIds) {
        this.activity = activity;
        this.courseNavigator = courseNavigator;
        this.courseActionHandler = courseActionHandler;
        this.useDynamicLinks = useDynamicLinks;
        this.purchasedCourseIds = purchasedCourseIds;
    }

    public void startPurchase(CourseModel course) {
        activity.purchaseCourse(course);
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
        holder.itemView.setOnClickListener(new ExampurCourseClickListener(this, course, 0));
        holder.action.setOnClickListener(new ExampurCourseClickListener(this, course, 2));
        holder.image.setOnClickListener(new ExampurCourseClickListener(this, course, 3));
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }
}
