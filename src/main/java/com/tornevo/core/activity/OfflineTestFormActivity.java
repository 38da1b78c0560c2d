package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.rv.manushi.study.R;

/** The offline test form screen. */
public class OfflineTestFormActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_titled);
        ((TextView) findViewById(R.id.screen_title)).setText(R.string.title_offline_test_form);
    }
}
