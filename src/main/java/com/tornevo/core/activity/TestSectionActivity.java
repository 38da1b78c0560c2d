/*
 * Lists the section titles of one test and gates Start on having at least one. The test id comes
 * from the "testId" extra, or from the view model's selected test when the extra is absent;
 * isQuizTestSeries defaults to false. Each sections emission rebuilds the titles, stops the
 * refresh spinner and recomputes canStart. The Start click goes to a listener given this activity.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.listeners.ViewClickHandler;
import com.rv.manushi.study.R;
import com.tornevo.core.model.TestSectionModel;
import com.tornevo.core.viewmodel.TestViewModel;
import java.util.ArrayList;
import java.util.List;

/** The sections of the selected test ("testId"); Start opens the test once they are loaded. */
public class TestSectionActivity extends AppCompatActivity {
    public TestSectionActivity testSectionActivity;
    public TestViewModel viewModel;
    public String testId;
    /**
     * False until a non-empty section list arrives, and an empty list later sets it back to false.
     */
    public boolean canStart;
    public boolean isQuizTestSeries;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        testSectionActivity = this;
        viewModel = new ViewModelProvider(this).get(TestViewModel.class);
        testId = getIntent().getStringExtra("testId");
        // The intent extra wins, and the selected test is consulted only when the extra is
        // missing. If both are absent, testId stays null.
        if (testId == null && viewModel.getSelectedTestTitle() != null) {
            testId = viewModel.getSelectedTestTitle().getId();
        }
        isQuizTestSeries = getIntent().getBooleanExtra("isQuizTestSeries", false);
        SwipeRefreshLayout refresh = findViewById(R.id.refresh);
        refresh.setOnRefreshListener(new com.google.firebase.components.MultiCallback(this, 13));
        List<String> names = new ArrayList<>();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        ((ListView) findViewById(R.id.list)).setAdapter(adapter);
        // Registered before the fetch, so the result reaches it.
        viewModel.sections.observe(this, sections -> {
            refresh.setRefreshing(false);
            names.clear();
            for (TestSectionModel section : sections) {
                names.add(section.getSectionTitle());
            }
            adapter.notifyDataSetChanged();
            // For example, three sections give true and zero sections give false.
            canStart = !sections.isEmpty();
        });
        findViewById(R.id.action_button).setOnClickListener(new ViewClickHandler(this, 10));
        viewModel.fetchTestSectionList(testId);
    }
}
