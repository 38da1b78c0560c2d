/*
 * Handles five controls of the live web-view player screen, chosen by the action code. These are:
 * toggling the chat panel and its icon, sending the panel's comment, the primary button, toggling
 * the live chat container, and opening the course's special slider page. Each branch changes the
 * activity's views through its binding. Any state it consults, such as commentBoxHidden, is owned
 * by the activity.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.WebViewPlayerActivityLiveNew;
import com.rv.manushi.study.R;

import app.binding.LiveChatBinding;
import app.binding.VideoDownloadBinding;
import common.FileNames;
import app.utils.AppUtils;

import java.util.Objects;

public final class WebViewPlayerClickListener3 implements View.OnClickListener  {
    public final int action;
    public final WebViewPlayerActivityLiveNew activity;
    @Override
    public final void onClick(View view) {
        switch (this.action) {
        case 0:
            WebViewPlayerActivityLiveNew activity = this.activity;
            // The chat list's visibility decides the direction. Hiding also hides the comment row,
            // and the icon switches between chat and close to mark the next action.
            if (((RecyclerView) ((VideoDownloadBinding) activity.binding.chatPanel).chatRecycler).getVisibility() == View.VISIBLE) {
                ((RecyclerView) ((VideoDownloadBinding) activity.binding.chatPanel).chatRecycler).setVisibility(View.GONE);
                ((RelativeLayout) ((VideoDownloadBinding) activity.binding.chatPanel).commentLayout).setVisibility(View.GONE);
                com.bumptech.glide.Glide.with(activity).load(R.drawable.ic_chat).into((ImageView) ((VideoDownloadBinding) activity.binding.chatPanel).chatToggleIcon);
            } else {
                ((RecyclerView) ((VideoDownloadBinding) activity.binding.chatPanel).chatRecycler).setVisibility(View.VISIBLE);
                // When commentBoxHidden is set, showing the panel brings back only the list, not
                // the comment row.
                if (!activity.commentBoxHidden) {
                    ((RelativeLayout) ((VideoDownloadBinding) activity.binding.chatPanel).commentLayout).setVisibility(View.VISIBLE);
                }
                com.bumptech.glide.Glide.with(activity).load(R.drawable.ic_close_white).into((ImageView) ((VideoDownloadBinding) activity.binding.chatPanel).chatToggleIcon);
            }
            return;
        case 1:
            WebViewPlayerActivityLiveNew activity2 = this.activity;
            String comment = FileNames.textOf((EditText) ((VideoDownloadBinding) activity2.binding.chatPanel).commentInput);
            // Empty text only shows a prompt. Otherwise the input is cleared and the captured
            // string goes to sendComment.
            if (AppUtils.isEmpty(comment)) {
                Toast.makeText(activity2, activity2.getResources().getString(R.string.enter_comment_first), Toast.LENGTH_SHORT).show();
            } else {
                ((EditText) ((VideoDownloadBinding) activity2.binding.chatPanel).commentInput).setText("");
                activity2.sendComment(comment);
            }
            return;
        case 2:
            WebViewPlayerActivityLiveNew activity3 = this.activity;
            int i = WebViewPlayerActivityLiveNew.DEFAULT_STATE;
            activity3.onPrimaryButtonClick();
            return;
        case 3:
            WebViewPlayerActivityLiveNew activity4 = this.activity;
            // The label names what the next tap does, so an open
            // chat is closed and labelled "show".
            if (((RelativeLayout) ((LiveChatBinding) activity4.binding.liveChat).chatContainer).getVisibility() == View.VISIBLE) {
                ((LiveChatBinding) activity4.binding.liveChat).toggleChatText.setText(AppUtils.getString(R.string.show));
                ((RelativeLayout) ((LiveChatBinding) activity4.binding.liveChat).chatContainer).setVisibility(View.GONE);
            } else {
                ((LiveChatBinding) activity4.binding.liveChat).toggleChatText.setText(AppUtils.getString(R.string.hide));
                ((RelativeLayout) ((LiveChatBinding) activity4.binding.liveChat).chatContainer).setVisibility(View.VISIBLE);
            }
            TextView toggleText = ((LiveChatBinding) activity4.binding.liveChat).toggleChatText;
            // Underline the show/hide label.
            toggleText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG | toggleText.getPaintFlags());
            return;
        default:
            WebViewPlayerActivityLiveNew activity5 = this.activity;
            int i4 = WebViewPlayerActivityLiveNew.DEFAULT_STATE;
            // This branch serves every action above 3. The course must be set, or getCourseID
            // throws NullPointerException.
            Objects.requireNonNull(activity5);
            Intent intent = new Intent(activity5, SliderCourseActivity.class);
            intent.putExtra("id", activity5.course.getCourseID());
            intent.putExtra("isSpecial", true);
            activity5.startActivity(intent);
            return;
        }
    }

    public WebViewPlayerClickListener3(WebViewPlayerActivityLiveNew webViewPlayerActivityLiveNew, int action) {
        this.action = action;
        this.activity = webViewPlayerActivityLiveNew;
    }
}
