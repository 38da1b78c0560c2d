/*
 * Lists a free course's recorded classes from RecordedViewModel in a DismissableDialogHolder
 * adapter. The adapter and the observer share one records list. Each emission replaces that list's
 * contents in place and stops the refresh spinner; an error only stops the spinner. loadRecords
 * runs on create, and pull to refresh is handed to MultiActionListener with code 4.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.DismissableDialogHolder;
import app.listeners.HostActivity;
import app.listeners.MultiActionListener;
import com.rv.manushi.study.R;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.viewmodel.RecordedViewModel;

import java.util.ArrayList;
import java.util.List;

/** The recorded classes of a free course (extras courseid, subjectid, topicid); pull to refresh, tap to play. */
public class FreeCourseRecordActivity extends HostActivity {
    private RecordedViewModel recordedViewModel;
    private SwipeRefreshLayout refresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler);
        ((TextView) findViewById(R.id.screen_title)).setText(getIntent().getStringExtra("title"));
        refresh = findViewById(R.id.refresh);
        refresh.setOnRefreshListener(new MultiActionListener(this, 4));
        // The adapter holds this same list, so the observer edits it in place rather than passing
        // the adapter a new one.
        List<AllRecordModel> records = new ArrayList<>();
        DismissableDialogHolder videos = new DismissableDialogHolder(this, records, true, null);
        RecyclerView list = findViewById(R.id.recycler);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(videos);
        recordedViewModel = new ViewModelProvider(this).get(RecordedViewModel.class);
        recordedViewModel.records.observe(this, result -> {
            refresh.setRefreshing(false);
            records.clear();
            records.addAll(result);
            // A full data-set change is signalled because the whole list was replaced.
            videos.notifyDataSetChanged();
        });
        recordedViewModel.error.observe(this, e -> refresh.setRefreshing(false));
        loadRecords();
    }

    public void loadRecords() {
        // Missing extras are sent as "" through extra(); the fourth argument is always "".
        recordedViewModel.getAllRecorded(extra("courseid"), extra("subjectid"), extra("topicid"), "", this);
    }

    private String extra(String key) {
        String value = getIntent().getStringExtra(key);
        return value == null ? "" : value;
    }
}
