package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.ImageView;

import app.listeners.SearchClickListener;
import com.rv.manushi.study.R;

/** Plays a video (extras url, title) with a speed choice and a full-screen toggle. */
public class Exo2Activity extends SpeedPlayerActivity {
    public ImageView fullScreenBtn;
    public boolean isFullScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exo_player);
        startPlayer(0);
        fullScreenBtn = findViewById(R.id.exo_fullscreen);
        fullScreenBtn.setOnClickListener(new SearchClickListener(this, 7));
    }
}
