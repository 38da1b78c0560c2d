/*
 * Shows the dashboard's quick links in a pull-to-refresh list. On each quickLinks result,
 * DashboardViewModel's data is appended to the adapter and the spinner stops. An error only stops
 * the spinner. One reload listener serves both the first load and later pulls.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import adapter.QuickLinkAdapter;
import com.rv.manushi.study.R;
import com.tornevo.core.viewmodel.DashboardViewModel;

/** The app's quick links. */
public class QuickLinksActivity extends AppCompatActivity {
    public QuickLinkAdapter adapter;
    public DashboardViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler);
        ((TextView) findViewById(R.id.screen_title)).setText(R.string.quick_links);
        viewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        adapter = new QuickLinkAdapter(this);
        RecyclerView list = findViewById(R.id.recycler);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        com.google.firebase.components.MultiCallback reload = new com.google.firebase.components.MultiCallback(this, 10);
        SwipeRefreshLayout refresh = findViewById(R.id.refresh);
        refresh.setOnRefreshListener(reload);
        viewModel.quickLinks.observe(this, links -> {
            // Items are appended to what the adapter already holds. Nothing here clears the list
            // first.
            adapter.items.addAll(links);
            adapter.notifyChanged();
            refresh.setRefreshing(false);
        });
        // Without this, a failed load would leave the refresh spinner running indefinitely.
        viewModel.error.observe(this, e -> refresh.setRefreshing(false));
        // Runs the reload listener once, so the list loads on open without a pull.
        reload.onRefresh();
    }
}
