package app.course.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.rv.manushi.study.R;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

/** The tests of a test series; a test's result is fetched through testSeriesViewModel. */
public class TestTitleFragment extends ScreenFragment {
    public Context baseContext;
    public TestSeriesViewModel testSeriesViewModel;
    public Object testTitleFragmentListener;

    @Override
    protected int titleRes() {
        return R.string.fr_tests;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        baseContext = requireContext();
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        testTitleFragmentListener = this;
        showEmpty(true);
    }
}
