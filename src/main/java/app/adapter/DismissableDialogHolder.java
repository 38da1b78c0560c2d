/*
 * Adapter for recorded videos. Each row shows a title, and a tap goes to a
 * VideoRecordClickListener. A long press on an unlocked video opens a DownloadDialog. Every player
 * path ends in play, which saves the video as JSON through AppUtils.saveVideoJson and then starts
 * the chosen activity. Public helpers cover a two-player choice dialog, Vimeo detection and
 * embedding, a popup player, and a direct player chosen by the stream flag and the record_player
 * setting. A single Dialog made in the constructor is reused for the player choice.
 */
package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.VideoItemBinding;
import app.billing.AppConfig;
import app.listeners.DispatchingClickListener;
import app.listeners.VideoRecordClickListener;
import app.utils.AppUtils;
import callbacks.VideoCallback;
import com.google.gson.Gson;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.NewStreamingActivity;
import com.tornevo.core.activity.PlayerRecordYoutube2Activity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.WebViewPlayerActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.QualityModel;
import java.util.List;

/** Recorded videos of a course; a tap plays the video in the player its source needs. */
public final class DismissableDialogHolder extends RecyclerView.Adapter<DismissableDialogHolder.VideoHolder> {
    public final Activity activity;
    public final Context context;
    public final List<AllRecordModel> videos;
    public final boolean purchased;
    public final VideoCallback videoCallback;
    /**
     * Created with the adapter; as an inner class it reaches this adapter's context and
     * selectedVideo.
     */
    public final DrmPlayer player = new DrmPlayer();
    public final Dialog dialog;
    public AllRecordModel selectedVideo;

    public static final class VideoHolder extends RecyclerView.ViewHolder {
        public final VideoItemBinding binding;

        VideoHolder(VideoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /** Hands videos to the players. */
    public final class DrmPlayer {
        public boolean screenCaptureActive;

        public boolean isScreenCaptureActive() {
            return screenCaptureActive;
        }

        public void saveSelectedVideo(AllRecordModel video) {
            AppUtils.saveVideoJson(context, new Gson().toJson(video));
        }

        /**
         * Plays this adapter's selectedVideo in StreamingActivity through the given holder's play.
         */
        public void playMediaId(String mediaId, DismissableDialogHolder holder) {
            holder.play(selectedVideo, StreamingActivity.class);
        }
    }

    public DismissableDialogHolder(Activity activity, List<AllRecordModel> videos, boolean purchased, VideoCallback videoCallback) {
        this.activity = activity;
        this.context = activity;
        this.videos = videos;
        this.purchased = purchased;
        this.videoCallback = videoCallback;
        this.dialog = new Dialog(activity);
    }

    /**
     * The Intent carries no extras, so the saved JSON is the only copy of the video handed over
     * here, and the save must come before startActivity.
     */
    void play(AllRecordModel video, Class<?> screen) {
        player.saveSelectedVideo(video);
        activity.startActivity(new Intent(activity, screen));
    }

    /** Asks which player to use for a video with several qualities. */
    public void playWithQualities(List<QualityModel> qualities, AllRecordModel video) {
        // The layout is set into the shared dialog again on each call, and player3 is hidden so
        // only two choices show.
        dialog.setContentView(R.layout.select_player_layout);
        dialog.findViewById(R.id.player3).setVisibility(View.GONE);
        // Each choice dismisses the dialog before playing, so it is not left open behind the
        // player.
        dialog.findViewById(R.id.player1).setOnClickListener(v -> {
            dialog.dismiss();
            play(video, StreamingActivity.class);
        });
        dialog.findViewById(R.id.player2).setOnClickListener(v -> {
            dialog.dismiss();
            play(video, WebViewPlayerActivity.class);
        });
        ((ImageView) dialog.findViewById(R.id.close)).setOnClickListener(new DispatchingClickListener(this, 22));
        dialog.show();
    }

    public String getThumbnailUrl(AllRecordModel video) {
        // Only a video with ytFlag 1 and an empty or null image URL gets a YouTube thumbnail
        // address built with its file link as the video id. Otherwise the stored image URL is
        // returned as is, so an empty URL with ytFlag 0 comes back empty.
        return AppUtils.isNullOrEmpty(video.getImageUrl()) && video.getYtFlag() == 1
                ? "https://img.youtube.com/vi/" + video.getFileLink() + "/0.jpg" : video.getImageUrl();
    }

    public boolean canPlayVimeo(AllRecordModel video) {
        // matches needs the whole string to match, hence the leading and trailing .*. A link
        // containing vimeo.com/video/12345 or vimeo.com/12345 passes; vimeo.com/channels/x fails.
        return video.getFileLink().matches(".*vimeo\\.com/(video/)?\\d+.*");
    }

    public void playVimeo(AllRecordModel video) {
        // Group 2 keeps only the digits, so a file link containing vimeo.com/video/12345?x yields
        // an embed URL ending in 12345. A link that does not match is left whole by replaceAll,
        // which is why canPlayVimeo is the check for these links.
        video.setEmbedUrl("https://player.vimeo.com/video/" + video.getFileLink().replaceAll(".*vimeo\\.com/(video/)?(\\d+).*", "$2"));
        play(video, WebViewPlayerActivity.class);
    }

    public void showPopupPlayer(AllRecordModel video) {
        play(video, PlayerRecordYoutube2Activity.class);
    }

    /** A streamed video plays in the stream player, or in NewStreamingActivity when the setting record_player names it. */
    public void playDirect(AllRecordModel video, String link, String link2, boolean stream) {
        // A non-stream video goes to the web view player whatever the setting. A stream goes to
        // NewStreamingActivity only when record_player equals new_streaming exactly. The
        // constant-first equals also covers a null setting.
        play(video, !stream ? WebViewPlayerActivity.class
                : "new_streaming".equals(AppConfig.setting("record_player")) ? NewStreamingActivity.class : StreamingActivity.class);
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoHolder(VideoItemBinding.inflate(android.view.LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(VideoHolder holder, int position) {
        AllRecordModel video = videos.get(position);
        holder.binding.title.setText(video.getTitle());
        // A video is locked only when the course is not bought and its free flag is the string
        // "0". Any other value, including null, leaves it unlocked.
        boolean locked = !purchased && "0".equals(video.getFreeFlag());
        // The lock state goes to the listener together with the adapter, the binding and the
        // video.
        holder.binding.getRoot().setOnClickListener(new VideoRecordClickListener(locked, this, holder.binding, video));
        // Locked videos get a null long-press handler, which clears any handler left from an
        // earlier bind of the recycled view.
        holder.binding.getRoot().setOnLongClickListener(locked ? null : v -> {
            // A null callback is passed on as null instead of a method reference, because
            // videoCallback::onVideoOpened throws NullPointerException when evaluated on a null
            // receiver.
            new DownloadDialog(activity, videoCallback == null ? null : videoCallback::onVideoOpened).show(video);
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
}
