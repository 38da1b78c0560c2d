package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import app.listeners.SearchClickListener;
import app.listeners.ViewClickHandler;
import com.rv.manushi.study.R;

/** Search from the dashboard ("ScreenName"): back, and a folders tab. */
public class SearchActivity extends AppCompatActivity {
    public static int CLASS_INIT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        findViewById(R.id.back).setOnClickListener(new ViewClickHandler(this, 4));
        findViewById(R.id.folders_tab).setOnClickListener(new SearchClickListener(this, 24));
    }

    public void showFolders(Boolean show) {
        findViewById(R.id.folders_list).setVisibility(show ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.folders_tab)).setSelected(show);
    }
}
