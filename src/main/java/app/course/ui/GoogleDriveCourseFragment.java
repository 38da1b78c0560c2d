package app.course.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;

/** The Google Drive courses of the category chosen in GoogleDriveCategoryFragment. */
public class GoogleDriveCourseFragment extends ScreenFragment {
    public CourseViewModel listViewModel;

    public GoogleDriveCourseFragment() {
    }

    public GoogleDriveCourseFragment(String category) {
        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        setArguments(bundle);
    }
    @Override
    protected int titleRes() {
        return R.string.fr_drive;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        showCourses(listViewModel.courses, listViewModel);
        titleView.setText(requireArguments().getString("category"));
        swipeRefreshLayout.setRefreshing(true);
        listViewModel.getAllGDCourses(true);
    }

    /** Buy: the Drive screen's payment dialog. */
    @Override
    public void onPrimaryClick(CourseModel course) {
        ((GoogleDriveCourseActivity) requireActivity()).showPaymentDialog(new Gson().fromJson(new Gson().toJson(course), GoogleDriveCourseModel.class),
                Integer.parseInt(course.getId()), courseAdapter.courses.indexOf(course), course.getCourseName());
    }
}
