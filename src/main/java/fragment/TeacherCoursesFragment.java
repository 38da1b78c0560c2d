/*
 * Shows the shared course list for a teacher or a course parameter from the arguments, loading
 * through one MultiCallback that handles swipes and the first load.
 */
package fragment;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.components.MultiCallback;
import com.rv.manushi.study.R;

import app.course.ui.ScreenFragment;

/** A teacher's courses, or those of a course parameter, pulled again on a swipe. */
public class TeacherCoursesFragment extends ScreenFragment {
    public String teacherId;
    public String courseParam;

    @Override
    protected int titleRes() {
        return R.string.fr_courses;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        // No default is given, so a missing "teacherId" or "courseParam" leaves the field null
        // rather than "".
        teacherId = args.getString("teacherId");
        courseParam = args.getString("courseParam");
        showCourses(courseViewModel.courses, courseViewModel);
        // Called once right after registering, so the opening load follows the swipe path.
        MultiCallback refresh = new MultiCallback(this, 16);
        setRefreshListener(refresh);
        swipeRefreshLayout.setRefreshing(true);
        refresh.onRefresh();
    }
}
