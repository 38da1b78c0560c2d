package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.listeners.HostActivity;
import app.listeners.MultiActionListener;
import com.rv.manushi.study.R;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.viewmodel.RecordedViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;

import java.util.ArrayList;
import java.util.List;

/** The recorded classes of a free course (extras courseid, subjectid, topicid); pull to refresh, tap to play. */
public class FreeCourseRecordActivity extends HostActivity {
    private RecordedViewModel recordedViewModel;
    private SwipeRefreshLayout refresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refresh_list);
        ((TextView) findViewById(R.id.refresh_title)).setText(getIntent().getStringExtra("title"));
        refresh = findViewById(R.id.refresh_layout);
        refresh.setOnRefreshListener(new MultiActionListener(this, 4));
        List<AllRecordModel> records = new ArrayList<>();
        ArrayAdapter<String> titles = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView list = findViewById(R.id.refresh_list);
        list.setAdapter(titles);
        list.setOnItemClickListener((parent, view, position, id) -> {
            new ViewModelProvider(this).get(VideoRecordViewModel.class).setSelectedRecord(records.get(position));
            startActivity(new Intent(this, StreamingActivity.class));
        });
        recordedViewModel = new ViewModelProvider(this).get(RecordedViewModel.class);
        recordedViewModel.records.observe(this, result -> {
            refresh.setRefreshing(false);
            records.clear();
            records.addAll(result);
            titles.clear();
            for (AllRecordModel record : result) {
                titles.add(record.getTitle());
            }
        });
        recordedViewModel.error.observe(this, e -> refresh.setRefreshing(false));
        loadRecords();
    }

    public void loadRecords() {
        recordedViewModel.getAllRecorded(extra("courseid"), extra("subjectid"), extra("topicid"), "", this);
    }

    private String extra(String key) {
        String value = getIntent().getStringExtra(key);
        return value == null ? "" : value;
    }
}
