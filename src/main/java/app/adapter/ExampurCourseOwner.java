/*
 * Builds on the shared course-row adapter so each course row gets three ExampurCourseClickListener
 * instances, one each for the row, its button and its image. The three are told apart by the code
 * passed along with the adapter and course. Row contents come from the base showCourse, which also
 * returns the course bound at that position. Purchases go back to the hosting CourseScreen, an
 * abstract activity that supplies the open, open-with-options and purchase actions.
 */
package app.adapter;

import app.callbacks.CourseActionHandler;
import com.tornevo.core.activity.CourseSaleActivity;
import com.tornevo.core.model.CourseModel;
import java.util.Collection;

/** Course list of the exam-style store: details (row), buy or open (button), share (image). */
public class ExampurCourseOwner extends CourseRowsAdapter<ExampurCourseOwner.CourseScreen> {
    public final Collection<String> purchasedCourseIds;

    /** A screen that opens and sells courses. */
    public abstract static class CourseScreen extends CourseSaleActivity {
        public abstract void openCourseDetails(CourseModel course);

        public abstract void openCourseWithOptions(CourseModel course, int book, int single, Object plan);

        public abstract void purchaseCourse(CourseModel course);
    }

    public ExampurCourseOwner(CourseScreen activity, CourseClickOwner.CourseNavigator courseNavigator,
            CourseActionHandler courseActionHandler, boolean useDynamicLinks, Collection<String> purchasedCourseIds) {
        super(activity, courseNavigator, courseActionHandler, useDynamicLinks);
        this.purchasedCourseIds = purchasedCourseIds;
    }

    /**
     * Delegates straight to the hosting screen's purchaseCourse, so the adapter does no purchase
     * work itself.
     */
    public void startPurchase(CourseModel course) {
        activity.purchaseCourse(course);
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        CourseModel course = showCourse(holder, position);
        holder.itemView.setOnClickListener(new ExampurCourseClickListener(this, course, 0));
        holder.action.setOnClickListener(new ExampurCourseClickListener(this, course, 2));
        holder.image.setOnClickListener(new ExampurCourseClickListener(this, course, 3));
    }
}
