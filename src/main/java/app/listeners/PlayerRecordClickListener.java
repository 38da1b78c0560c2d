/*
 * Handles five controls of the recorded-video player screen, chosen by kind: marking the video
 * completed, asking for storage access, posting a comment, opening the teacher rating dialog, and
 * toggling fullscreen. Each branch reads and writes fields of the shared activity. Most branches
 * fail with UninitializedPropertyAccessException if the activity has not yet set the binding, view
 * models or dialog they need. Comment posting is rate limited through the activity's
 * canPostComment flag, which this class clears before queuing a delayed task on the main thread.
 * The fullscreen branch flips isFullscreen, so repeated taps alternate between the two modes.
 */
package app.listeners;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.tornevo.core.activity.PlayerRecordYoutube2Activity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.RecordedCommentModel;
import com.tornevo.core.viewmodel.FirebaseViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.google.firebase.database.ServerValue;
import com.rv.manushi.study.R;

import app.adapter.RecordedCommentAdapter;
import app.binding.VideoRecordBinding;
import app.utils.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import ui.RatingDialogBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class PlayerRecordClickListener implements View.OnClickListener {
    /**
     * 0 marks the video completed, 1 asks for storage permission, 2 posts a comment, and 3 opens
     * the rating dialog; any other value toggles fullscreen.
     */
    public final int kind;
    public final PlayerRecordYoutube2Activity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Toast makeText;
        switch (this.kind) {
            case 0:
                PlayerRecordYoutube2Activity playerRecordYoutube2Activity = this.activity;
                Intrinsics.checkNotNullParameter(playerRecordYoutube2Activity, "this$0");
                AllRecordModel allRecordModel = playerRecordYoutube2Activity.allRecordModel;
                if (allRecordModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                    throw null;
                }
                // markAsCompleted runs before binding is checked, so an unset binding throws only
                // after the completion call was made. The button is then hidden and the toast
                // shown without checking any outcome.
                AppUtils.markAsCompleted(allRecordModel, playerRecordYoutube2Activity, playerRecordYoutube2Activity.completionListener);
                VideoRecordBinding videoRecordBinding = playerRecordYoutube2Activity.binding;
                if (videoRecordBinding != null) {
                    ((Button) videoRecordBinding.markCompletedButton).setVisibility(View.GONE);
                    Toast.makeText(playerRecordYoutube2Activity, "Mark as Completed Done", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                PlayerRecordYoutube2Activity playerRecordYoutube2Activity2 = this.activity;
                Intrinsics.checkNotNullParameter(playerRecordYoutube2Activity2, "this$0");
                // On API 33 and later READ_EXTERNAL_STORAGE no longer grants media access, so the
                // check is skipped and the granted path runs at once.
                if (Build.VERSION.SDK_INT >= 33) {
                    playerRecordYoutube2Activity2.onStoragePermissionGranted();
                    return;
                }
                // A result other than 0 (PERMISSION_GRANTED) means access is still missing.
                if (androidx.core.content.ContextCompat.checkSelfPermission(playerRecordYoutube2Activity2, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                    // When a rationale is due, this click only shows the explanation toast and
                    // makes no request. Otherwise the system prompt opens, and its result returns
                    // to the activity tagged with storagePermissionRequestCode.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(playerRecordYoutube2Activity2, "android.permission.READ_EXTERNAL_STORAGE")) {
                        makeText = Toast.makeText(playerRecordYoutube2Activity2, playerRecordYoutube2Activity2.getResources().getString(R.string.storage_permission), Toast.LENGTH_SHORT);
                    } else {
                        // The request does not block; this click returns without waiting for the
                        // user's answer.
                        ActivityCompat.requestPermissions(playerRecordYoutube2Activity2, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, playerRecordYoutube2Activity2.storagePermissionRequestCode);
                        return;
                    }
                } else {
                    playerRecordYoutube2Activity2.onStoragePermissionGranted();
                    return;
                }
                // makeText is assigned only in the rationale branch, and every other path has
                // already returned, so it is never null here.
                makeText.show();
                return;
            case 2:
                PlayerRecordYoutube2Activity playerRecordYoutube2Activity3 = this.activity;
                Intrinsics.checkNotNullParameter(playerRecordYoutube2Activity3, "this$0");
                VideoRecordBinding videoRecordBinding2 = playerRecordYoutube2Activity3.binding;
                if (videoRecordBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The text is not trimmed, so a comment made only of spaces passes the length
                // check below and is posted.
                String comment = ((EditText) videoRecordBinding2.commentInput).getText().toString();
                VideoRecordViewModel videoRecordViewModel = playerRecordYoutube2Activity3.videoRecordViewModel;
                if (videoRecordViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videoRecordViewModel");
                    throw null;
                }
                // The blocked check comes first, so a blocked user sees comment_disabled even when
                // the input is empty.
                if (videoRecordViewModel.isUserBlocked()) {
                    Toast.makeText(playerRecordYoutube2Activity3, playerRecordYoutube2Activity3.getResources().getString(R.string.comment_disabled), Toast.LENGTH_SHORT).show();
                    return;
                } else if (!(comment.length() > 0)) {
                    Toast.makeText(playerRecordYoutube2Activity3, playerRecordYoutube2Activity3.getResources().getString(R.string.enter_comment_first), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    if (playerRecordYoutube2Activity3.canPostComment) {
                        // The flag is cleared before the send, and this method never sets it back,
                        // so taps within commentDelayMillis reach the wait toast instead of
                        // posting twice.
                        playerRecordYoutube2Activity3.canPostComment = false;
                        new Handler(Looper.getMainLooper()).postDelayed(new androidx.activity.ReenableTask(playerRecordYoutube2Activity3, 23), playerRecordYoutube2Activity3.commentDelayMillis);
                        // ServerValue.TIMESTAMP is a Firebase placeholder that the database server
                        // replaces with its own time when the write is stored.
                        RecordedCommentModel recordedCommentModel = new RecordedCommentModel(playerRecordYoutube2Activity3.loginManager.getUserId(), playerRecordYoutube2Activity3.loginManager.getUserName(), comment, ServerValue.TIMESTAMP, new ArrayList());
                        FirebaseViewModel firebaseViewModel = playerRecordYoutube2Activity3.firebaseViewModel;
                        if (firebaseViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("firebaseViewModel");
                            throw null;
                        }
                        String firebaseNode = playerRecordYoutube2Activity3.firebaseNode;
                        if (firebaseNode == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("firebaseNode");
                            throw null;
                        }
                        firebaseViewModel.sendRecordedComment(recordedCommentModel, firebaseNode);
                        // The local copy gets the device time in milliseconds for immediate
                        // display. It is set on the same object already passed to
                        // sendRecordedComment.
                        recordedCommentModel.setPostedAt(System.currentTimeMillis());
                        ArrayMap arrayMap = new ArrayMap();
                        // Each entry of localChat is a single-entry map, matching the
                        // List<Map<String, RecordedCommentModel>> that the adapter takes.
                        arrayMap.put("", recordedCommentModel);
                        List list = playerRecordYoutube2Activity3.localChat;
                        if (list == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("localChat");
                            throw null;
                        }
                        // Inserting at index 0 puts the new comment first, ahead of older ones.
                        list.add(0, arrayMap);
                        RecordedCommentAdapter recordedCommentAdapter = playerRecordYoutube2Activity3.commentsAdapter;
                        if (recordedCommentAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("commentsAdapter");
                            throw null;
                        }
                        List<Map<String, RecordedCommentModel>> list2 = playerRecordYoutube2Activity3.localChat;
                        if (list2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("localChat");
                            throw null;
                        }
                        // The adapter is given the whole list again, not just the new item.
                        recordedCommentAdapter.updateComments(list2);
                        VideoRecordBinding videoRecordBinding3 = playerRecordYoutube2Activity3.binding;
                        if (videoRecordBinding3 != null) {
                            ((EditText) videoRecordBinding3.commentInput).setText("");
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    String string = playerRecordYoutube2Activity3.getResources().getString(R.string.wait_30secs);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    // Integer division turns the delay into whole seconds: 30000 ms gives 30 and
                    // 45500 ms gives 45. That number fills the placeholder in wait_30secs.
                    String format = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(playerRecordYoutube2Activity3.commentDelayMillis / 1000)}, 1));
                    Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                    Toast.makeText(playerRecordYoutube2Activity3, format, Toast.LENGTH_SHORT).show();
                    return;
                }
            case 3:
                PlayerRecordYoutube2Activity playerRecordYoutube2Activity4 = this.activity;
                Intrinsics.checkNotNullParameter(playerRecordYoutube2Activity4, "this$0");
                Dialog dialog = playerRecordYoutube2Activity4.ratingDialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ratingDialog");
                    throw null;
                }
                // Taps outside the dialog no longer close it.
                dialog.setCanceledOnTouchOutside(false);
                RatingDialogBinding ratingDialogBinding = playerRecordYoutube2Activity4.ratingDialogLayoutBinding;
                if (ratingDialogBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ratingDialogLayoutBinding");
                    throw null;
                }
                ((TextView) ratingDialogBinding.title).setText("Rate this Teacher");
                // Each tap sets a new title, rating listener and submit listener on the same
                // reused dialog binding, replacing any set by an earlier tap.
                RatingDialogBinding ratingDialogBinding2 = playerRecordYoutube2Activity4.ratingDialogLayoutBinding;
                if (ratingDialogBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ratingDialogLayoutBinding");
                    throw null;
                }
                ((RatingBar) ratingDialogBinding2.ratingBar).setOnRatingBarChangeListener(new RatingChangeListener2(playerRecordYoutube2Activity4, 0));
                RatingDialogBinding ratingDialogBinding3 = playerRecordYoutube2Activity4.ratingDialogLayoutBinding;
                if (ratingDialogBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ratingDialogLayoutBinding");
                    throw null;
                }
                ((Button) ratingDialogBinding3.submitButton).setOnClickListener(new RatingSubmitClickListener(playerRecordYoutube2Activity4, 3));
                Dialog dialog2 = playerRecordYoutube2Activity4.ratingDialog;
                if (dialog2 != null) {
                    dialog2.show();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("ratingDialog");
                    throw null;
                }
            default:
                PlayerRecordYoutube2Activity playerRecordYoutube2Activity5 = this.activity;
                Intrinsics.checkNotNullParameter(playerRecordYoutube2Activity5, "this$0");
                // isFullscreen is flipped as part of each change, so the next tap reverses this
                // one.
                if (!playerRecordYoutube2Activity5.isFullscreen) {
                    playerRecordYoutube2Activity5.isFullscreen = true;
                    // Passing 0 on exit clears every system UI flag set here.
                    playerRecordYoutube2Activity5.getWindow().getDecorView().setSystemUiVisibility(4102);
                    // getSupportActionBar returns null when the theme has no action bar, and
                    // hiding is skipped in that case.
                    if (playerRecordYoutube2Activity5.getSupportActionBar() != null) {
                        androidx.appcompat.app.ActionBar actionBar = playerRecordYoutube2Activity5.getSupportActionBar();
                        Intrinsics.checkNotNull(actionBar);
                        actionBar.hide();
                    }
                    // Sensor landscape allows either landscape direction. Leaving fullscreen
                    // forces portrait rather than restoring any earlier orientation.
                    playerRecordYoutube2Activity5.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    return;
                }
                playerRecordYoutube2Activity5.isFullscreen = false;
                playerRecordYoutube2Activity5.getWindow().getDecorView().setSystemUiVisibility(0);
                if (playerRecordYoutube2Activity5.getSupportActionBar() != null) {
                    androidx.appcompat.app.ActionBar actionBar2 = playerRecordYoutube2Activity5.getSupportActionBar();
                    Intrinsics.checkNotNull(actionBar2);
                    actionBar2.show();
                }
                playerRecordYoutube2Activity5.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return;
        }
    }

    /**
     * kind is fixed per instance, so each button gets its own listener.
     */
    public PlayerRecordClickListener(PlayerRecordYoutube2Activity playerRecordYoutube2Activity, int kind) {
        this.kind = kind;
        this.activity = playerRecordYoutube2Activity;
    }
}
