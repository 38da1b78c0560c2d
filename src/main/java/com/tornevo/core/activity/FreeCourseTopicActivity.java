/*
 * Shows a subject's topic titles in a plain ArrayAdapter of strings. A parallel list keeps the
 * AllTopicModel objects so a tapped position maps back to its topic. A tap starts
 * FreeCourseRecordActivity with all of this screen's extras plus the topic's topicid and title, so
 * courseid and subjectid carry through. reloadTopics runs on create, and pull to refresh goes to
 * MultiCallback with code 6.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.listeners.HostActivity;
import com.google.firebase.components.MultiCallback;
import com.rv.manushi.study.R;
import com.tornevo.core.model.AllTopicModel;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.ArrayList;
import java.util.List;

/** The topics of a free course's subject (extras courseid, subjectid); a topic opens its recorded classes. */
public class FreeCourseTopicActivity extends HostActivity {
    public static int CLASS_INIT;

    private CourseViewModel courseViewModel;
    private SwipeRefreshLayout refresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refresh_list);
        ((TextView) findViewById(R.id.refresh_title)).setText(getIntent().getStringExtra("title"));
        refresh = findViewById(R.id.refresh_layout);
        refresh.setOnRefreshListener(new MultiCallback(this, 6));
        List<AllTopicModel> topics = new ArrayList<>();
        ArrayAdapter<String> titles = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView list = findViewById(R.id.refresh_list);
        list.setAdapter(titles);
        // putExtras copies this screen's extras first, so the putExtra calls after it overwrite
        // "title" with the topic's name.
        list.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(this, FreeCourseRecordActivity.class)
                .putExtras(getIntent()).putExtra("topicid", topics.get(position).getTopicid())
                .putExtra("title", topics.get(position).getTopic())));
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        courseViewModel.topics.observe(this, result -> {
            refresh.setRefreshing(false);
            // Both lists are refilled from the same result in the same order. This keeps position
            // valid as an index into topics.
            topics.clear();
            topics.addAll(result);
            titles.clear();
            for (AllTopicModel topic : result) {
                titles.add(topic.getTopic());
            }
        });
        courseViewModel.error.observe(this, e -> refresh.setRefreshing(false));
        reloadTopics();
    }

    public void reloadTopics() {
        String subjectId = getIntent().getStringExtra("subjectid");
        // A missing courseid is sent as the string "null" through String.valueOf, while a missing
        // subjectid becomes "".
        courseViewModel.getAllTopics(String.valueOf(getIntent().getStringExtra("courseid")), subjectId == null ? "" : subjectId, this);
    }
}
