package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import app.listeners.SearchClickListener;
import app.listeners.ViewClickHandler;
import com.rv.manushi.study.R;

/** The exam-preference screen. */
public class PreferenceCategoryActivity extends AppCompatActivity {
    public static int CLASS_INIT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_titled);
        TextView title = findViewById(R.id.screen_title);
        title.setText(R.string.title_preference);
        title.setOnClickListener(new ViewClickHandler(this, 3));
        findViewById(android.R.id.content).setOnClickListener(new SearchClickListener(this, 22));
    }
}
