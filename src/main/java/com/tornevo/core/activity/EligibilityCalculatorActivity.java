/*
 * Collects the two answers of the eligibility calculator into calculatorModel: the state from an
 * autocomplete list and the attempt history from a radio group. The step views and the progress
 * bar are public fields. This lets the next and calculate listeners, built with this activity and
 * a step number, switch sections and read the model.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.listeners.EligibilityCalculatorClickListener;
import app.listeners.HostActivity;
import com.rv.manushi.study.R;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/** Two steps, the state and the attempt history; the result screen shows the summary. */
public class EligibilityCalculatorActivity extends HostActivity {
    public AutoCompleteTextView stateInput;
    public List<String> stateList;
    public CalculatorModel calculatorModel = new CalculatorModel();
    public View stateSection;
    public View attemptSection;
    public View extraSection;
    public View summarySection;
    public ProgressBar progressBar;
    public TextView progressText;

    /** The answers given. */
    public static final class CalculatorModel implements Serializable {
        private String state;
        /**
         * This field has no setter; the enclosing activity writes it directly, since Java lets an
         * outer class reach a nested class's private fields.
         */
        private String attemptHistory;

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getAttemptHistory() {
            return attemptHistory;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eligibility_calculator);
        // The same list feeds the autocomplete suggestions below.
        stateList = Arrays.asList(getResources().getStringArray(R.array.am_states));
        stateInput = findViewById(R.id.eligibility_state);
        stateInput.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, stateList));
        stateSection = findViewById(R.id.eligibility_state_section);
        attemptSection = findViewById(R.id.eligibility_attempt_section);
        extraSection = findViewById(R.id.eligibility_extra_section);
        summarySection = findViewById(R.id.eligibility_summary_section);
        progressBar = findViewById(R.id.eligibility_progress);
        progressText = findViewById(R.id.eligibility_progress_text);
        ((RadioGroup) findViewById(R.id.eligibility_attempts)).setOnCheckedChangeListener((group, id) -> {
            // The answer stored is the checked button's visible text, and choosing one marks the
            // calculator as half done.
            calculatorModel.attemptHistory = ((TextView) group.findViewById(id)).getText().toString();
            progressBar.setProgress(50);
            progressText.setText("50%");
        });
        findViewById(R.id.eligibility_next).setOnClickListener(new EligibilityCalculatorClickListener(this, 0));
        findViewById(R.id.eligibility_calculate).setOnClickListener(new EligibilityCalculatorClickListener(this, 1));
    }
}
