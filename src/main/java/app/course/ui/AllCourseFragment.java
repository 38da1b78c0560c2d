/*
 * Courses tab: after the base view setup, it shows the course list, keeps the returned view model,
 * and asks it to fetch all courses, with this fragment passed as the receiver.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.View;

import com.rv.manushi.study.R;
import com.tornevo.core.viewmodel.CourseViewModel;

/** All courses, a tab of the courses screen. */
public class AllCourseFragment extends ScreenFragment {
    public CourseViewModel listViewModel;

    @Override
    protected int titleRes() {
        return R.string.fr_courses;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listViewModel = showCourseList();
        listViewModel.fetchAllCourses(this);
    }
}
