package app.course.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.TestSeriesSubjectActivity;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import app.listeners.MultiActionListener;

/** All test series, pulled again on a swipe; a tap opens a free or bought series' tests, else the series to share or buy. */
public class TestSeriesFragment extends ScreenFragment {
    public TestSeriesViewModel testSeriesViewModel;

    @Override
    protected int titleRes() {
        return R.string.fr_test_series;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        showEntries(testSeriesViewModel.testSeries, testSeriesViewModel, TestSeriesModel::getTitle, item -> {
            TestSeriesModel series = (TestSeriesModel) item;
            // The server's setting test_series_screen "subject" shows a series to buy on its own screen.
            ConfigurationModel config = dashboardViewModel.getConfigurationModel();
            if (!"1".equals(series.getIsPaid()) && config != null && "subject".equals(config.getTestSeriesScreen())) {
                startActivity(new Intent(requireContext(), TestSeriesSubjectActivity.class).putExtra("data", new Gson().toJson(series)));
                return;
            }
            getParentFragmentManager().beginTransaction().replace(getId(), screenOf(series)).addToBackStack(null).commit();
        });
        MultiActionListener refresh = new MultiActionListener(this, 16);
        setRefreshListener(refresh);
        refresh.onRefresh();
    }

    /** A free or bought series' tests, else the series to share or buy. */
    public static BaseFragment screenOf(TestSeriesModel series) {
        BaseFragment buy = "1".equals(series.getIsPaid()) ? new TestTitleFragment() : new TestSeriesBuyFragment();
        Bundle args = new Bundle();
        args.putSerializable("testSeriesModel", series);
        buy.setArguments(args);
        return buy;
    }

    public void loadTestSeries() {
        testSeriesViewModel.fetchAllTestSeries(this, 0, "");
    }
}
