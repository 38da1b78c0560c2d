/*
 * Shows a category's folder courses, first from the FolderCourseViewModel cache and then from
 * whatever its folderCourses LiveData posts after the fetch. A course tap records the course in
 * the view model and then starts FolderCourseDetailActivity.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CourseAdapter2;
import app.listeners.HostActivity;
import app.listeners.SearchClickListener;
import com.rv.manushi.study.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;

/** The folder courses of a category, with folder search; a course opens its details. */
public class CategorizedFolderLevelCoursesActivity extends HostActivity implements CourseListScreen {
    private FolderCourseViewModel folderCourseViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_list);
        ((TextView) findViewById(R.id.list_title)).setText(getIntent().getStringExtra("name"));
        findViewById(R.id.list_back).setOnClickListener(v -> finish());
        findViewById(R.id.list_search).setVisibility(View.VISIBLE);
        findViewById(R.id.list_search).setOnClickListener(new SearchClickListener(this, 1));
        folderCourseViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);
        CourseAdapter2 adapter = new CourseAdapter2(this, false);
        // Cached courses fill the list at once, so the screen is not empty while getFolderCourses
        // runs; each later post to folderCourses replaces them.
        adapter.setData(folderCourseViewModel.getCachedFolderCourses());
        folderCourseViewModel.folderCourses.observe(this, adapter::setData);
        folderCourseViewModel.getFolderCourses(null, 0);
        RecyclerView list = findViewById(R.id.list_recycler);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    public void onPrimaryClick(CourseModel course) {
        // The intent carries no extras, so the chosen course is handed over only through
        // setSelectedCourse, which runs before the activity starts.
        folderCourseViewModel.setSelectedCourse(course);
        startActivity(new Intent(this, FolderCourseDetailActivity.class));
    }
}
