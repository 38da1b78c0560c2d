/*
 * Loads the exam list once and filters it by name when the user submits a search. The exams
 * observer keeps the full list in folders and shows the subset matching the current input. The
 * editor action re-filters that stored list without reloading. Picking an exam looks it up in
 * folders and opens its contents screen with the folder id, parent and title.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.ExamListAdapter;
import app.listeners.SearchClickListener;
import app.listeners.ViewClickHandler;
import com.rv.manushi.study.R;
import com.tornevo.core.model.ExamModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import java.util.ArrayList;
import java.util.List;

/** Search from the dashboard ("ScreenName"): back, and a folders tab (the exams) searched by name; a folder opens its contents. */
public class SearchActivity extends AppCompatActivity implements ExamListAdapter.ExamListener {
    public static int CLASS_INIT;
    /**
     * Starts empty, so matching and onExamSelected work before the first load arrives.
     */
    private List<ExamModel> folders = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        findViewById(R.id.back).setOnClickListener(new ViewClickHandler(this, 4));
        findViewById(R.id.folders_tab).setOnClickListener(new SearchClickListener(this, 24));
        RecyclerView list = findViewById(R.id.folders_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        EditText input = findViewById(R.id.search_input);
        CourseViewModel courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        courseViewModel.exams.observe(this, exams -> {
            folders = exams;
            // Filters with whatever the user has already typed, so a query entered before the data
            // arrived still applies.
            list.setAdapter(new ExamListAdapter(matching(input.getText().toString()), this));
        });
        input.setOnEditorActionListener((v, action, event) -> {
            list.setAdapter(new ExamListAdapter(matching(v.getText().toString()), this));
            // Returning true marks the editor action as handled.
            return true;
        });
        courseViewModel.getExams();
    }

    private List<ExamModel> matching(String query) {
        List<ExamModel> found = new ArrayList<>();
        for (ExamModel folder : folders) {
            // A case-insensitive substring match with the query trimmed. For example, "  math "
            // finds "Applied Math", and an empty query matches every folder. A null exam name
            // would throw here.
            if (folder.getExam_name().toLowerCase().contains(query.trim().toLowerCase())) {
                found.add(folder);
            }
        }
        return found;
    }

    public void showFolders(Boolean show) {
        // The tab's selected state mirrors the list's visibility.
        findViewById(R.id.folders_list).setVisibility(show ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.folders_tab)).setSelected(show);
    }

    @Override
    public void onExamSelected(String itemId) {
        for (ExamModel folder : folders) {
            // The loop does not stop at the first match, so repeated ids would each start a
            // screen.
            if (folder.getItemID().equals(itemId)) {
                startActivity(new Intent(this, FolderCoursesContentsActivity.class).putExtra("folderId", itemId)
                        .putExtra("parentId", folder.getSubCategory()).putExtra("title", folder.getExam_name()));
            }
        }
    }
}
