/*
 * Handles clicks on the web-view video player screen, with mode choosing the action. Mode 0
 * toggles landscape, 1 starts picking a file with storage permission handling, 2 passes the click
 * to the binding's action button, and 3 opens the comments screen. Any other value shows the
 * player and hides the overlay. Branches that read binding, allRecordModel or firebaseNode throw
 * the uninitialized-property exception if that field is still null.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import app.binding.OverlayLayoutBinding;
import app.binding.WebViewPlayerBinding;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

import com.tornevo.core.activity.AllCommentsActivity;
import com.tornevo.core.activity.WebViewPlayerActivity;
import com.tornevo.core.model.AllRecordModel;
import com.rv.manushi.study.R;

public final class WebViewPlayerClickListener implements View.OnClickListener {
    public final WebViewPlayerActivity activity;
    public final int mode;

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                WebViewPlayerActivity webViewPlayerActivity = this.activity;
                int i = WebViewPlayerActivity.STATIC_FLAG;
                Intrinsics.checkNotNullParameter(webViewPlayerActivity, "this$0");
                // isLandscape is read before it is flipped. When it is false the screen is forced
                // to sensor landscape, and when it is true the requested orientation is released
                // to unspecified. Inverting the flag afterwards lets the next tap undo this one.
                webViewPlayerActivity.setRequestedOrientation(webViewPlayerActivity.isLandscape ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                webViewPlayerActivity.isLandscape = !webViewPlayerActivity.isLandscape;
                return;
            case 1:
                WebViewPlayerActivity webViewPlayerActivity2 = this.activity;
                int i2 = WebViewPlayerActivity.STATIC_FLAG;
                Intrinsics.checkNotNullParameter(webViewPlayerActivity2, "this$0");
                // storageMode is set on every path, including the ones that only show a toast or
                // ask for permission.
                webViewPlayerActivity2.storageMode = "1";
                // On API 33 and higher the picker opens with no permission check.
                if (Build.VERSION.SDK_INT >= 33) {
                    webViewPlayerActivity2.pickFile();
                } else if (ContextCompat.checkSelfPermission(webViewPlayerActivity2, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                    webViewPlayerActivity2.pickFile();
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(webViewPlayerActivity2, "android.permission.READ_EXTERNAL_STORAGE")) {
                    Toast.makeText(webViewPlayerActivity2, webViewPlayerActivity2.getResources().getString(R.string.storage_permission), Toast.LENGTH_SHORT).show();
                } else {
                    // Request code 10001 identifies this request when the result is delivered back
                    // to the activity.
                    ActivityCompat.requestPermissions(webViewPlayerActivity2, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 10001);
                }
                return;
            case 2:
                WebViewPlayerActivity webViewPlayerActivity3 = this.activity;
                int i3 = WebViewPlayerActivity.STATIC_FLAG;
                Intrinsics.checkNotNullParameter(webViewPlayerActivity3, "this$0");
                WebViewPlayerBinding binding = webViewPlayerActivity3.binding;
                // Clicking the action button programmatically runs that button's own click
                // listener, so both controls share one handler.
                if (binding != null) {
                    ((Button) binding.actionButton).performClick();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 3:
                WebViewPlayerActivity webViewPlayerActivity4 = this.activity;
                int i4 = WebViewPlayerActivity.STATIC_FLAG;
                Intrinsics.checkNotNullParameter(webViewPlayerActivity4, "this$0");
                // The comments screen gets the record title as "title" and the firebaseNode string
                // as "key". Both fields must be set before this tap, or the branch throws.
                Intent intent = new Intent(webViewPlayerActivity4, AllCommentsActivity.class);
                AllRecordModel allRecordModel = webViewPlayerActivity4.allRecordModel;
                if (allRecordModel != null) {
                    intent.putExtra("title", allRecordModel.getTitle());
                    String firebaseNode = webViewPlayerActivity4.firebaseNode;
                    if (firebaseNode != null) {
                        intent.putExtra("key", firebaseNode);
                        webViewPlayerActivity4.startActivity(intent);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseNode");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                throw null;
            default:
                WebViewPlayerActivity webViewPlayerActivity5 = this.activity;
                int i5 = WebViewPlayerActivity.STATIC_FLAG;
                Intrinsics.checkNotNullParameter(webViewPlayerActivity5, "this$0");
                WebViewPlayerBinding binding2 = webViewPlayerActivity5.binding;
                if (binding2 != null) {
                    // The binding is read again before the overlay is touched, and both reads
                    // throw the same way if it is null.
                    binding2.playerContainer.setVisibility(View.VISIBLE);
                    WebViewPlayerBinding binding3 = webViewPlayerActivity5.binding;
                    if (binding3 != null) {
                        ((OverlayLayoutBinding) binding3.overlayLayout).getRoot().setVisibility(View.GONE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }

    public WebViewPlayerClickListener(WebViewPlayerActivity webViewPlayerActivity, int mode) {
        this.mode = mode;
        this.activity = webViewPlayerActivity;
    }
}
