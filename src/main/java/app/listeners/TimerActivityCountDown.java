/*
 * Counts down on a timer screen in one-second steps. On each tick it updates the activity's timer
 * text and circular progress bar, and it sets the activity's finished flag when time runs out.
 */
package app.listeners;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.tornevo.core.activity.TimerActivity;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.util.Objects;

import app.binding.TimerActivityBinding;
import kotlin.jvm.internal.Intrinsics;
import app.utils.AppUtils;

public final class TimerActivityCountDown extends CountDownTimer {
    public final TimerActivity activity;

    public TimerActivityCountDown(TimerActivity timerActivity, long millisInFuture) {
        // The 1000 ms interval makes onTick fire about once per second.
        super(millisInFuture, 1000L);
        this.activity = timerActivity;
    }

    @Override
    public final void onFinish() {
        TimerActivity timerActivity = this.activity;
        timerActivity.finished = true;
        if (timerActivity.firebaseViewModel != null) {
            Objects.requireNonNull(timerActivity);
            Intrinsics.throwUninitializedPropertyAccessException("firebaseNode");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("firebaseViewModel");
        throw null;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // The binding must be initialised before the timer starts, or the first tick throws
        // UninitializedPropertyAccessException. Both views get whole seconds left, so 65400 ms
        // becomes 65, which AppUtils.formatTime formats for the text.
        TimerActivityBinding timerActivityBinding = this.activity.binding;
        if (timerActivityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) timerActivityBinding.timerText).setText(AppUtils.formatTime(millisUntilFinished / 1000));
        ((CircularProgressBar) timerActivityBinding.progressBar).setProgress(millisUntilFinished / 1000);
    }
}
