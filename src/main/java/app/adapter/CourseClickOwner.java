package app.adapter;

import app.callbacks.CourseActionHandler;
import com.tornevo.core.activity.CourseSaleActivity;
import com.tornevo.core.model.CourseModel;

/** Course list of a course dialog: buy, view details (row tap) and share (image tap). */
public class CourseClickOwner extends CourseRowsAdapter<CourseClickOwner.CourseScreen> {
    /** Records what the user did with a course. */
    public interface CourseNavigator {
        void logPurchaseClick(CourseModel course, String id, String type);

        void logCourseView(CourseModel course);
    }

    /** A screen that shows courses in a dialog. */
    public abstract static class CourseScreen extends CourseSaleActivity {
        public abstract void closeCourseDialog();
    }

    public CourseClickOwner(CourseScreen activity, CourseNavigator courseNavigator,
            CourseActionHandler courseActionHandler, boolean useDynamicLinks) {
        super(activity, courseNavigator, courseActionHandler, useDynamicLinks);
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        CourseModel course = showCourse(holder, position);
        holder.action.setOnClickListener(new CourseClickListener(this, course, 0));
        holder.itemView.setOnClickListener(new CourseClickListener(this, course, 1));
        holder.image.setOnClickListener(new CourseClickListener(this, course, 2));
    }
}
