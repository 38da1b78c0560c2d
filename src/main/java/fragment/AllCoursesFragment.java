/*
 * Shows all courses and starts a refresh as soon as the view is created. The refresh object built
 * here is also registered with setRefreshListener, so later swipes use it. showList is the hook
 * that CourseTilesFragment overrides to show other adapters.
 */
package fragment;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.components.MultiCallback;
import com.rv.manushi.study.R;

import app.course.ui.ScreenFragment;

/** All courses, pulled again on a swipe. */
public class AllCoursesFragment extends ScreenFragment {

    @Override
    protected int titleRes() {
        return R.string.fr_courses;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list is bound before the refresh runs, so the first reply lands in a list that is
        // already showing.
        showList();
        MultiCallback refresh = new MultiCallback(this, 18);
        setRefreshListener(refresh);
        // Turns the spinner on by hand, because calling onRefresh directly does not show it.
        swipeRefreshLayout.setRefreshing(true);
        refresh.onRefresh();
    }

    /** Lists the courses in course cards. */
    protected void showList() {
        // Shows courseViewModel.courses, which the refresh fills.
        showCourses(courseViewModel.courses, courseViewModel);
    }
}
