/*
 * Shows the shared exams list with a CourseListAdapter, turns the spinner on and asks the view
 * model for the exams.
 */
package fragment;

import android.os.Bundle;
import android.view.View;

import com.rv.manushi.study.R;

import app.adapter.CourseListAdapter;
import app.course.ui.ScreenFragment;

/** The exams; an exam opens its free courses. */
public class ExamListFragment extends ScreenFragment {
    @Override
    protected int titleRes() {
        return R.string.fr_exams;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The identity mapper hands each exam model to the adapter unchanged.
        showRows(courseViewModel.exams, courseViewModel, new CourseListAdapter(requireContext(), null), exam -> exam);
        swipeRefreshLayout.setRefreshing(true);
        courseViewModel.getExams();
    }
}
