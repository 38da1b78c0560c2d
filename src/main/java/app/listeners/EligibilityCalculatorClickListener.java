/*
 * Drives the two steps of an eligibility calculator screen. Type 0 checks the typed state against
 * the activity's state list, stores it in the shared calculator model, hides the keyboard and
 * switches the visible section to the attempt step. Any other type requires an attempt history in
 * the same model, fills the progress indicator, hands the model to the result activity and closes
 * this one.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.tornevo.core.activity.EligibilityCalculatorActivity;
import com.tornevo.core.activity.EligibilityCalculatorResultActivity;

public final class EligibilityCalculatorClickListener implements View.OnClickListener {
    /**
     * 0 means the state step; any other value means the final step.
     */
    public final int type;
    public final EligibilityCalculatorActivity activity;

    public EligibilityCalculatorClickListener(EligibilityCalculatorActivity eligibilityCalculatorActivity, int type) {
        this.type = type;
        this.activity = eligibilityCalculatorActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                EligibilityCalculatorActivity eligibilityCalculatorActivity = this.activity;
                // Rejects both an empty entry and free text that is not exactly one of the listed
                // states, e.g. a partly typed name.
                if (eligibilityCalculatorActivity.stateInput.getText().toString().equals("") || !eligibilityCalculatorActivity.stateList.contains(eligibilityCalculatorActivity.stateInput.getText().toString())) {
                    Toast.makeText(eligibilityCalculatorActivity, "Please select a state", Toast.LENGTH_SHORT).show();
                    return;
                }
                eligibilityCalculatorActivity.calculatorModel.setState(eligibilityCalculatorActivity.stateInput.getText().toString());
                // view is the clicked button, and its window token is needed to close the soft
                // keyboard, so a null view skips that step.
                if (view != null) {
                    ((InputMethodManager) eligibilityCalculatorActivity.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // Only the attempt section stays shown.
                eligibilityCalculatorActivity.stateSection.setVisibility(View.GONE);
                eligibilityCalculatorActivity.attemptSection.setVisibility(View.VISIBLE);
                eligibilityCalculatorActivity.extraSection.setVisibility(View.GONE);
                eligibilityCalculatorActivity.summarySection.setVisibility(View.GONE);
                return;
            default:
                EligibilityCalculatorActivity eligibilityCalculatorActivity2 = this.activity;
                if (eligibilityCalculatorActivity2.calculatorModel.getAttemptHistory() == null) {
                    Toast.makeText(eligibilityCalculatorActivity2, "Please select attempt history", Toast.LENGTH_SHORT).show();
                    return;
                }
                eligibilityCalculatorActivity2.calculatorModel.toString();
                eligibilityCalculatorActivity2.progressBar.setProgress(100);
                eligibilityCalculatorActivity2.progressText.setText("100%");
                Intent intent = new Intent(eligibilityCalculatorActivity2, EligibilityCalculatorResultActivity.class);
                // The model travels as an intent extra under calculator_model, so the result
                // screen still receives it after this activity finishes.
                intent.putExtra("calculator_model", eligibilityCalculatorActivity2.calculatorModel);
                eligibilityCalculatorActivity2.startActivity(intent);
                eligibilityCalculatorActivity2.finish();
                return;
        }
    }
}
