package app.adapter;

import android.app.Activity;
import android.content.Context;
import app.listeners.ClickHandler2;
import com.rv.manushi.study.R;
import com.tornevo.core.model.CourseModel;
import java.util.List;

/** Courses to share; the button shares the course. */
public final class CourseShareAdapter extends ListRowAdapter<CourseModel> {
    public final Activity activity;
    public final Context context;
    public final List<CourseModel> courses;

    public CourseShareAdapter(Activity activity, List<CourseModel> courses) {
        super(courses);
        this.activity = activity;
        this.context = activity;
        this.courses = items;
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        holder.show(courses.get(position).getCourseName(), null, courses.get(position).getCourseThumbnail(), context.getString(R.string.share));
        holder.action.setOnClickListener(new ClickHandler2(this, position, 14));
    }
}
