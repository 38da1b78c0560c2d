/*
 * Lists the test series by title, one text row each, from a TestSeriesViewModel. The first load
 * starts through the refresh listener.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.rv.manushi.study.R;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import app.listeners.MultiActionListener;

/** The free test series, pulled again on a swipe. */
public class FreeTestSeriesFragment extends ScreenFragment {
    public TestSeriesViewModel freeTestSeriesViewModel;

    @Override
    protected int titleRes() {
        return R.string.fr_test_series;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        freeTestSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        // Each TestSeriesModel becomes the string from getTitle. The rows take no taps, because
        // showTexts leaves the TextAdapter's onItemClick null.
        showTexts(freeTestSeriesViewModel.testSeries, freeTestSeriesViewModel, TestSeriesModel::getTitle);
        MultiActionListener refresh = new MultiActionListener(this, 25);
        setRefreshListener(refresh);
        // The listener is wired before this call, so the first load and later swipes take the same
        // path.
        refresh.onRefresh();
    }
}
