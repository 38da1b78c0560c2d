/*
 * Hosts the test series screen. It creates a TestSeriesFragment, then posts a task to the main
 * looper that receives this activity and a selector: 0 when the "ctet" extra is true, 1 otherwise.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import app.course.ui.TestSeriesFragment;
import app.listeners.TestSeriesFragmentTask;
import com.rv.manushi.study.R;

/** Hosts the test series list ("ctet" shows the champion series instead). */
public class TestSeriesActivity extends AppCompatActivity {
    public FragmentTransaction fragmentTransaction;
    public TestSeriesFragment testSeriesFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        setTitle(R.string.title_test_series);
        testSeriesFragment = new TestSeriesFragment();
        // Posting defers the task until after onCreate returns, so the content view and the
        // fragment field already exist when it runs.
        new Handler(Looper.getMainLooper()).post(new TestSeriesFragmentTask(this, getIntent().getBooleanExtra("ctet", false) ? 0 : 1));
    }
}
