/*
 * Posted work for two player activities, picked by kind. Kind 1 casts the object to
 * WebViewPlayerActivityNew and sets its canComment flag back to true. Any other kind casts it to
 * WebViewPlayerActivityLiveNew, focuses the comment input and asks the input method manager to
 * show the keyboard.
 */
package app.listeners;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import com.tornevo.core.activity.WebViewPlayerActivityLiveNew;
import com.tornevo.core.activity.WebViewPlayerActivityNew;

/** 0: focus the live comment dialog's input and raise the keyboard; 1: end the wait between two comments. */
public final class WebViewPlayerRunnable implements Runnable {
    public final Object activity;
    public final int kind;

    public WebViewPlayerRunnable(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((WebViewPlayerActivityNew) activity).canComment = true;
            return;
        }
        WebViewPlayerActivityLiveNew liveActivity = (WebViewPlayerActivityLiveNew) activity;
        EditText input = (EditText) liveActivity.commentDialogBinding.commentInput;
        // showSoftInput acts on a view that holds focus, so focus is requested first.
        input.requestFocus();
        ((InputMethodManager) liveActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
    }
}
