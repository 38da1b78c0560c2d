package app.course.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.rv.manushi.study.R;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import app.listeners.MultiActionListener;

/** All test series, pulled again on a swipe; a tap opens the series to share or buy. */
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
        showTexts(testSeriesViewModel.testSeries, testSeriesViewModel, TestSeriesModel::getTitle).onItemClick = i -> {
            TestSeriesBuyFragment buy = new TestSeriesBuyFragment();
            Bundle args = new Bundle();
            args.putSerializable("testSeriesModel", testSeriesViewModel.testSeries.getValue().get(i));
            buy.setArguments(args);
            getParentFragmentManager().beginTransaction().replace(getId(), buy).addToBackStack(null).commit();
        };
        MultiActionListener refresh = new MultiActionListener(this, 16);
        setRefreshListener(refresh);
        refresh.onRefresh();
    }

    public void loadTestSeries() {
        testSeriesViewModel.fetchAllTestSeries(this, 0, "");
    }
}
