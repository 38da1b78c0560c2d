/*
 * Lists a folder's course entries in a FolderAdapter, fed only by FolderCourseViewModel.contents,
 * first unfiltered and then filtered by what the search box submits. The folderId and parentId
 * extras are read once in onCreate and sent with every fetch, so the first load and every search
 * query the same folder. A tapped course is stored as the view model's selected course before
 * FolderCourseDetailActivity starts.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FolderAdapter;
import app.listeners.HostActivity;
import app.listeners.SearchClickListener;
import com.rv.manushi.study.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;

import java.util.ArrayList;

/** A folder's contents, its course folders (extras folderId, parentId), searchable; a course folder opens its details. */
public class FolderCoursesContentsActivity extends HostActivity implements FolderAdapter.FolderListener {
    public Binding binding;
    public FolderCourseViewModel folderCourseViewModel;
    public String folderId;
    public String parentId;

    /** The search box. */
    public static final class Binding {
        public final EditText searchInput;

        Binding(EditText searchInput) {
            this.searchInput = searchInput;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder_courses_contents);
        folderId = getIntent().getStringExtra("folderId");
        parentId = getIntent().getStringExtra("parentId");
        ((TextView) findViewById(R.id.contents_title)).setText(getIntent().getStringExtra("title"));
        binding = new Binding(findViewById(R.id.contents_search));
        folderCourseViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);
        FolderAdapter adapter = new FolderAdapter(new ArrayList<>(), this);
        RecyclerView list = findViewById(R.id.contents_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The adapter starts with an empty list, and items reach it only through this observer. It
        // is attached before the first fetch at the end of onCreate.
        folderCourseViewModel.contents.observe(this, adapter::setItems);
        // This fetches on every editor action, not only search. It returns true, which marks the
        // action as handled, only for IME_ACTION_SEARCH, so other actions such as Done still get
        // their default handling after the fetch.
        binding.searchInput.setOnEditorActionListener((v, action, event) -> {
            // The text is trimmed, so a blank box sends "" here, while the first load sends null.
            folderCourseViewModel.getFolderCoursesContentsV2(this, 0, folderId, parentId, v.getText().toString().trim());
            return action == EditorInfo.IME_ACTION_SEARCH;
        });
        findViewById(R.id.contents_clear).setOnClickListener(new SearchClickListener(this, 10));
        folderCourseViewModel.getFolderCoursesContentsV2(this, 0, folderId, parentId, null);
    }

    @Override
    public void onCourseClick(CourseModel course) {
        // The selection is set before the start, so it is already in the view model when the next
        // screen is created.
        folderCourseViewModel.setSelectedCourse(course);
        startActivity(new Intent(this, FolderCourseDetailActivity.class));
    }
}
