package app.listeners;

import android.view.View;
import androidx.core.content.FileProvider;
import com.tornevo.core.activity.SignUpWithExtraFieldsActivity;
import java.io.File;

/** Camera button of the sign-up photo dialog: takes a photo into a file (takePhotoPath), which the result then crops. */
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
        File photo = new File(activity.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        activity.takePhotoPath = photo.getPath();
        activity.takePhotoLauncher.launch(FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", photo));
    }
}
