/*
 * Shows each course with its name, thumbnail and a Share button, and gives the button a
 * ClickHandler2 holding this adapter, the row position and a click mode. The public constructor
 * fixes the mode at 12. Subclasses pass their own through the protected constructor, as
 * CourseShareAdapter does with 14.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import app.listeners.ClickHandler2;
import com.rv.manushi.study.R;
import com.tornevo.core.model.CourseModel;
import java.util.List;

/** Downloadable courses; the button shares the course. */
public class CourseDownloadAdapter extends ListRowAdapter<CourseModel> {
    public final Activity activity;
    public final Context context;
    /**
     * The same list object as the inherited items, under a public name.
     */
    public final List<CourseModel> courses;
    private final int clickMode;

    public CourseDownloadAdapter(Activity activity, List<CourseModel> courses) {
        this(activity, courses, 12);
    }

    /** clickMode is the share button's mode of ClickHandler2. */
    protected CourseDownloadAdapter(Activity activity, List<CourseModel> courses, int clickMode) {
        super(courses);
        this.clickMode = clickMode;
        this.activity = activity;
        // The Activity also serves as the Context used for string lookups.
        this.context = activity;
        this.courses = items;
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        holder.show(courses.get(position).getCourseName(), null, courses.get(position).getCourseThumbnail(), context.getString(R.string.share));
        // The listener keeps the position, not the course, so the list must not change between
        // bind and tap.
        holder.action.setOnClickListener(new ClickHandler2(this, position, clickMode));
    }
}
