/*
 * Hosts the test series whose id matches the "id" extra, shown in a TestSeriesFragment in the
 * layout container once the view model has fetched all series.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import app.course.ui.TestSeriesFragment;
import com.rv.manushi.study.R;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

/** The test series of a slider or a link ("id"), shown as a tap on it in the series list shows it. */
public class SliderTestSeriesActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        setTitle(R.string.title_test_series);
        TestSeriesViewModel viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        // Every emission rescans the list and replaces the fragment for each match, so the last
        // matching series is the one shown; with no match the host stays empty.
        viewModel.testSeries.observe(this, list -> {
            for (TestSeriesModel series : list) {
                if (series.getId().equals(getIntent().getStringExtra("id"))) {
                    getSupportFragmentManager().beginTransaction().replace(R.id.layout, TestSeriesFragment.screenOf(series)).commit();
                }
            }
        });
        viewModel.fetchAllTestSeries(this, 0, "");
    }
}
