/*
 * Resumes a paused test or quiz. If the timer is stopped, it shows a toast naming quiz or test,
 * restarts the timer and switches the button icon back to pause. Then, whether or not it was
 * paused, a current question has its consumed time recorded and its response cleared in the view
 * model.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.TestActivity;
import com.rv.manushi.study.R;

public final class TestResumeClickListener2 implements View.OnClickListener {

    public final TestActivity testActivity;

    public TestResumeClickListener2(TestActivity testActivity) {
        this.testActivity = testActivity;
    }

    @Override
    public final void onClick(View view) {
        if (!this.testActivity.isRunning) {
            if (this.testActivity.isQuiz) {
                Toast.makeText(this.testActivity.context, "Quiz Resumed", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this.testActivity.context, "Test Resumed", Toast.LENGTH_LONG).show();
            }
            this.testActivity.resumeTimer();
            this.testActivity.pauseButton.setImageResource(R.drawable.ic_pause);
        }
        // This block runs even when the test was already running, so each tap clears the current
        // question's response.
        if (this.testActivity.currentQuestion != null) {
            this.testActivity.testViewModel.updateQuestionTimeConsumed(this.testActivity.currentQuestion.getQuestionNumber(), this.testActivity.timeConsumed);
            this.testActivity.testViewModel.clearQuestionResponse(this.testActivity.currentQuestion.getQuestionNumber(), this.testActivity.context);
        }
    }
}
