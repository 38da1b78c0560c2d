package app.course.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.rv.manushi.study.R;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import app.listeners.MultiActionListener;

/** The test series of a course, pulled again on a swipe. */
public class TestSeriesCourseFragment extends ScreenFragment {
    public TestSeriesViewModel viewModel;
    public String courseId;
    public String folderId;

    @Override
    protected int titleRes() {
        return R.string.fr_test_series;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        courseId = getArguments() != null ? getArguments().getString("courseid", "") : "";
        folderId = getArguments() != null ? getArguments().getString("folderid", "") : "";
        showTexts(viewModel.testSeries, viewModel, TestSeriesModel::getTitle);
        MultiActionListener refresh = new MultiActionListener(this, 18);
        setRefreshListener(refresh);
        refresh.onRefresh();
    }
}
