/*
 * Click handler for the PDF web view screen. Mode 0 acts as a back press. Any other mode hides the
 * download button and saves the PDF, asking for storage permission first on Android versions below
 * 33.
 */
package app.listeners;

import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.tornevo.core.activity.PdfWebViewActivity;
import com.github.clans.fab.FloatingActionButton;
import com.rv.manushi.study.R;

public final class PdfWebViewClickListener implements View.OnClickListener {
    public final int mode;
    public final PdfWebViewActivity activity;

    public PdfWebViewClickListener(PdfWebViewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                PdfWebViewActivity activity = this.activity;
                activity.onBackPressed();
                return;
            default:
                activity = this.activity;
                // The button is hidden and fabShown is cleared before the permission check, so the
                // button stays hidden even when the click ends in a toast or a permission request
                // without saving.
                activity.fabShown = false;
                ((FloatingActionButton) activity.binding.downloadButton).setVisibility(View.GONE);
                // From API 33 on, the legacy storage permission is not requested
                if (Build.VERSION.SDK_INT < 33) {
                    // A result of 0 is PackageManager.PERMISSION_GRANTED. When a rationale should
                    // be shown, only a toast appears and no request is made. Otherwise the request
                    // goes out with request code 10011, and this click ends without saving.
                    if (androidx.core.content.ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                        activity.savePdf();
                    } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.READ_EXTERNAL_STORAGE")) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.storage_permission), Toast.LENGTH_LONG).show();
                    } else {
                        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 10011);
                    }
                } else {
                    activity.savePdf();
                }
                return;
        }
    }
}
