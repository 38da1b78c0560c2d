/*
 * Shows a bought course in two tabs: content and test series. The TabLayout is created in code and
 * inserted into the course list layout. Each tab selection builds a new fragment that receives all
 * the intent's extras as arguments. The first tab added becomes selected before the listener is
 * attached, so onCreate shows the content fragment itself on a fresh start.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.course.ui.PaidCourseContentFragment;
import app.course.ui.TestSeriesCourseFragment;
import app.listeners.HostActivity;
import com.google.android.material.tabs.TabLayout;
import com.rv.manushi.study.R;

/** A bought course in two tabs: its subjects (PaidCourseContentFragment) and its test series, from extras courseid, testid and isPurchased. */
public class MyCourseActivity extends HostActivity {
    public TabLayout tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_list);
        ((TextView) findViewById(R.id.list_title)).setText(R.string.navigation_my_courses);
        findViewById(R.id.list_back).setOnClickListener(v -> finish());
        tabs = new TabLayout(this);
        tabs.addTab(tabs.newTab().setText(R.string.new_folder_ui_content_tile));
        tabs.addTab(tabs.newTab().setText(R.string.fr_test_series));
        ((ViewGroup) findViewById(R.id.list_header).getParent()).addView(tabs, 1);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 gives the content fragment and any other position gives the test
                // series; reselecting a tab does nothing.
                show(tab.getPosition() == 0 ? new PaidCourseContentFragment() : new TestSeriesCourseFragment());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        if (savedInstanceState == null) {
            show(new PaidCourseContentFragment());
        }
    }

    private void show(Fragment fragment) {
        // The fragment gets the intent's whole extras bundle, so courseid, testid and isPurchased
        // reach it unchanged.
        fragment.setArguments(getIntent().getExtras());
        // Clears every back-stack entry first, so Back from either tab leaves the activity rather
        // than returning to the other tab.
        getSupportFragmentManager().popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getSupportFragmentManager().beginTransaction().replace(R.id.list_frame, fragment).commit();
    }
}
