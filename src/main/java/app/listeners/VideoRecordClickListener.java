/*
 * Click handling for two kinds of item on paid-course record screens, sharing generic owner, data,
 * flag and extra fields whose meaning depends on which constructor ran. Type 0 is a test entry: it
 * fetches the attempt when the test's showResult is 1, otherwise shows show_result_error, and
 * dismisses the dialog either way. Type 1 is a video row: a locked video shows a purchase message.
 * Otherwise the video is recorded as selected and played by the first matching route in a fixed
 * order of checks on its fields.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.PaidCourseRecordActivity;
import com.tornevo.core.activity.WebViewPlayerActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.QualityModel;
import com.tornevo.core.model.TestTitleModel;
import com.rv.manushi.study.R;

import java.util.List;
import java.util.Objects;

import app.adapter.DismissableDialogHolder;
import callbacks.VideoCallback;
import app.binding.VideoItemBinding;
import kotlin.jvm.internal.Intrinsics;
import app.utils.AppUtils;

public final class VideoRecordClickListener implements View.OnClickListener {
    public final int type;
    /**
     * owner, data and extra are cast back in onClick according to type, so pairing a type with the
     * wrong objects fails with ClassCastException.
     */
    public final Object owner;
    public final Object data;
    /**
     * For type 0 it is passed on to getTestAttempt; for type 1, true means the video is locked.
     */
    public final boolean flag;
    public final Object extra;

    public VideoRecordClickListener(PaidCourseRecordActivity paidCourseRecordActivity, TestTitleModel testTitleModel, boolean flag, Dialog dialog) {
        this.type = 0;
        this.owner = paidCourseRecordActivity;
        this.data = testTitleModel;
        this.flag = flag;
        this.extra = dialog;
    }

    public VideoRecordClickListener(boolean flag, DismissableDialogHolder dismissableDialogHolder, VideoItemBinding videoItemBinding, AllRecordModel allRecordModel) {
        this.type = 1;
        this.flag = flag;
        this.owner = dismissableDialogHolder;
        this.data = videoItemBinding;
        this.extra = allRecordModel;
    }

    @Override
    public final void onClick(View view) {
        switch(this.type) {
            case 0:
                PaidCourseRecordActivity paidCourseRecordActivity = (PaidCourseRecordActivity)this.owner;
                TestTitleModel testTitleModel = (TestTitleModel)this.data;
                boolean flag = this.flag;
                Dialog dialog = (Dialog)this.extra;
                int initMarker = PaidCourseRecordActivity.CLASS_INIT;
                Objects.requireNonNull(paidCourseRecordActivity);
                // Putting the literal first means a null showResult counts as not 1 instead of
                // throwing.
                if ("1".equals(testTitleModel.getShowResult())) {
                    paidCourseRecordActivity.testViewModel.getTestAttempt(paidCourseRecordActivity.activityContext, testTitleModel, flag);
                } else {
                    androidx.appcompat.app.AppCompatActivity activityContext = paidCourseRecordActivity.activityContext;
                    Toast.makeText(activityContext, activityContext.getResources().getString(R.string.show_result_error), Toast.LENGTH_SHORT).show();
                }
                // Reached on both branches, so the dialog closes whether or not the attempt was
                // requested.
                dialog.dismiss();
                return;
            default:
                boolean locked = this.flag;
                DismissableDialogHolder dismissableDialogHolder = (DismissableDialogHolder)this.owner;
                VideoItemBinding videoItemBinding = (VideoItemBinding)this.data;
                AllRecordModel video = (AllRecordModel)this.extra;
                Intrinsics.checkNotNullParameter(dismissableDialogHolder, "this$0");
                Intrinsics.checkNotNullParameter(videoItemBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(video, "$video");
                if (!locked) {
                    Context context = videoItemBinding.getRoot().getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    // The video is remembered as selected before the screen-capture check, so it
                    // is set even when playback is refused.
                    dismissableDialogHolder.selectedVideo = video;
                    if (dismissableDialogHolder.player.isScreenCaptureActive()) {
                        Toast.makeText(context, AppUtils.getResourceString(R.string.please_disable_screenshot), Toast.LENGTH_SHORT).show();
                    } else {
                        List<QualityModel> downloadLinks = video.getDownload_links();
                        // Route order matters: recording type 3 with quality links comes first,
                        // then an embed URL, then a media id, then any quality links, then the
                        // link-based fallbacks below. For example, a type-3 video with an embed
                        // URL but no links goes to the web view.
                        if (!AppUtils.isEmpty(video.getRecordingType()) && Intrinsics.areEqual(video.getRecordingType(), "3") && !AppUtils.isListEmpty(downloadLinks)) {
                            wd.DebugLog.debug("Playing DRM");
                            Intrinsics.checkNotNull(downloadLinks);
                            dismissableDialogHolder.playWithQualities(downloadLinks, video);
                        } else if (!AppUtils.isEmpty(video.getEmbedUrl())) {
                            wd.DebugLog.debug("Playing Webview");
                            // The callback is optional; when set, it is told the opened video's id
                            // and ytFlag before the web view starts.
                            VideoCallback videoCallback = dismissableDialogHolder.videoCallback;
                            if (videoCallback != null) {
                                videoCallback.onVideoOpened(video.getId(), video.getYtFlag());
                            }
                            // The intent carries no extras; the video, with its thumbnail filled
                            // in, is handed over only through saveSelectedVideo.
                            video.setImageUrl(dismissableDialogHolder.getThumbnailUrl(video));
                            dismissableDialogHolder.player.saveSelectedVideo(video);
                            dismissableDialogHolder.activity.startActivity(new Intent(dismissableDialogHolder.activity, WebViewPlayerActivity.class));
                        } else if (!AppUtils.isEmpty(video.getMediaId())) {
                            wd.DebugLog.debug("Playing Media ID");
                            DismissableDialogHolder.DrmPlayer drmPlayer = dismissableDialogHolder.player;
                            String mediaId = video.getMediaId();
                            Intrinsics.checkNotNullExpressionValue(mediaId, "getMediaId(...)");
                            drmPlayer.playMediaId(mediaId, dismissableDialogHolder);
                        } else if (!AppUtils.isListEmpty(downloadLinks)) {
                            wd.DebugLog.debug("Playing Qualities");
                            Intrinsics.checkNotNull(downloadLinks);
                            dismissableDialogHolder.playWithQualities(downloadLinks, video);
                        } else {
                            // ytFlag 2 with a vimeo.com file link, matched case-sensitively, plays
                            // through Vimeo only if canPlayVimeo allows it. Otherwise it falls to
                            // the checks below and, because 2 is not 1, plays directly.
                            if (video.getYtFlag() == 2) {
                                String fileLink = video.getFileLink();
                                Intrinsics.checkNotNullExpressionValue(fileLink, "getFileLink(...)");
                                if (kotlin.text.StringsKt.contains(fileLink, "vimeo.com", false) && dismissableDialogHolder.canPlayVimeo(video)) {
                                    wd.DebugLog.debug("Playing Vimeo");
                                    dismissableDialogHolder.playVimeo(video);
                                    return;
                                }
                            }
                            // ytFlag 1 opens the popup player; every other value, including 0 and
                            // 2, uses direct playback with both download links.
                            if (video.getYtFlag() == 1) {
                                wd.DebugLog.debug("Playing Popup");
                                dismissableDialogHolder.showPopupPlayer(video);
                            } else {
                                wd.DebugLog.debug("Playing direct");
                                dismissableDialogHolder.playDirect(video, video.getDownloadLink(), video.getDownloadLink2(), true);
                            }
                        }
                    }
                } else {
                    // Locked videos reach only this message and change nothing else, not even
                    // selectedVideo.
                    Toast.makeText(dismissableDialogHolder.context, "Purchase the course to play this video", Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }
}
