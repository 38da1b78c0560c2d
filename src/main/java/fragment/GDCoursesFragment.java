/*
 * Shows the shared course list and loads it through a MultiCallback that also handles swipes.
 */
package fragment;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.components.MultiCallback;
import com.rv.manushi.study.R;

import app.course.ui.ScreenFragment;

/** The Google Drive courses, pulled again on a swipe. */
public class GDCoursesFragment extends ScreenFragment {

    @Override
    protected int titleRes() {
        return R.string.fr_drive;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showCourses(courseViewModel.courses, courseViewModel);
        // Registered as the swipe listener and then called once, so the opening load and later
        // swipes go through one path.
        MultiCallback refresh = new MultiCallback(this, 25);
        setRefreshListener(refresh);
        swipeRefreshLayout.setRefreshing(true);
        refresh.onRefresh();
    }
}
