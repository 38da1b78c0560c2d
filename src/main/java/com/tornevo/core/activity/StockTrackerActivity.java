package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import app.listeners.SearchClickListener;
import com.rv.manushi.study.R;

/** The stock tracker screen, with a reload button. */
public class StockTrackerActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_titled);
        TextView title = findViewById(R.id.screen_title);
        title.setText(R.string.title_stock_tracker);
        title.setOnClickListener(new SearchClickListener(this, 26));
    }

    public void reload() {
        recreate();
    }
}
