/*
 * Performs one of three actions on the live activity, chosen by kind: kind 0 opens the soft
 * keyboard on the message input and focuses it, kind 1 marks input as ready, and any other kind
 * submits the selected answer for the current question.
 */
package app.listeners;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.tornevo.core.activity.ExoLiveActivity;

public final class ExoLiveRunnable implements Runnable {
    public final int kind;
    public final ExoLiveActivity activity;

    public ExoLiveRunnable(ExoLiveActivity exoLiveActivity, int kind) {
        this.kind = kind;
        this.activity = exoLiveActivity;
    }

    @Override
    public void run() {
        int kind = this.kind;
        if (kind == 0) {
            ExoLiveActivity activity = this.activity;
            View input = (EditText) activity.binding.messageInput;
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
            // The keyboard is both toggled through the window token and requested for the input
            // view before focus is taken.
            inputMethodManager.toggleSoftInputFromWindow(input.getApplicationWindowToken(), 2, 0);
            inputMethodManager.showSoftInput(input, 1);
            input.requestFocus();
        } else if (kind == 1) {
            this.activity.inputReady = true;
        } else {
            // The answer and both ids are read when the runnable runs, not when it was created.
            this.activity.answerApi.submitAnswer(this.activity.selectedAnswer, this.activity.questionId, this.activity.currentQuestion.getId());
        }
    }
}
