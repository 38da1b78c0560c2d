/*
 * Handles two buttons of the doubt-posting screen, chosen by kind. Kind 0 reads the doubt text
 * and, if it is not blank, takes one of three paths: upload the pending audio, else upload the
 * pending image, else post the doubt with two empty strings. Blank text only shows a toast. Any
 * other kind hides the audio panel and clears audioUri, so the next post goes to the image path or
 * the plain post instead of the audio path.
 */
package app.listeners;

import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.tornevo.core.activity.AddDoubtActivity;
import com.tornevo.core.viewmodel.CustomDoubtsViewModel;
import com.tornevo.core.viewmodel.ImageHelperViewModel;

import app.binding.AddDoubtBinding;
import app.utils.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import text.StringUtils;

public final class AddDoubtClickListener implements View.OnClickListener {
    /**
     * 0 selects the post handler; every other value selects the clear-audio handler.
     */
    public final int kind;
    public final AddDoubtActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AddDoubtActivity addDoubtActivity = this.activity;
                Intrinsics.checkNotNullParameter(addDoubtActivity, "this$0");
                AddDoubtBinding addDoubtBinding = addDoubtActivity.binding;
                if (addDoubtBinding == null) {
                    // Throws UninitializedPropertyAccessException when the activity has not yet
                    // assigned binding, so clicks must arrive after it is set.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The text is trimmed first, so input made only of spaces or newlines counts as
                // empty and falls through to the toast below.
                if (!AppUtils.isBlank(StringUtils.trim(((EditText) addDoubtBinding.doubtInput).getText().toString()).toString())) {
                    Uri audioUri = addDoubtActivity.audioUri;
                    // Audio takes priority over the image: when both URIs are set, only the audio
                    // upload starts and the image branch is not reached on this click.
                    if (audioUri != null) {
                        CustomDoubtsViewModel customDoubtsViewModel = addDoubtActivity.viewModel;
                        if (customDoubtsViewModel != null) {
                            customDoubtsViewModel.uploadAudioByApi(addDoubtActivity, "-1", audioUri);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    }
                    Uri imageUri = addDoubtActivity.imageUri;
                    if (imageUri != null) {
                        ImageHelperViewModel imageHelperViewModel = addDoubtActivity.imageHelperViewModel;
                        if (imageHelperViewModel != null) {
                            imageHelperViewModel.uploadByApi(addDoubtActivity, ".jpg", imageUri, null);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("imageHelperViewModel");
                            throw null;
                        }
                    } else {
                        // Reached only when neither audioUri nor imageUri is set.
                        addDoubtActivity.postDoubt("", "");
                        return;
                    }
                }
                Toast.makeText(addDoubtActivity, "Enter a doubt to post", Toast.LENGTH_SHORT).show();
                return;
            default:
                AddDoubtActivity addDoubtActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(addDoubtActivity2, "this$0");
                AddDoubtBinding addDoubtBinding2 = addDoubtActivity2.binding;
                if (addDoubtBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                addDoubtBinding2.audioLayout.setVisibility(View.GONE);
                // Clearing the URI, not just hiding the layout, is what stops kind 0 from
                // uploading the discarded recording.
                addDoubtActivity2.audioUri = null;
                return;
        }
    }

    public AddDoubtClickListener(AddDoubtActivity addDoubtActivity, int kind) {
        this.kind = kind;
        this.activity = addDoubtActivity;
    }
}
