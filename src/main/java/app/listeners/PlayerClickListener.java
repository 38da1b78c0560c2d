/*
 * Click handler for the web view player screen, where the action passed at construction picks one
 * of seven behaviours. These are toggling fullscreen, fetching the video's quiz, entering the
 * activity's storage-granted path after a permission check, forwarding a click, opening comments,
 * hiding the overlay, or dismissing the options dialog. Every branch reads or writes fields of the
 * same activity. Fields such as binding, allRecordModel, videoQuizViewModel and firebaseNode must
 * be set before the matching button is tapped, or an uninitialized property exception is thrown.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.binding.PlayerOverlayBinding;
import app.binding.WebViewPlayerBinding;
import app.logging.Logger;

import com.tornevo.core.activity.AllCommentsActivity;
import com.tornevo.core.activity.WebViewPlayerActivityNew;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;
import com.rv.manushi.study.R;

public final class PlayerClickListener implements View.OnClickListener {
    public final int action;
    public final WebViewPlayerActivityNew activity;

    public PlayerClickListener(WebViewPlayerActivityNew activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                WebViewPlayerActivityNew activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                boolean isFullscreen = activity.isFullscreen;
                // When already fullscreen, portrait is forced and the activity's own exit routine
                // restores the normal layout.
                if (isFullscreen) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    activity.exitFullscreen();
                    return;
                }
                // When enabled, the user picks the orientation in a dialog instead. Its portrait
                // and landscape buttons get handlers that receive the close button, and the close
                // button dismisses the dialog.
                if (activity.showFullscreenOptions) {
                    Dialog dialog = new Dialog(activity);
                    dialog.setContentView(R.layout.select_fullscreen_view);
                    Window window = dialog.getWindow();
                    Intrinsics.checkNotNull(window);
                    // A transparent window background lets the dialog layout's own shape show
                    // instead of the default frame.
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                    Button portraitButton = (Button) dialog.findViewById(R.id.potrait);
                    Button landscapeButton = (Button) dialog.findViewById(R.id.landscape);
                    ImageView closeButton = (ImageView) dialog.findViewById(R.id.close);
                    portraitButton.setOnClickListener(new ClickDispatcher(activity, closeButton, 19));
                    landscapeButton.setOnClickListener(new ClickHandler(activity, closeButton, 14));
                    closeButton.setOnClickListener(new DialogDismissListener(dialog, 7));
                    dialog.show();
                    return;
                }
                // isFullscreen is false on this path because the true case returned above, so this
                // requests sensor landscape and the next line flips the flag to true.
                activity.setRequestedOrientation(isFullscreen ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                activity.isFullscreen = !activity.isFullscreen;
                return;
            case 1:
                WebViewPlayerActivityNew activity2 = this.activity;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // The log text is built with line breaks and indentation; trimIndent then strips
                // the common indent and the blank first and last lines before logging.
                StringBuilder builder = new StringBuilder("\n                    onCreate: \n                    ");
                AllRecordModel allRecordModel = activity2.allRecordModel;
                if (allRecordModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                    throw null;
                }
                builder.append(allRecordModel);
                builder.append(".quizTitleId\n                    ");
                builder.append(activity2.sessionManager.getUserId());
                builder.append("\n                    ");
                Logger.debug(kotlin.text.StringsKt.trimIndent(builder.toString()));
                VideoQuizViewModel videoQuizViewModel = activity2.videoQuizViewModel;
                if (videoQuizViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videoQuizViewModel");
                    throw null;
                }
                AllRecordModel allRecordModel2 = activity2.allRecordModel;
                if (allRecordModel2 != null) {
                    // The quiz is fetched by the record's quiz title id with the activity passed
                    // along, and the record field is checked again as it is read anew.
                    videoQuizViewModel.fetchQuizByTitleId(activity2, allRecordModel2.getQuizTitleId());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                    throw null;
                }
            case 2:
                WebViewPlayerActivityNew activity3 = this.activity;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                // The selected option is set before the permission check, so it is already in
                // place on whichever path later reaches the granted handler, including after the
                // permission dialog returns.
                activity3.selectedOption = "1";
                // From API 33 the legacy read-storage permission no longer governs media access,
                // so no check is made and the granted path runs at once.
                if (Build.VERSION.SDK_INT >= 33) {
                    activity3.onStoragePermissionGranted();
                    return;
                }
                // 0 is PackageManager.PERMISSION_GRANTED.
                if (ContextCompat.checkSelfPermission(activity3, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                    activity3.onStoragePermissionGranted();
                    return;
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity3, "android.permission.READ_EXTERNAL_STORAGE")) {
                    Toast.makeText(activity3, activity3.getResources().getString(R.string.storage_permission), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // The answer arrives in the activity's permission callback under its
                    // storagePermissionCode.
                    ActivityCompat.requestPermissions(activity3, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, activity3.storagePermissionCode);
                    return;
                }
            case 3:
                WebViewPlayerActivityNew activity5 = this.activity;
                Intrinsics.checkNotNullParameter(activity5, "this$0");
                WebViewPlayerBinding binding = activity5.binding;
                if (binding != null) {
                    // Simulates a tap on the action view so that view's own click listener runs.
                    binding.actionView.performClick();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 4:
                WebViewPlayerActivityNew activity4 = this.activity;
                Intrinsics.checkNotNullParameter(activity4, "this$0");
                // The comments screen receives the record's title under "title" and the firebase
                // node under "key". Both fields must be set, or an uninitialized property
                // exception is thrown before anything starts.
                Intent intent = new Intent(activity4, AllCommentsActivity.class);
                AllRecordModel allRecordModel3 = activity4.allRecordModel;
                if (allRecordModel3 != null) {
                    intent.putExtra("title", allRecordModel3.getTitle());
                    String firebaseNode = activity4.firebaseNode;
                    if (firebaseNode != null) {
                        intent.putExtra("key", firebaseNode);
                        activity4.startActivity(intent);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseNode");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                throw null;
            case 5:
                WebViewPlayerActivityNew activity6 = this.activity;
                Intrinsics.checkNotNullParameter(activity6, "this$0");
                WebViewPlayerBinding binding2 = activity6.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Shows the content view and hides the overlay layout's root, swapping which of
                // the two is visible.
                binding2.contentView.setVisibility(View.VISIBLE);
                WebViewPlayerBinding binding3 = activity6.binding;
                if (binding3 != null) {
                    ((PlayerOverlayBinding) binding3.overlayLayout).getRoot().setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                WebViewPlayerActivityNew activity7 = this.activity;
                Intrinsics.checkNotNullParameter(activity7, "this$0");
                Dialog dialog2 = activity7.optionsDialog;
                // checkNotNull throws if the options dialog was never created.
                Intrinsics.checkNotNull(dialog2);
                dialog2.dismiss();
                return;
        }
    }
}
