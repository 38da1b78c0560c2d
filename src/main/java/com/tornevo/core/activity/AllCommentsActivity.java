package com.tornevo.core.activity;

import android.os.Bundle;

import app.listeners.HostActivity;
import com.rv.manushi.study.R;

/** The comments of a recorded class. */
public class AllCommentsActivity extends HostActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_comments);
    }
}
