/*
 * Resume handler for a paused test or quiz. It records the time spent on the current question and
 * moves the view model to the next question. If the timer is not running, it restarts the
 * activity's timer. Finally it cancels the activity's countDownTimer when one is set.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.TestActivity;
import com.rv.manushi.study.R;

import app.logging.Logger;

public final class TestResumeClickListener implements View.OnClickListener {
    public final TestActivity activity;

    public TestResumeClickListener(TestActivity testActivity) {
        this.activity = testActivity;
    }

    @Override
    public final void onClick(View view) {
        // Any exception from saving the time or fetching the next question is printed and ignored,
        // so the resume steps below still run.
        try {
            activity.testViewModel.updateQuestionTimeConsumed(activity.currentQuestion.getQuestionNumber(), activity.timeConsumed);
            Logger.debug("Millis Left : " + activity.millisLeft);
            activity.testViewModel.getNextQuestion(activity.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        TestActivity testActivity = activity;
        // Only a stopped timer is resumed; the toast text depends on whether this is a quiz or a
        // test, and the icon switches back to pause.
        if (!testActivity.isRunning) {
            if (testActivity.isQuiz) {
                Toast.makeText(testActivity.context, "Quiz Resumed", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(testActivity.context, "Test Resumed", Toast.LENGTH_LONG).show();
            }
            activity.resumeTimer();
            activity.pauseButton.setImageResource(R.drawable.ic_pause);
        }
        // This cancel runs on every tap, after any resume.
        if (activity.countDownTimer != null) {
            activity.countDownTimer.cancel();
        }
    }
}
