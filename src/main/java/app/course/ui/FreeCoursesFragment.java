/*
 * Lists courses from its own CourseViewModel. It reads the course id from the argument "courseid"
 * and loads on open through the same refresh listener that a swipe uses.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.rv.manushi.study.R;
import com.tornevo.core.viewmodel.CourseViewModel;

import app.listeners.MultiActionListener;

/** The free courses of a folder, pulled again on a swipe. */
public class FreeCoursesFragment extends ScreenFragment {
    public CourseViewModel freeCourseViewModel;
    public String freeCourseId;

    @Override
    protected int titleRes() {
        return R.string.fr_free_course;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        freeCourseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        // When the arguments or the key are missing, the id is the empty string rather than null.
        freeCourseId = getArguments() != null ? getArguments().getString("courseid", "") : "";
        showCourses(freeCourseViewModel.courses, freeCourseViewModel);
        MultiActionListener refresh = new MultiActionListener(this, 17);
        setRefreshListener(refresh);
        // A swipe is the only thing that calls the listener, so the first load is started here.
        refresh.onRefresh();
    }
}
