/*
 * Lists a course's past live classes and loads more as the user scrolls. The previousVideos
 * observer turns each LiveVideoModel into an AllRecordModel and appends it to the adapter. The
 * scroll listener asks the view model for the next page, using the current item count as the
 * offset. The SwipeRefreshLayout spinner doubles as the in-flight flag, so only one page request
 * runs at a time. An empty page sets isLastPage and stops further scroll loads.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import adapter.RecordListAdapter;
import app.utils.AppUtils;
import com.google.gson.Gson;
import com.rv.manushi.study.R;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.viewmodel.LiveUpcomingViewModel;

/** The past live classes of a course ("courseid", "subjectid"), paged as the list scrolls. */
public class PreviousLiveActivity extends AppCompatActivity {
    public static int CLASS_INIT;
    public RecordListAdapter adapter;
    public LiveUpcomingViewModel liveUpcomingViewModel;
    public String courseId;
    public String subjectId;
    /**
     * Set from the most recent page. Once a page arrives empty, the scroll listener stops
     * requesting.
     */
    public boolean isLastPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler);
        ((TextView) findViewById(R.id.screen_title)).setText(R.string.previous_live_classes);
        liveUpcomingViewModel = new ViewModelProvider(this).get(LiveUpcomingViewModel.class);
        courseId = getIntent().getStringExtra("courseid");
        subjectId = getIntent().getStringExtra("subjectid");
        adapter = new RecordListAdapter(this, "1");
        RecyclerView list = findViewById(R.id.recycler);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        SwipeRefreshLayout refresh = findViewById(R.id.refresh);
        liveUpcomingViewModel.previousVideos.observe(this, videos -> {
            refresh.setRefreshing(false);
            // An empty page means nothing lies beyond the current offset.
            isLastPage = videos.isEmpty();
            for (LiveVideoModel video : videos) {
                // Copies data between the two models through a Gson JSON tree. Fields whose names
                // match are carried over, and AllRecordModel fields with no counterpart keep their
                // defaults.
                adapter.items.add(new Gson().fromJson(new Gson().toJsonTree(video), AllRecordModel.class));
            }
            adapter.notifyChanged();
        });
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // The refreshing check acts as a lock. Without it, every scroll event near the end
                // would fire another request for the same offset.
                if (!isLastPage && !refresh.isRefreshing() && AppUtils.isScrolledToEnd(view)) {
                    refresh.setRefreshing(true);
                    // The offset is the number of items already shown. For example, after two
                    // pages of 10 the next request passes "20".
                    liveUpcomingViewModel.getPreviousLiveVideos(courseId, subjectId, PreviousLiveActivity.this, String.valueOf(adapter.items.size()));
                }
            }
        });
        com.google.firebase.components.MultiCallback reload = new com.google.firebase.components.MultiCallback(this, 9);
        refresh.setOnRefreshListener(reload);
        // Calls the same listener the pull gesture uses, so the first load goes through the same
        // path as a manual refresh.
        reload.onRefresh();
    }
}
