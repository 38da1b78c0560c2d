/*
 * Shows the courses of one category, taking the category name from the arguments both as the title
 * and as the fetch parameter.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.View;

import com.rv.manushi.study.R;
import com.tornevo.core.viewmodel.CourseViewModel;

/** The courses of one category, a tab of the courses screen. */
public class CategoryCoursesFragment extends ScreenFragment {
    public CourseViewModel listViewModel;

    /**
     * The fragment manager recreates fragments through a public no-argument constructor and
     * restores the saved arguments, so this one is kept.
     */
    public CategoryCoursesFragment() {
    }

    public CategoryCoursesFragment(String category) {
        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        setArguments(bundle);
    }

    @Override
    protected int titleRes() {
        return R.string.fr_courses;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listViewModel = showCourseList();
        titleView.setText(requireArguments().getString("category"));
        loadCourses();
    }

    /**
     * requireArguments throws if the fragment was built with the empty constructor and never given
     * arguments.
     */
    protected void loadCourses() {
        listViewModel.fetchAllCoursesByParam(this, requireArguments().getString("category"));
    }
}
