/*
 * Shows the folder course held by this activity's FolderCourseViewModel in four tabs with a
 * ViewPager. One argument bundle with the course, its id, its paid flag as text and a
 * folder-course flag is handed to the pager adapter, and the tab strip takes its labels from the
 * adapter.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.billing.AppConfig;
import app.listeners.HostActivity;
import app.listeners.TabPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.rv.manushi.study.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;

/** The selected folder course's contents in tabs: overview, contents, live classes and the custom tab. */
public class FolderCourseTabContentsActivity extends HostActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder_course_tab_contents);
        CourseModel course = new ViewModelProvider(this).get(FolderCourseViewModel.class).getSelectedCourse();
        // No selected course means there is nothing to build tabs for, so the activity closes.
        if (course == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tab_contents_title)).setText(course.getCourseName());
        // One bundle is shared by all tabs, so each tab reads the same course and ids under these
        // keys.
        Bundle args = new Bundle();
        args.putSerializable("courseModel", course);
        args.putString("courseid", course.getId());
        // The paid flag goes in as text, e.g. 1 becomes "1", and a null flag becomes "null".
        args.putString("isPurchased", String.valueOf(course.getIsPaid()));
        args.putBoolean("isFolderCourse", true);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), 0);
        adapter.second = args;
        // Titles are added in tab order: overview, contents, live, then the title from the app
        // config.
        adapter.addTitle(getString(R.string.new_folder_ui_overview_tile));
        adapter.addTitle(getString(R.string.new_folder_ui_content_tile));
        adapter.addTitle(getString(R.string.new_folder_ui_live_tile));
        adapter.addTitle(AppConfig.getCustomTabTitle());
        ViewPager pager = findViewById(R.id.tab_contents_pager);
        pager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tab_contents_tabs)).setupWithViewPager(pager);
    }
}
