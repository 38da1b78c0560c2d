/*
 * Shows a topic's recorded classes followed by its tests in one RecyclerView, joining
 * RecordListAdapter and a text adapter with ConcatAdapter. Records are loaded through the swipe
 * listener and once at creation, and each records update requests the topic tests, so tests are
 * fetched after records arrive. Tapping a test opens a dialog to start it or see its result, and a
 * value posted to TestViewModel's testAttempt opens the result screen.
 */
package com.tornevo.core.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import adapter.RecordListAdapter;
import app.course.ui.ScreenFragment;
import app.listeners.MultiActionListener;
import app.listeners.VideoRecordClickListener;
import com.rv.manushi.study.R;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.RecordedViewModel;
import com.tornevo.core.viewmodel.TestViewModel;

/** The recorded classes of a purchased course's topic, then its tests ("courseid", "subjectid", "topicid", "teacherid"). */
public class PaidCourseRecordActivity extends AppCompatActivity {
    public static int CLASS_INIT;
    public AppCompatActivity activityContext;
    public RecordedViewModel recordedViewModel;
    public TestViewModel testViewModel;
    public String courseId;
    public String subjectId;
    public String topicId;
    public String teacherId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler);
        activityContext = this;
        ((TextView) findViewById(R.id.screen_title)).setText(R.string.recorded_classes);
        recordedViewModel = new ViewModelProvider(this).get(RecordedViewModel.class);
        testViewModel = new ViewModelProvider(this).get(TestViewModel.class);
        courseId = getIntent().getStringExtra("courseid");
        subjectId = getIntent().getStringExtra("subjectid");
        topicId = getIntent().getStringExtra("topicid");
        teacherId = getIntent().getStringExtra("teacherid");
        // Gets "isPurchased" as the previous list screen passed it.
        RecordListAdapter adapter = new RecordListAdapter(this, getIntent().getStringExtra("isPurchased"));
        RecyclerView list = findViewById(R.id.recycler);
        list.setLayoutManager(new LinearLayoutManager(this));
        ScreenFragment.TextAdapter tests = new ScreenFragment.TextAdapter();
        // Records come first and tests after them, so a test row's index inside the test adapter
        // starts from zero.
        list.setAdapter(new ConcatAdapter(adapter, tests));
        SwipeRefreshLayout refresh = findViewById(R.id.refresh);
        recordedViewModel.records.observe(this, records -> {
            refresh.setRefreshing(false);
            adapter.items.clear();
            adapter.items.addAll(records);
            adapter.notifyChanged();
            // Requested inside the records observer, so each records update, including each
            // refresh, fetches the topic tests again.
            recordedViewModel.getTopicTests(courseId, subjectId, topicId);
        });
        recordedViewModel.topicTests.observe(this, titles -> {
            tests.lines.clear();
            for (TestTitleModel title : titles) {
                tests.lines.add(title.getTitle());
            }
            tests.notifyDataSetChanged();
        });
        // Index i is the row in the test adapter, which matches the LiveData list because the
        // lines were built from it in the same order.
        tests.onItemClick = i -> showTestDialog(recordedViewModel.topicTests.getValue().get(i));
        // Any value posted to testAttempt opens the result screen; the attempt itself is not put
        // in the intent.
        testViewModel.testAttempt.observe(this, attempt -> startActivity(new Intent(this, TestResultActivity.class)));
        MultiActionListener reload = new MultiActionListener(this, 8);
        refresh.setOnRefreshListener(reload);
        reload.onRefresh();
    }

    /** Start opens the test's sections; Result fetches the last attempt (VideoRecordClickListener 0). */
    private void showTestDialog(TestTitleModel test) {
        // The neutral button gets a null listener here and is wired after show(), because the
        // dialog's buttons exist only once it is shown; a listener set straight on the button also
        // keeps the dialog from closing by itself.
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(test.getTitle())
                .setPositiveButton(R.string.start_test, (d, w) -> {
                    // Stores the chosen test before the sections screen opens, since that screen
                    // receives only the id.
                    testViewModel.setSelectedTestTitle(test);
                    startActivity(new Intent(this, TestSectionActivity.class).putExtra("testId", test.getId()));
                })
                .setNeutralButton(R.string.show_result, null).show();
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(new VideoRecordClickListener(this, test, false, dialog));
    }
}
