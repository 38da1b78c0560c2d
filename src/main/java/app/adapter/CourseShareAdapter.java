package app.adapter;

import android.app.Activity;
import com.tornevo.core.model.CourseModel;
import java.util.List;

/** Courses to share; the button shares the course. */
public final class CourseShareAdapter extends CourseDownloadAdapter {
    public CourseShareAdapter(Activity activity, List<CourseModel> courses) {
        super(activity, courses, 14);
    }
}
