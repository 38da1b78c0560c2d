/*
 * Handles six controls of the live video screen, chosen by the action code: sending a chat
 * comment, seeking back, pausing, reloading, toggling the chat panel, and revealing the chat
 * layout. The branches keep no state of their own. They read and write the activity's fields
 * directly: the comment cooldown flag, the chat list and adapter, the player and the view binding.
 */
package app.listeners;

import android.graphics.Paint;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.LivePlayer2Activity;
import com.tornevo.core.model.LiveChatModel;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.firebase.database.ServerValue;
import com.rv.manushi.study.R;

import app.binding.LiveChatBinding;
import app.binding.TestSubmitBinding;
import common.FileNames;
import app.utils.AppUtils;

import java.util.Objects;

public final class LivePlayerClickListener implements View.OnClickListener {
    public final int action;
    public final LivePlayer2Activity activity;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
        case 0:
            LivePlayer2Activity activity = this.activity;
            String comment = FileNames.textOf((EditText) ((LiveChatBinding) activity.binding.liveChat).commentInput);
            // Empty text only shows a prompt. The input is cleared just after this check, so empty
            // text never reaches the cooldown or the server.
            if (AppUtils.isEmpty(comment)) {
                Toast.makeText(activity, activity.getResources().getString(R.string.enter_comment_first), Toast.LENGTH_SHORT).show();
            } else {
                ((EditText) ((LiveChatBinding) activity.binding.liveChat).commentInput).setText("");
                // The input was already cleared above, so the disabled and cooldown branches below
                // discard the typed text.
                if (activity.commentsDisabled) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.comment_disabled), Toast.LENGTH_SHORT).show();
                } else if (comment.length() > 0) {
                    if (activity.canComment) {
                        // Block further comments until the delay has passed.
                        activity.canComment = false;
                        // The LivePlayerRunnable is posted to run after commentInterval
                        // milliseconds. Until canComment becomes true again, every send attempt
                        // reaches the wait toast below.
                        new Handler().postDelayed(new LivePlayerRunnable(activity, 0), activity.commentInterval);
                        // ServerValue.TIMESTAMP is a placeholder that the database replaces with
                        // its own server time when the comment is written.
                        LiveChatModel liveChatModel = new LiveChatModel(activity.loginManager.getUserId(), activity.loginManager.getUserName(), comment, ServerValue.TIMESTAMP);
                        // For chat type "2", the comment is also appended locally at once, stamped
                        // with the device clock, and the list scrolls to it. Other chat types only
                        // send it.
                        if (Objects.equals(activity.chatType, "2")) {
                            activity.liveViewModel.sendLiveComment(liveChatModel, activity.chatId);
                            liveChatModel.setPostedAt(System.currentTimeMillis());
                            activity.chatList.add(liveChatModel);
                            // The list is reassigned to the adapter before notifying, so the
                            // adapter draws the appended item.
                            activity.chatAdapter.list = activity.chatList;
                            activity.chatAdapter.notifyDataSetChanged();
                            if (activity.chatList.size() > 0) {
                                ((RecyclerView) ((LiveChatBinding) activity.binding.liveChat).chatRecycler).scrollToPosition(activity.chatList.size() - 1);
                            }
                        } else {
                            activity.liveViewModel.sendLiveComment(liveChatModel, activity.chatId);
                        }
                    } else {
                        // The wait message is formatted with the interval in whole seconds. For
                        // example, a commentInterval of 30000 shows 30, and 45500 shows 45.
                        Toast.makeText(activity, String.format(activity.getResources().getString(R.string.wait_30secs), Integer.valueOf(activity.commentInterval / 1000)), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.enter_comment_first), Toast.LENGTH_SHORT).show();
                }
            }
            return;
        case 1:
            LivePlayer2Activity activity2 = this.activity;
            YouTubePlayer youTubePlayer = activity2.youTubePlayer;
            if (youTubePlayer != null) {
                // Jump back five seconds.
                int currentTime = youTubePlayer.getCurrentTimeMillis();
                // The seek target is the current time minus 5000 ms. At 3 seconds in, this passes
                // -2000.
                activity2.youTubePlayer.seekToMillis(currentTime - 5000);
            }
            return;
        case 2:
            LivePlayer2Activity livePlayerActivity = this.activity;
            // With a null player the tap does nothing, and the play and pause buttons keep their
            // state.
            if (livePlayerActivity.youTubePlayer != null) {
                livePlayerActivity.binding.pauseButton.setVisibility(View.GONE);
                ((ImageView) livePlayerActivity.binding.playButton).setVisibility(View.VISIBLE);
                livePlayerActivity.youTubePlayer.pause();
            }
            return;
        case 3:
            LivePlayer2Activity livePlayer2Activity = this.activity;
            // isLoaded is cleared before reload() is called, so the reload begins in the
            // not-loaded state.
            livePlayer2Activity.isLoaded = false;
            livePlayer2Activity.reload();
            return;
        case 4:
            LivePlayer2Activity livePlayer2Activity2 = this.activity;
            // The label names what the next tap does.
            if (((LiveChatBinding) livePlayer2Activity2.binding.liveChat).chatContainer.getVisibility() == View.VISIBLE) {
                ((LiveChatBinding) livePlayer2Activity2.binding.liveChat).toggleChatText.setText(AppUtils.getString(R.string.show));
                ((RelativeLayout) ((LiveChatBinding) livePlayer2Activity2.binding.liveChat).chatContainer).setVisibility(View.GONE);
            } else {
                ((LiveChatBinding) livePlayer2Activity2.binding.liveChat).toggleChatText.setText(AppUtils.getString(R.string.hide));
                ((RelativeLayout) ((LiveChatBinding) livePlayer2Activity2.binding.liveChat).chatContainer).setVisibility(View.VISIBLE);
            }
            TextView toggleText = ((LiveChatBinding) livePlayer2Activity2.binding.liveChat).toggleChatText;
            // Underline the show/hide label.
            toggleText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG | toggleText.getPaintFlags());
            return;
        default:
            LivePlayer2Activity livePlayer2Activity3 = this.activity;
            ((RelativeLayout) ((TestSubmitBinding) livePlayer2Activity3.binding.chatHiddenBar).container).setVisibility(View.GONE);
            ((RelativeLayout) ((LiveChatBinding) livePlayer2Activity3.binding.liveChat).chatLayout).setVisibility(View.VISIBLE);
            return;
        }
    }

    public LivePlayerClickListener(LivePlayer2Activity livePlayer2Activity, int action) {
        this.action = action;
        this.activity = livePlayer2Activity;
    }
}
