package fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.adapter.TestSeriesListAdapter;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.google.firebase.components.MultiCallback;
import com.rv.manushi.study.R;

import app.course.ui.ScreenFragment;

/** The live test series, pulled again on a swipe; a tap shares a series. */
public class LiveTestSeriesFragment extends ScreenFragment {
    public TestSeriesViewModel testSeriesViewModel;
    public Object listener = this;

    @Override
    protected int titleRes() {
        return R.string.fr_test_series;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        // The live series are premium: a tap shares the series' link.
        showRows(testSeriesViewModel.testSeries, testSeriesViewModel, new TestSeriesListAdapter(null, true, this), series -> series);
        MultiCallback refresh = new MultiCallback(this, 26);
        setRefreshListener(refresh);
        swipeRefreshLayout.setRefreshing(true);
        refresh.onRefresh();
    }
}
