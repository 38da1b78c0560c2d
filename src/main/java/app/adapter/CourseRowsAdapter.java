/*
 * Base for course list adapters. It keeps the screen, navigator, action handler and link flag for
 * subclasses to pass to their click listeners, and it creates plain row holders. It also fills a
 * row with the name, price, thumbnail and a Buy now label. Subclasses such as CourseClickOwner
 * call showCourse from onBindViewHolder and attach their own listeners.
 */
package app.adapter;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import app.callbacks.CourseActionHandler;
import com.tornevo.core.model.CourseModel;
import java.util.ArrayList;
import java.util.List;

/** Course rows with a Buy button, whose clicks go to the screen, the navigator and the action handler. */
public abstract class CourseRowsAdapter<S> extends RecyclerView.Adapter<RowViewHolder> {
    public final S activity;
    public final CourseClickOwner.CourseNavigator courseNavigator;
    public final CourseActionHandler courseActionHandler;
    public final boolean useDynamicLinks;
    /**
     * Starts empty and is public and reassignable, so callers fill or replace it and then notify
     * the adapter. getItemCount reads it on every call.
     */
    public List<CourseModel> courses = new ArrayList<>();

    /**
     * The constructor is package-private, so only classes in this package can extend this adapter.
     */
    CourseRowsAdapter(S activity, CourseClickOwner.CourseNavigator courseNavigator,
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

    /** Shows the row's course and returns it. */
    protected CourseModel showCourse(RowViewHolder holder, int position) {
        // The position must be inside the current list. Changing courses without notifying the
        // adapter can make this lookup throw IndexOutOfBoundsException.
        CourseModel course = courses.get(position);
        holder.show(course.getCourseName(), course.getPrice(), course.getCourseThumbnail(),
                holder.itemView.getContext().getString(com.rv.manushi.study.R.string.buy_now));
        return course;
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }
}
