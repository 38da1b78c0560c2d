package app.course.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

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
        listViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        showCourses(listViewModel.courses, listViewModel);
        swipeRefreshLayout.setRefreshing(true);
        listViewModel.fetchAllCourses(this);
    }
}
