/*
 * Runs a course card action through adapter.listener: action 2 calls onShareClick, and every other
 * value, including 0 and 1, calls onWatchClick with the same course.
 */
package app.adapter;

import android.view.View;
import com.tornevo.core.model.CourseModel;

/** Course card actions: 0 open the bought course (as watch), 1 watch, 2 share. */
public final class CourseActionClickListener implements View.OnClickListener {
    public final CourseAdapter2 adapter;
    public final CourseModel course;
    public final int action;

    public CourseActionClickListener(CourseAdapter2 adapter, CourseModel course, int action) {
        this.adapter = adapter;
        this.course = course;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 2) {
            adapter.listener.onShareClick(course);
        } else {
            adapter.listener.onWatchClick(course);
        }
    }
}
