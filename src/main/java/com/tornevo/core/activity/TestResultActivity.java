/*
 * Shows the result of the selected test: its title from TestViewModel, a list of the attempt's
 * simple fields, and TestSolutionsFragment below. The attempt arrives as a JSON object through
 * testAttempt; each primitive entry becomes a "key: value" row, and nested objects or arrays are
 * skipped. resetResult empties the rows for callers outside onCreate.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import app.course.ui.TestSolutionsFragment;
import com.google.gson.JsonElement;
import com.rv.manushi.study.R;
import com.tornevo.core.viewmodel.TestResultViewModel;
import com.tornevo.core.viewmodel.TestViewModel;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The scored attempt of the selected test, with its solutions below. */
public class TestResultActivity extends AppCompatActivity {
    /**
     * Holds this activity itself, set at the start of onCreate.
     */
    public TestResultActivity testResultActivity;
    public TestResultViewModel testResultViewModel;
    public TestViewModel testViewModel;
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_result);
        testResultActivity = this;
        testResultViewModel = new ViewModelProvider(this).get(TestResultViewModel.class);
        testViewModel = new ViewModelProvider(this).get(TestViewModel.class);
        ((TextView) findViewById(R.id.screen_title)).setText(testViewModel.getSelectedTestTitle().getTitle());
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        ((ListView) findViewById(R.id.list)).setAdapter(adapter);
        testResultViewModel.testAttempt.observe(this, attempt -> {
            rows.clear();
            for (Map.Entry<String, JsonElement> entry : attempt.entrySet()) {
                // Only primitives are listed. For example, {"score": 12, "answers": [...]} gives
                // the single row "score: 12".
                if (entry.getValue().isJsonPrimitive()) {
                    rows.add(entry.getKey() + ": " + entry.getValue().getAsString());
                }
            }
            adapter.notifyDataSetChanged();
        });
        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.layout, new TestSolutionsFragment()).commit();
        }
        // Runs on every create, including recreation, so the list is refilled even when the
        // fragment is restored.
        testResultViewModel.fetchTestAttemptWithUrl(this, false);
    }

    /**
     * Empties the list without touching the fragment; the next testAttempt emission refills it.
     */
    public void resetResult() {
        rows.clear();
        adapter.notifyDataSetChanged();
    }
}
