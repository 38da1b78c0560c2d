/*
 * Shows the result line built from the state and the attempt history in the serialized answers
 * passed as "calculator_model".
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import app.listeners.HostActivity;
import com.rv.manushi.study.R;

/** The eligibility summary of the answers (extra "calculator_model"). */
public class EligibilityCalculatorResultActivity extends HostActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eligibility_calculator_result);
        EligibilityCalculatorActivity.CalculatorModel model =
                (EligibilityCalculatorActivity.CalculatorModel) getIntent().getSerializableExtra("calculator_model");
        // Without the extra, the result text is left as the layout defines it.
        if (model != null) {
            ((TextView) findViewById(R.id.eligibility_result)).setText(
                    getString(R.string.am_eligibility_result, model.getState(), model.getAttemptHistory()));
        }
    }
}
