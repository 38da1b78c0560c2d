/*
 * Shows the comments of a recorded class in a list, titled by the "title" extra or a default
 * string, with FirebaseViewModel loading the comments under the "key" extra into the adapter.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.RecordedCommentAdapter;
import app.listeners.HostActivity;
import com.rv.manushi.study.R;
import com.tornevo.core.viewmodel.FirebaseViewModel;
import java.util.ArrayList;

/** The comments of a recorded class: those under the node "key", titled "title". */
public class AllCommentsActivity extends HostActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler);
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.screen_title)).setText(title != null ? title : getString(R.string.am_all_comments));
        RecordedCommentAdapter adapter = new RecordedCommentAdapter(null);
        RecyclerView list = findViewById(R.id.recycler);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // A fresh empty list is passed in, so each screen starts with no comments until the view
        // model fills the adapter.
        new ViewModelProvider(this).get(FirebaseViewModel.class).showRecordedComments(this, getIntent().getStringExtra("key"), new ArrayList<>(), adapter);
    }
}
