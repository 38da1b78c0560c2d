/*
 * Lists the audio lessons of the folder given by the "audioId" extra, under the "name" extra as
 * title. AudioViewModel fetches the list once on creation and again on each pull to refresh, and
 * the adapter's items are replaced with each result.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.AudioAdapter;
import app.listeners.HostActivity;
import app.listeners.MultiActionListener;
import com.rv.manushi.study.R;
import com.tornevo.core.viewmodel.AudioViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;

import java.util.ArrayList;

/** The audio lessons of a folder (extra "audioId"), under the tile's name; pull to refresh, tap to play. */
public class AudioActivity extends HostActivity {
    /**
     * Kept as a field so the refresh listener can fetch the same folder again.
     */
    public String audioId;
    public AudioViewModel audioViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler);
        audioId = getIntent().getStringExtra("audioId");
        ((TextView) findViewById(R.id.screen_title)).setText(getIntent().getStringExtra("name"));
        SwipeRefreshLayout refresh = findViewById(R.id.refresh);
        refresh.setOnRefreshListener(new MultiActionListener(this, 2));
        // The adapter gets a VideoRecordViewModel scoped to this activity, so it lives as long as
        // the screen does.
        AudioAdapter adapter = new AudioAdapter(this, new ArrayList<>(), new ViewModelProvider(this).get(VideoRecordViewModel.class));
        RecyclerView list = findViewById(R.id.recycler);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        audioViewModel = new ViewModelProvider(this).get(AudioViewModel.class);
        audioViewModel.audios.observe(this, result -> {
            // The spinner is stopped on both success and error, so a failed fetch does not leave
            // it spinning.
            refresh.setRefreshing(false);
            adapter.setItems(result);
        });
        audioViewModel.error.observe(this, e -> refresh.setRefreshing(false));
        audioViewModel.fetchAudioList(audioId);
    }
}
