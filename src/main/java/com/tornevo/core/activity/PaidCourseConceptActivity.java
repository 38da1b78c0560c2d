/*
 * Shows concept names in a swipe-to-refresh list and receives the loaded data through the
 * CourseContentListener callbacks. Loading is started by the same MultiActionListener that handles
 * swipes, so the first load and each refresh take one path, and results come back as
 * onConceptsLoaded or showError. The course, subject and topic ids are read from the intent once
 * and kept in public fields.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.listeners.MultiActionListener;
import com.rv.manushi.study.R;
import com.tornevo.core.model.AllConceptModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllTopicModel;
import com.tornevo.core.model.MyCourseStudyModel;
import com.tornevo.core.viewmodel.RecordedViewModel;
import java.util.ArrayList;
import java.util.List;
import listeners.CourseContentListener;

/** The concepts of a purchased course's subject ("courseid", "subjectid", "topicid"); a concept opens the topic's recordings. */
public class PaidCourseConceptActivity extends AppCompatActivity implements CourseContentListener {
    public RecordedViewModel conceptViewModel;
    public String courseId;
    public String subjectId;
    public String topicId;
    /**
     * Backing list of the ArrayAdapter; it holds only names, so a row keeps no link to its concept
     * model.
     */
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private SwipeRefreshLayout refresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ((TextView) findViewById(R.id.screen_title)).setText(R.string.concepts);
        findViewById(R.id.action_button).setVisibility(android.view.View.GONE);
        conceptViewModel = new ViewModelProvider(this).get(RecordedViewModel.class);
        courseId = getIntent().getStringExtra("courseid");
        subjectId = getIntent().getStringExtra("subjectid");
        topicId = getIntent().getStringExtra("topicid");
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        ListView list = findViewById(R.id.list);
        list.setAdapter(adapter);
        // Every row starts the same screen with the intent's own ids; position is not used, and
        // "isPurchased" is read from the intent at click time.
        list.setOnItemClickListener((parent, view, position, id) -> startActivity(new android.content.Intent(this, PaidCourseRecordActivity.class)
                .putExtra("courseid", courseId).putExtra("subjectid", subjectId).putExtra("topicid", topicId)
                .putExtra("isPurchased", getIntent().getStringExtra("isPurchased"))));
        refresh = findViewById(R.id.refresh);
        MultiActionListener reload = new MultiActionListener(this, 7);
        refresh.setOnRefreshListener(reload);
        // Called directly to make the first load, the same path a swipe takes.
        reload.onRefresh();
    }

    @Override
    public void onConceptsLoaded(List<AllConceptModel> body) {
        refresh.setRefreshing(false);
        // Replaces rather than appends, so a refresh never duplicates rows.
        rows.clear();
        for (AllConceptModel concept : body) {
            rows.add(concept.getName());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String errorMsg) {
        // The error path also clears the spinner, so a failed load does not leave it running.
        refresh.setRefreshing(false);
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setRefreshing2(boolean refreshing) {
        refresh.setRefreshing(refreshing);
    }

    /**
     * The record, study and topic callbacks are left empty; this screen reacts only to concepts,
     * errors and refresh state.
     */
    @Override
    public void onRecordsRefreshed(List<AllRecordModel> recordList) {
    }

    @Override
    public void showCourseStudy(List<MyCourseStudyModel> myCourseStudyModels) {
    }

    @Override
    public void onTopicsLoaded(List<AllTopicModel> body) {
    }

    @Override
    public void onRecordsReceived(List<AllRecordModel> recordList) {
    }
}
