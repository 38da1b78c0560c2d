/*
 * Shows the feed's course list from its own CourseViewModel. It reads the saved selection id and
 * an update flag from the preferences, binds the model's courses to the shared list, and starts
 * the first load by calling the refresh listener directly.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.rv.manushi.study.R;
import com.tornevo.core.viewmodel.ApiViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;

import app.adapter.CourseAdapter2;
import app.listeners.MultiActionListener;

/** The feed tab: the courses of the chosen category, pulled again on a swipe. */
public class FeedFragment extends ScreenFragment {
    public CourseViewModel feedViewModel;
    public CourseAdapter2 feedAdapter;
    public boolean prefsUpdated;
    public String selectedId;
    public final ApiViewModel.Failure feedCallback = message -> showEmpty(feedAdapter.getItemCount() == 0);

    @Override
    protected int titleRes() {
        return R.string.fr_feed;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        feedViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        // The default is "-1" when no id has been saved.
        selectedId = prefs.getString("SELECTED_ID", "-1");
        prefsUpdated = prefs.getBoolean("prefernce_updated", false);
        showCourses(feedViewModel.courses, feedViewModel);
        // courseAdapter is only set inside showCourses, so this copy must come after that call.
        feedAdapter = courseAdapter;
        MultiActionListener refresh = new MultiActionListener(this, 22);
        setRefreshListener(refresh);
        // SwipeRefreshLayout calls the listener only on a user's swipe, so the first load is
        // started here by hand.
        refresh.onRefresh();
    }
}
