package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import adapter.RecordListAdapter;
import app.listeners.MultiActionListener;
import com.rv.manushi.study.R;
import com.tornevo.core.viewmodel.RecordedViewModel;
import com.tornevo.core.viewmodel.TestViewModel;

/** The recorded classes of a purchased course's topic ("courseid", "subjectid", "topicid", "teacherid"). */
public class PaidCourseRecordActivity extends AppCompatActivity {
    public static int CLASS_INIT;
    public AppCompatActivity activityContext;
    public RecordedViewModel recordedViewModel;
    public TestViewModel testViewModel;
    public String courseId;
    public String folderId;
    public String subjectId;
    public String teacherId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler);
        activityContext = this;
        ((TextView) findViewById(R.id.screen_title)).setText(R.string.recorded_classes);
        recordedViewModel = new ViewModelProvider(this).get(RecordedViewModel.class);
        testViewModel = new ViewModelProvider(this).get(TestViewModel.class);
        courseId = getIntent().getStringExtra("courseid");
        folderId = getIntent().getStringExtra("subjectid");
        subjectId = getIntent().getStringExtra("topicid");
        teacherId = getIntent().getStringExtra("teacherid");
        RecordListAdapter adapter = new RecordListAdapter(this, getIntent().getStringExtra("isPurchased"));
        RecyclerView list = findViewById(R.id.recycler);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        SwipeRefreshLayout refresh = findViewById(R.id.refresh);
        recordedViewModel.records.observe(this, records -> {
            refresh.setRefreshing(false);
            adapter.items.clear();
            adapter.items.addAll(records);
            adapter.notifyChanged();
        });
        MultiActionListener reload = new MultiActionListener(this, 8);
        refresh.setOnRefreshListener(reload);
        reload.onRefresh();
    }
}
