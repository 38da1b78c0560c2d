/*
 * Shows the user's courses for one class. The class id is read from the fragment's arguments
 * before the first refresh starts. That first refresh runs right away, with the spinner shown,
 * through the same object that handles swipes.
 */
package fragment;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.components.MultiCallback;
import com.rv.manushi.study.R;

import app.course.ui.ScreenFragment;

/** The user's courses of one class, pulled again on a swipe. */
public class ClassCoursesFragment extends ScreenFragment {
    /**
     * "" when there are no arguments or no classId, never null.
     */
    public String classId;
    public Object listener = this;

    @Override
    protected int titleRes() {
        return R.string.fr_my_courses;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read before the refresh below is built with this fragment, so the refresh finds the id
        // already set.
        classId = (getArguments() != null ? getArguments() : new Bundle()).getString("classId", "");
        showCourses(courseViewModel.courses, courseViewModel);
        // A MultiCallback built with this fragment and 28.
        MultiCallback refresh = new MultiCallback(this, 28);
        setRefreshListener(refresh);
        swipeRefreshLayout.setRefreshing(true);
        refresh.onRefresh();
    }
}
