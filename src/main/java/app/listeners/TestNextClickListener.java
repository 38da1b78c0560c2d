/*
 * Moves a test to its next question on click, unless the selected test requires attempts. With
 * attemptMandatory equal to 1, a question with options moves on only when at least one option is
 * selected, and otherwise shows a toast asking for an attempt.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.utils.AppUtils;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.TestOptionModel;
import com.tornevo.core.model.TestQuestionModel;
import com.rv.manushi.study.R;

public final class TestNextClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        // Any other value, null included, skips the check and moves next.
        if ("1".equals(this.activity.testViewModel.getSelectedTestTitle().getAttemptMandatory())) {
            TestQuestionModel testQuestionModel = this.activity.currentQuestion;
            // With attempts mandatory, a missing question does nothing: no move and no toast. A
            // question without options has nothing to attempt and moves on.
            if (testQuestionModel != null && !AppUtils.isEmpty(testQuestionModel.getTestOptionModelArrayList())) {
                boolean attempted = false;
                // The loop does not stop early; one selected option anywhere is enough.
                for (TestOptionModel option : testQuestionModel.getTestOptionModelArrayList()) {
                    if (option.isSelected()) {
                        attempted = true;
                    }
                }
                if (!attempted) {
                    Toast.makeText(this.activity.context, this.activity.context.getResources().getString(R.string.please_attempt_the_current_question), Toast.LENGTH_SHORT).show();
                } else {
                    TestActivity.moveNext(this.activity);
                }
            } else if (testQuestionModel != null) {
                TestActivity.moveNext(this.activity);
            }
        } else {
            TestActivity.moveNext(this.activity);
        }
    }

    public final TestActivity activity;

    public TestNextClickListener(TestActivity activity) {
        this.activity = activity;
    }
}
