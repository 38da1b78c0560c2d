/*
 * Click handler for the live player screen, built once per control with a mode that picks the
 * action. Every action reads or changes state held on the activity, such as its bindings, player,
 * comment dialog and blocked flag. Modes 0 and 1 both toggle full screen. The other modes jump to
 * the live edge, open the comment sheet, toggle the chat list, send a typed chat message, open the
 * course's slider screen, or hide the overlay to show the chat container.
 */
package app.listeners;

import android.view.ViewGroup;
import android.view.Gravity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;


import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.google.android.exoplayer2.BasePlayer;
import com.rv.manushi.study.R;

import common.FileNames;
import app.utils.AppUtils;

public final class ExoLiveClickListener implements View.OnClickListener {
    public final int mode;
    public final ExoLiveActivity activity;

    public ExoLiveClickListener(ExoLiveActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ExoLiveActivity activity = this.activity;
                activity.toggleFullScreen();
                return;
            case 1:
                activity = this.activity;
                activity.toggleFullScreen();
                return;
            case 2:
                activity = this.activity;
                // Live state is reset first. The progress bar is then pinned to its maximum, and
                // the player seeks to its default position, which ExoPlayer places at the live
                // edge of a live stream.
                activity.resetLiveState();
                activity.liveProgress.setProgress(activity.liveProgress.getMax());
                ((BasePlayer) activity.player).seekToDefaultPosition();
                return;
            case 3:
                activity = this.activity;
                // The window is sized full width and aligned to the bottom before show, so the
                // dialog opens as a bottom sheet. While it is open, the inline comment field is
                // disabled and the send button is wired to ExoLiveActionListener mode 9.
                activity.commentDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                activity.commentDialog.getWindow().setGravity(Gravity.BOTTOM);
                ((EditText) activity.binding.playerLayout.commentField).setEnabled(false);
                ((ImageButton) activity.commentDialogBinding.sendButton).setOnClickListener(new ExoLiveActionListener(activity, 9));
                activity.binding.playerLayout.commentButton.setVisibility(View.GONE);
                // ExoLiveRunnable mode 0 is posted on the dialog's input 200 ms later, so it runs
                // only after show has been called.
                activity.commentDialog.show();
                ((EditText) activity.commentDialogBinding.commentInput).postDelayed(new ExoLiveRunnable(activity, 0), 200L);
                return;
            case 4:
                // Toggle the chat list and swap the toggle icon
                activity = this.activity;
                if (activity.binding.chatLayout.chatList.getVisibility() == View.VISIBLE) {
                    activity.binding.chatLayout.chatList.setVisibility(View.GONE);
                    activity.binding.chatLayout.inputLayout.setVisibility(View.GONE);
                    com.bumptech.glide.Glide.with(activity).load(R.drawable.ic_chat).into((ImageView) activity.binding.chatLayout.toggleIcon);
                } else {
                    activity.binding.chatLayout.chatList.setVisibility(View.VISIBLE);
                    // While comments are blocked, only the list reopens and the input row stays
                    // hidden.
                    if (!activity.isCommentBlocked) {
                        activity.binding.chatLayout.inputLayout.setVisibility(View.VISIBLE);
                    }
                    com.bumptech.glide.Glide.with(activity).load(R.drawable.ic_close_white).into((ImageView) activity.binding.chatLayout.toggleIcon);
                }
                return;
            case 5:
                activity = this.activity;
                String comment = FileNames.getText((EditText) activity.binding.chatLayout.messageInput);
                // A null or empty message only raises a toast. Otherwise the field is cleared
                // before sending, which does not change what is sent because the text was already
                // read into comment.
                if (AppUtils.isNullOrEmpty(comment)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.enter_comment_first), Toast.LENGTH_SHORT).show();
                } else {
                    ((EditText) activity.binding.chatLayout.messageInput).setText("");
                    activity.sendComment(comment);
                }
                return;
            case 6:
                activity = this.activity;
                Intent intent = new Intent(activity, SliderCourseActivity.class);
                // The live model's course id goes to SliderCourseActivity with isSpecial set to
                // true.
                intent.putExtra("id", activity.liveModel.getCourseID());
                intent.putExtra("isSpecial", true);
                activity.startActivity(intent);
                return;
            default:
                activity = this.activity;
                activity.binding.overlayLayout.container.setVisibility(View.GONE);
                activity.binding.playerLayout.chatContainer.setVisibility(View.VISIBLE);
                return;
        }
    }
}
