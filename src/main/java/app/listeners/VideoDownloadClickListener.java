/*
 * Click handler for the recorded video screen, with mode choosing one of six actions, all working
 * on state held by the activity. Mode 0 shows the teacher rating dialog and wires its submit
 * button to a new instance in mode 5, which falls to the default branch to send the rating and
 * close the dialog. The other modes reload the player behind a loading view, start a download
 * behind a storage permission check, open the attached PDF, or post a comment under a block check
 * and a rate limit.
 */
package app.listeners;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.VideoDownloadActivity;
import com.tornevo.core.model.RecordedCommentModel;
import com.tornevo.core.youtube.YTubePlayerView;
import com.google.firebase.database.ServerValue;
import com.rv.manushi.study.R;

import java.util.ArrayList;

public final class VideoDownloadClickListener implements View.OnClickListener {
    public final int mode;
    public final VideoDownloadActivity activity;

    public VideoDownloadClickListener(VideoDownloadActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                VideoDownloadActivity activity = this.activity;
                // Outside touches do not close the dialog. The submit path dismisses it after
                // rateTeacher runs.
                activity.ratingDialog.setCanceledOnTouchOutside(false);
                ((TextView) activity.ratingBinding.title).setText("Rate this Teacher");
                ((RatingBar) activity.ratingBinding.ratingBar).setOnRatingBarChangeListener(new RatingChangeListener(activity, 1));
                ((Button) activity.ratingBinding.submitButton).setOnClickListener(new VideoDownloadClickListener(activity, 5));
                activity.ratingDialog.show();
                return;
            case 1:
                activity = this.activity;
                activity.binding.loadingView.setVisibility(View.VISIBLE);
                // The loading view is shown at once, and VideoDownloadVisibilityRunnable mode 0 is
                // posted for 400 ms later, so it runs only after the load call below.
                activity.binding.loadingView.postDelayed(new VideoDownloadVisibilityRunnable(activity, 0), 400L);
                ((YTubePlayerView) activity.binding.youtubePlayer).loadVideo("-");
                return;
            case 2:
                activity = this.activity;
                // downloadMode is set before the permission check, so it holds 1 even when this
                // click only shows a toast or requests permission and startDownload is not called.
                activity.downloadMode = "1";
                // From API 33 on, the legacy storage permission is not requested
                if (Build.VERSION.SDK_INT < 33) {
                    if (androidx.core.content.ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                        activity.startDownload(activity.downloadSource);
                    } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.READ_EXTERNAL_STORAGE")) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.storage_permission), Toast.LENGTH_SHORT).show();
                    } else {
                        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 10011);
                    }
                } else {
                    activity.startDownload(activity.downloadSource);
                }
                return;
            case 3:
                activity = this.activity;
                Intent intent = new Intent(activity, PdfViewerActivity.class);
                intent.putExtra("url", activity.videoModel.getPdfLink());
                intent.putExtra("title", activity.videoModel.getTitle());
                // The key extra is added only when the flag is exactly the string 1. Any other
                // value, null included, opens the PDF without a key.
                if ("1".equals(activity.videoModel.getIsPdfEncrypted())) {
                    intent.putExtra("key", activity.videoModel.getPdfEncryptionKey());
                }
                intent.putExtra("save_flag", activity.videoModel.getSaveFlag());
                activity.startActivity(intent);
                return;
            case 4:
                activity = this.activity;
                String comment = ((EditText) activity.binding.commentInput).getText().toString();
                // The block check comes before the empty check, so a blocked user gets the
                // disabled toast even with an empty field. A field of only spaces has a length
                // above zero and is posted.
                if (activity.commentSettings.isUserBlocked()) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.comment_disabled), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (comment.length() > 0) {
                    // Comments are rate limited; the flag is restored after the delay
                    if (activity.canComment) {
                        // Because the flag is cleared first, another tap before
                        // VideoDownloadVisibilityRunnable mode 2 runs, commentDelay ms later,
                        // lands in the wait toast.
                        activity.canComment = false;
                        new Handler().postDelayed(new VideoDownloadVisibilityRunnable(activity, 2), (long) activity.commentDelay);
                        // ServerValue.TIMESTAMP is the Firebase placeholder that the server
                        // replaces with its own time. setPostedAt after the send fills in the
                        // device time for the entry added to the list just below.
                        RecordedCommentModel recordedCommentModel = new RecordedCommentModel(activity.userPreferences.getUserId(), activity.userPreferences.getUserName(), comment, ServerValue.TIMESTAMP, new ArrayList());
                        activity.commentViewModel.sendRecordedComment(recordedCommentModel, activity.commentKey);
                        recordedCommentModel.setPostedAt(System.currentTimeMillis());
                        ArrayMap arrayMap = new ArrayMap();
                        arrayMap.put("", recordedCommentModel);
                        // The new comment goes in at index 0, wrapped in a map under an empty key,
                        // so it comes first in the list handed to the adapter.
                        activity.commentList.add(0, arrayMap);
                        activity.commentAdapter.updateComments(activity.commentList);
                        ((EditText) activity.binding.commentInput).setText("");
                    } else {
                        // The delay is shown in whole seconds by integer division: a commentDelay
                        // of 30000 shows 30, and 1500 shows 1.
                        Toast.makeText(activity, String.format(activity.getResources().getString(R.string.wait_30secs), Integer.valueOf(activity.commentDelay / 1000)), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.enter_comment_first), Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                activity = this.activity;
                // Sends the rating and comment that the activity collected, with the video's
                // ytFlag turned into a String, then closes the dialog.
                activity.ratingViewModel.rateTeacher(activity, activity.videoModel.getCourseId(), activity.videoModel.getId(), String.valueOf(activity.videoModel.getYtFlag()), activity.rating, activity.ratingComment);
                activity.ratingDialog.dismiss();
                return;
        }
    }
}
