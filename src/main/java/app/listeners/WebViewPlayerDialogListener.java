/*
 * Handles eight controls of the same live web-view player screen, chosen by the action code. These
 * are: opening the comment dialog, opening a rating dialog, sending comments from the portrait
 * chat, the landscape chat or the dialog, the secondary button, revealing the chat layout, and
 * opening the special course page. Action 0 wires the dialog's send button to action 7, the
 * default branch, so opening and sending form one sequence. On open, the inline input is disabled
 * and the comment bar hidden; the bar is shown again only after a non-empty send from the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.WebViewPlayerActivityLiveNew;
import com.rv.manushi.study.R;

import app.binding.LiveChatBinding;
import app.binding.TestSubmitBinding;
import app.binding.TimerActivityBinding;
import common.FileNames;
import ui.RatingDialogBinding;
import androidx.core.content.ContextCompat;
import app.utils.AppUtils;

import java.util.Objects;

public final class WebViewPlayerDialogListener implements View.OnClickListener {
    public final int action;
    public final WebViewPlayerActivityLiveNew activity;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
        case 0:
            WebViewPlayerActivityLiveNew activity = this.activity;
            // Show the comment dialog at the bottom and disable the inline input meanwhile.
            activity.commentDialog.getWindow().setLayout(-1, -2);
            activity.commentDialog.getWindow().setGravity(80);
            ((EditText) ((LiveChatBinding) activity.binding.liveChat).commentInput).setEnabled(false);
            ((ImageButton) activity.commentDialogBinding.sendButton).setOnClickListener(new WebViewPlayerDialogListener(activity, 7));
            ((LiveChatBinding) activity.binding.liveChat).commentBar.setVisibility(View.GONE);
            activity.commentDialog.show();
            ((EditText) activity.commentDialogBinding.commentInput).postDelayed(new WebViewPlayerRunnable(activity, 0), 200);
            return;
        case 1:
            WebViewPlayerActivityLiveNew activity2 = this.activity;
            int i = WebViewPlayerActivityLiveNew.DEFAULT_STATE;
            Objects.requireNonNull(activity2);
            // Each tap builds a fresh dialog and binding, and ratingBinding on the activity is
            // overwritten so it refers to the newest dialog.
            final Dialog dialog = new Dialog(activity2.context);
            dialog.setCancelable(true);
            Drawable drawable = ContextCompat.getDrawable(activity2, R.drawable.ic_warning);
            dialog.requestWindowFeature(1);
            activity2.ratingBinding = RatingDialogBinding.inflate(activity2.getLayoutInflater());
            dialog.setContentView(activity2.ratingBinding.getRoot());
            ((TextView) activity2.ratingBinding.firstOption).setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
            ((TextView) activity2.ratingBinding.secondOption).setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
            // Shared selection state for the dialog's listeners.
            final Boolean[] boolArr = {Boolean.FALSE};
            ((TextView) activity2.ratingBinding.firstOption).setOnClickListener(new OptionClickListener(activity2, "", boolArr, 14));
            ((TextView) activity2.ratingBinding.secondOption).setOnClickListener(new OptionClickListener(activity2, "", boolArr, 12));
            ((Button) activity2.ratingBinding.submitButton).setOnClickListener(new OptionClickListener(activity2, boolArr, dialog, 15));
            dialog.show();
            return;
        case 2:
            WebViewPlayerActivityLiveNew activity3 = this.activity;
            String comment = FileNames.textOf((EditText) ((LiveChatBinding) activity3.binding.liveChat).commentInput);
            // An empty portrait comment only shows a prompt. Otherwise the input is cleared and
            // the text is passed to sendComment.
            if (AppUtils.isEmpty(comment)) {
                Toast.makeText(activity3, activity3.getResources().getString(R.string.enter_comment_first), Toast.LENGTH_SHORT).show();
            } else {
                ((EditText) ((LiveChatBinding) activity3.binding.liveChat).commentInput).setText("");
                activity3.sendComment(comment);
            }
            return;
        case 3:
            WebViewPlayerActivityLiveNew activity4 = this.activity;
            // Same flow as the portrait send, but reading the input of the landscape chat binding.
            String comment2 = FileNames.textOf((EditText) ((TimerActivityBinding) activity4.binding.landscapeChat).commentInput);
            if (AppUtils.isEmpty(comment2)) {
                Toast.makeText(activity4, activity4.getResources().getString(R.string.enter_comment_first), Toast.LENGTH_SHORT).show();
            } else {
                ((EditText) ((TimerActivityBinding) activity4.binding.landscapeChat).commentInput).setText("");
                activity4.sendComment(comment2);
            }
            return;
        case 4:
            WebViewPlayerActivityLiveNew activity5 = this.activity;
            int i3 = WebViewPlayerActivityLiveNew.DEFAULT_STATE;
            activity5.onSecondaryButtonClick();
            return;
        case 5:
            WebViewPlayerActivityLiveNew liveActivity = this.activity;
            ((RelativeLayout) ((TestSubmitBinding) liveActivity.binding.chatHiddenBar).container).setVisibility(View.GONE);
            ((RelativeLayout) ((LiveChatBinding) liveActivity.binding.liveChat).chatLayout).setVisibility(View.VISIBLE);
            return;
        case 6:
            WebViewPlayerActivityLiveNew activity6 = this.activity;
            int i4 = WebViewPlayerActivityLiveNew.DEFAULT_STATE;
            // Builds the same special-course intent as the other listener's default branch; the
            // course must not be null.
            Objects.requireNonNull(activity6);
            Intent intent = new Intent(activity6, SliderCourseActivity.class);
            intent.putExtra("id", activity6.course.getCourseID());
            intent.putExtra("isSpecial", true);
            activity6.startActivity(intent);
            return;
        default:
            WebViewPlayerActivityLiveNew activity7 = this.activity;
            // Reached for 7, the code that action 0 gives the dialog's send button, and for any
            // other value outside 0 to 6.
            String comment3 = FileNames.textOf((EditText) activity7.commentDialogBinding.commentInput);
            if (AppUtils.isEmpty(comment3)) {
                Toast.makeText(activity7, activity7.getResources().getString(R.string.enter_comment_first), Toast.LENGTH_SHORT).show();
            } else {
                ((EditText) activity7.commentDialogBinding.commentInput).setText("");
                // The dialog closes before sending, and the comment bar hidden by action 0 is
                // shown again. An empty comment leaves the dialog open and the bar hidden.
                activity7.commentDialog.dismiss();
                activity7.sendComment(comment3);
                ((LiveChatBinding) activity7.binding.liveChat).commentBar.setVisibility(View.VISIBLE);
            }
            return;
        }
    }

    public WebViewPlayerDialogListener(WebViewPlayerActivityLiveNew activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
