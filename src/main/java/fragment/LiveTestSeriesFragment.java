package fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.google.firebase.components.a_2;
import com.rv.manushi.study.R;

import app.course.ui.ScreenFragment;

/** The live test series, pulled again on a swipe. */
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
        showTexts(testSeriesViewModel.testSeries, testSeriesViewModel, TestSeriesModel::getTitle);
        a_2 refresh = new a_2(this, 26);
        setRefreshListener(refresh);
        swipeRefreshLayout.setRefreshing(true);
        refresh.onRefresh();
    }
}
