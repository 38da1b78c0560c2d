/*
 * Shows the shared course list as a feed and loads it through a MultiCallback that also serves
 * swipes. reload asks the view model for the feed of the stored selection.
 */
package fragment;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.components.MultiCallback;
import com.rv.manushi.study.R;

import app.course.ui.ScreenFragment;

/** The feed of courses, pulled again on a swipe. */
public class RefreshableFeedFragment extends ScreenFragment {
    public static int CLASS_INIT;

    @Override
    protected int titleRes() {
        return R.string.fr_feed;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showCourses(courseViewModel.courses, courseViewModel);
        // The listener is set and then called once, so the first load goes the same way as a
        // swipe.
        MultiCallback refresh = new MultiCallback(this, 23);
        setRefreshListener(refresh);
        swipeRefreshLayout.setRefreshing(true);
        refresh.onRefresh();
    }

    public void reload() {
        // Falls back to "-1" when no SELECTED_ID is stored, and passes no error callback.
        courseViewModel.getFeed(prefs.getString("SELECTED_ID", "-1"), this, false, 0, null);
    }
}
