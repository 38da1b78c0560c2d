/*
 * Shows the exam list from CourseViewModel and stores the one the user picks as the preferred
 * category. onCreate subscribes to the exams LiveData before calling getExams, so the first result
 * fills the list. The adapter calls back into onExamSelected, which writes the id and a changed
 * flag to ApiClient's preferences and closes the screen.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.ExamListAdapter;
import app.listeners.SearchClickListener;
import app.listeners.ViewClickHandler;
import com.rv.manushi.study.R;
import com.tornevo.core.network.ApiClient;
import com.tornevo.core.viewmodel.CourseViewModel;

/** The exam-preference screen: the chosen exam is the feed's category (SELECTED_ID). */
public class PreferenceCategoryActivity extends AppCompatActivity implements ExamListAdapter.ExamListener {
    public static int CLASS_INIT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler);
        TextView title = findViewById(R.id.screen_title);
        title.setText(R.string.title_preference);
        title.setOnClickListener(new ViewClickHandler(this, 3));
        findViewById(android.R.id.content).setOnClickListener(new SearchClickListener(this, 22));
        RecyclerView list = findViewById(R.id.recycler);
        list.setLayoutManager(new LinearLayoutManager(this));
        CourseViewModel courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        // Each emission builds a fresh adapter instead of updating the old one, so a later load
        // replaces the list wholesale. Passing this makes onExamSelected the adapter's callback.
        courseViewModel.exams.observe(this, exams -> list.setAdapter(new ExamListAdapter(exams, this)));
        courseViewModel.getExams();
    }

    @Override
    public void onExamSelected(String itemId) {
        // The "prefernce_updated" key is spelled as written, and any reader must use the same
        // spelling. apply() commits in the background, so finish() does not wait for the write.
        ApiClient.prefs(this).edit().putString("SELECTED_ID", itemId).putBoolean("prefernce_updated", true).apply();
        finish();
    }
}
