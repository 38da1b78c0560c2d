/*
 * Handles taps in three dialogs, chosen by kind: the sign-up photo chooser, the two options of the
 * live player's report dialog, and that dialog's send button.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.SignUpWithDropdownExtraFieldsActivity;
import com.tornevo.core.activity.WebViewPlayerActivityLiveNew;

/** 3: take a sign-up photo with the camera; 14/12: pick the first/second report option; 15: send the report. */
public final class OptionClickListener implements View.OnClickListener {
    /**
     * Cast to the activity the kind belongs to, so a kind paired with another activity fails at
     * the cast.
     */
    public final Object activity;
    /**
     * One-element holder for the chosen report option: true means the second option.
     */
    public final Boolean[] selection;
    public final Dialog dialog;
    public final int kind;

    public OptionClickListener(Object activity, int kind) {
        this(activity, (Boolean[]) null, null, kind);
    }

    public OptionClickListener(Object activity, String text, Boolean[] selection, int kind) {
        this(activity, selection, null, kind);
    }

    public OptionClickListener(Object activity, Boolean[] selection, Dialog dialog, int kind) {
        this.activity = activity;
        this.selection = selection;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            SignUpWithDropdownExtraFieldsActivity signUpActivity = (SignUpWithDropdownExtraFieldsActivity) activity;
            signUpActivity.imageDialog.dismiss();
            signUpActivity.galleryLauncher.launch(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
        } else if (kind == 15) {
            dialog.dismiss();
            Toast.makeText(view.getContext(), R.string.report_sent, Toast.LENGTH_SHORT).show();
        } else {
            WebViewPlayerActivityLiveNew playerActivity = (WebViewPlayerActivityLiveNew) activity;
            selection[0] = kind == 12;
            playerActivity.ratingBinding.firstOption.setSelected(!selection[0]);
            playerActivity.ratingBinding.secondOption.setSelected(selection[0]);
            playerActivity.ratingBinding.firstOption.setAlpha(selection[0] ? 0.5f : 1f);
            playerActivity.ratingBinding.secondOption.setAlpha(selection[0] ? 1f : 0.5f);
        }
    }
}
