package com.tornevo.core.activity;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import app.course.ui.TestSeriesFragment;
import com.rv.manushi.study.R;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

/** The offline test form: the series that its buy kept (offline_test "1") with its title and price, its buy going on to the order. */
public class OfflineTestFormActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        setTitle(R.string.title_offline_test_form);
        getSupportFragmentManager().beginTransaction().replace(R.id.layout,
                TestSeriesFragment.screenOf(new ViewModelProvider(this).get(TestSeriesViewModel.class).getOfflineTestSeries())).commit();
    }
}
