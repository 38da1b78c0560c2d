/*
 * Sends the text typed in the live player's comment dialog. It then closes the dialog and turns
 * the player's inline comment field and button back on.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.ExoLiveActivity;

/** Send of the live comment dialog: posts the text and gives the inline field back. */
public final class ExoLiveActionListener implements View.OnClickListener {
    public final ExoLiveActivity activity;
    public final int kind;

    public ExoLiveActionListener(ExoLiveActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        String comment = activity.commentDialogBinding.commentInput.getText().toString().trim();
        // The text is trimmed first, so a blank or spaces-only entry gets a toast and the dialog
        // stays open.
        if (comment.isEmpty()) {
            Toast.makeText(activity, R.string.enter_comment_first, Toast.LENGTH_SHORT).show();
            return;
        }
        // Cleared before dismissing so the dialog opens empty next time.
        activity.commentDialogBinding.commentInput.setText("");
        activity.commentDialog.dismiss();
        activity.binding.playerLayout.commentField.setEnabled(true);
        activity.binding.playerLayout.commentButton.setVisibility(View.VISIBLE);
        activity.sendComment(comment);
    }
}
