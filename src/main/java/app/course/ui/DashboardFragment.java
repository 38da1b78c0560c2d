package app.course.ui;

import android.os.Bundle;
import android.view.View;

import com.rv.manushi.study.R;

/** The home tab: the courses on offer; its title opens the search. */
public class DashboardFragment extends ScreenFragment {
    @Override
    protected int titleRes() {
        return R.string.fr_home;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView.setOnClickListener(new SearchClickListener(this, 4));
        showCourses(courseViewModel.courses, courseViewModel);
        setRefreshListener(() -> courseViewModel.fetchAllCourses(this));
        swipeRefreshLayout.setRefreshing(true);
        courseViewModel.fetchAllCourses(this);
    }
}
