/*
 * Drives the elapsed-time display of TestOmrMainActivity with a one-hour CountDownTimer that ticks
 * each second. While the activity's timerRunning flag is set, each tick adds one to its
 * elapsedSeconds and writes the minute and second parts into one-element arrays shared with the
 * caller. When the hour runs out, the activity's view model saves and moves to the next question,
 * unless skipSaveOnFinish is set.
 */
package app.listeners;

import android.os.CountDownTimer;

import com.tornevo.core.activity.TestOmrMainActivity;
import com.tornevo.core.viewmodel.TestOmrViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class OmrCountdownTimer extends CountDownTimer {

    public final TestOmrMainActivity activity;
    public final int[] minutes, seconds;
    public final boolean skipSaveOnFinish;

    public OmrCountdownTimer(TestOmrMainActivity activity, int[] minutes, int[] seconds, boolean skipSaveOnFinish) {
        // The total is 3,600,000 ms with 1000 ms between ticks. The hour is wall time, so ticks
        // skipped while paused still use up the countdown.
        super(60 * 60 * 1000, 1000);
        this.activity = activity;
        this.minutes = minutes;
        this.seconds = seconds;
        this.skipSaveOnFinish = skipSaveOnFinish;
    }

    @Override
    public void onFinish() {
        if (!skipSaveOnFinish) {
            TestOmrViewModel testOmrViewModel = activity.testOmrViewModel;
            // testOmrViewModel is late-initialised, so the activity must set it before the hour
            // ends whenever saving on finish is enabled.
            if (testOmrViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("testOmrViewModel");
                throw null;
            }
            testOmrViewModel.saveAndNextQuestion(activity);
        }
    }

    // Counts elapsed time upwards while the timer is running
    @Override
    public void onTick(long millisUntilFinished) {
        if (activity.timerRunning) {
            activity.elapsedSeconds++;
            // Example: 125 elapsed seconds give minutes[0] = 2 and seconds[0] = 5.
            int value = (int) activity.elapsedSeconds;
            minutes[0] = value / 60;
            seconds[0] = value % 60;
        }
    }
}
