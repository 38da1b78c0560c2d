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
import com.tornevo.core.model.AudioModel;
import com.tornevo.core.viewmodel.AudioViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;

import java.util.ArrayList;
import java.util.List;

/** The audio lessons of a folder (extra "audioId"); pull to refresh, tap to play. */
public class AudioActivity extends HostActivity {
    public String audioId;
    public AudioViewModel audioViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refresh_list);
        audioId = getIntent().getStringExtra("audioId");
        ((TextView) findViewById(R.id.refresh_title)).setText(getIntent().getStringExtra("title"));
        SwipeRefreshLayout refresh = findViewById(R.id.refresh_layout);
        refresh.setOnRefreshListener(new MultiActionListener(this, 2));
        List<AudioModel> audios = new ArrayList<>();
        ArrayAdapter<String> titles = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView list = findViewById(R.id.refresh_list);
        list.setAdapter(titles);
        list.setOnItemClickListener((parent, view, position, id) -> {
            AudioModel audio = audios.get(position);
            new ViewModelProvider(this).get(VideoRecordViewModel.class).setSelectedRecord(
                    new AllRecordModel(audio.getId(), audio.getTitle(), audio.getDecryptedDownloadLink()));
            startActivity(new Intent(this, StreamingActivity.class));
        });
        audioViewModel = new ViewModelProvider(this).get(AudioViewModel.class);
        audioViewModel.audios.observe(this, result -> {
            refresh.setRefreshing(false);
            audios.clear();
            audios.addAll(result);
            titles.clear();
            for (AudioModel audio : result) {
                titles.add(audio.getTitle());
            }
        });
        audioViewModel.error.observe(this, e -> refresh.setRefreshing(false));
        audioViewModel.fetchAudioList(audioId);
    }
}
