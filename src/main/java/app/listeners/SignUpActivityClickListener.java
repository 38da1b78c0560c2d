package app.listeners;

import android.content.ContentValues;
import android.provider.MediaStore;
import android.view.View;
import com.tornevo.core.activity.SignUpWithExtraFieldsActivity;

/** Camera button of the sign-up photo dialog: takes a photo into a new gallery entry. */
public final class SignUpActivityClickListener implements View.OnClickListener {
    public final SignUpWithExtraFieldsActivity activity;
    public final int kind;

    public SignUpActivityClickListener(SignUpWithExtraFieldsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.imageDialog.dismiss();
        activity.photoUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        activity.takePhotoLauncher.launch(activity.photoUri);
    }
}
