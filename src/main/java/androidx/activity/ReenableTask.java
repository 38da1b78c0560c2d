package androidx.activity;

import app.adapter.ArticleFragment;
import com.tornevo.core.activity.PlayerRecordYoutube2Activity;
import com.tornevo.core.activity.WebViewPlayerActivity;

/** The app's merged delayed tasks that end a wait; kind picks the task. */
public final class ReenableTask implements Runnable {
    public final Object target;
    public final int kind;

    public ReenableTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 23:
                ((PlayerRecordYoutube2Activity) target).canPostComment = true;
                return;
            case 27:
                ((WebViewPlayerActivity) target).canPost = true;
                return;
            default:
                // an article's View button takes taps again
                ((ArticleFragment.ArticleViewHolder) target).viewButton.setEnabled(true);
        }
    }
}
