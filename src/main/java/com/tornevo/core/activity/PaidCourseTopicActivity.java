/*
 * Lists a subject's topics in a swipe-to-refresh ListView fed by CourseViewModel's topics
 * LiveData. Two parallel lists are kept, the models for ids on click and their names for the
 * adapter, and the observer rebuilds both together. Loads go through a MultiCallback that is both
 * the swipe listener and the trigger of the first load.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.rv.manushi.study.R;
import com.tornevo.core.model.AllTopicModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import java.util.ArrayList;
import java.util.List;

/** The topics of a purchased course's subject ("courseid", "subjectid"); a topic opens its recordings. */
public class PaidCourseTopicActivity extends AppCompatActivity {
    public CourseViewModel courseViewModel;
    public String courseId;
    public String subjectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ((TextView) findViewById(R.id.screen_title)).setText(R.string.topics);
        findViewById(R.id.action_button).setVisibility(android.view.View.GONE);
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        courseId = getIntent().getStringExtra("courseid");
        subjectId = getIntent().getStringExtra("subjectid");
        // Kept in the same order as rows, so a clicked position indexes the matching model; both
        // lists are cleared and refilled in each update.
        List<AllTopicModel> topics = new ArrayList<>();
        List<String> rows = new ArrayList<>();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        ListView list = findViewById(R.id.list);
        list.setAdapter(adapter);
        // Passes the clicked topic's own id, and forwards "isPurchased" from this screen's intent.
        list.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(this, PaidCourseRecordActivity.class)
                .putExtra("courseid", courseId).putExtra("subjectid", subjectId).putExtra("topicid", topics.get(position).getTopicid())
                .putExtra("isPurchased", getIntent().getStringExtra("isPurchased"))));
        SwipeRefreshLayout refresh = findViewById(R.id.refresh);
        courseViewModel.topics.observe(this, loaded -> {
            refresh.setRefreshing(false);
            topics.clear();
            topics.addAll(loaded);
            rows.clear();
            for (AllTopicModel topic : loaded) {
                rows.add(topic.getTopic());
            }
            adapter.notifyDataSetChanged();
        });
        com.google.firebase.components.MultiCallback reload = new com.google.firebase.components.MultiCallback(this, 8);
        refresh.setOnRefreshListener(reload);
        // This direct call makes the first load through the same path a swipe takes.
        reload.onRefresh();
    }
}
