/*
 * Shows every course from the shared view model and loads it through one MultiCallback used for
 * both swipes and the first load. reload asks the view model to fetch all courses again.
 */
package fragment;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.components.MultiCallback;
import com.rv.manushi.study.R;

import app.course.ui.ScreenFragment;

/** A list of all courses, pulled again on a swipe. */
public class RefreshableListFragment extends ScreenFragment {
    public static int CLASS_INIT;

    @Override
    protected int titleRes() {
        return R.string.fr_courses;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showCourses(courseViewModel.courses, courseViewModel);
        MultiCallback refresh = new MultiCallback(this, 21);
        setRefreshListener(refresh);
        swipeRefreshLayout.setRefreshing(true);
        refresh.onRefresh();
    }

    public void reload() {
        // The fragment is passed along with the request.
        courseViewModel.fetchAllCourses(this);
    }
}
