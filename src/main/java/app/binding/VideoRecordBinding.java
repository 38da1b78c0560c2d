/*
 * Binds the recorded-video activity layout: a YouTube player, a fullscreen control,
 * mark-completed, low and high quality and rate buttons, a comments list, a comment input and a
 * send button. bind fetches each of these with BindingViews.need under the given view, and both
 * inflate overloads end in bind. The root must be a LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.rv.manushi.study.R;
import com.tornevo.core.youtube.YTubePlayerView;

/** Binds R.layout.activity_video_record. */
public final class VideoRecordBinding {
    public final LinearLayout root;
    public final EditText commentInput;
    public final RecyclerView commentsList;
    public final ImageView fullscreenButton;
    public final Button highQualityButton;
    public final Button lowQualityButton;
    public final Button markCompletedButton;
    public final Button rateButton;
    public final ImageButton sendButton;
    public final YTubePlayerView youtubePlayer;

    /**
     * Indexes follow the argument order in bind: player 1, fullscreen 2, mark completed 3, low
     * quality 4, high quality 5, rate 6, comments list 7, comment input 8, send 9.
     */
    private VideoRecordBinding(int shape, Object... v) {
        this.root = (LinearLayout) v[0];
        this.commentInput = (EditText) v[8];
        this.commentsList = (RecyclerView) v[7];
        this.fullscreenButton = (ImageView) v[2];
        this.highQualityButton = (Button) v[5];
        this.lowQualityButton = (Button) v[4];
        this.markCompletedButton = (Button) v[3];
        this.rateButton = (Button) v[6];
        this.sendButton = (ImageButton) v[9];
        this.youtubePlayer = (YTubePlayerView) v[1];
    }

    public static VideoRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VideoRecordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // attachToRoot is false and the view is added by hand afterwards, so the parent must not
        // be null when attach is true.
        View view = inflater.inflate(R.layout.activity_video_record, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static VideoRecordBinding bind(View v) {
        // Reordering these lookups means changing the matching indexes in the constructor as well.
        return new VideoRecordBinding(0, v,
                BindingViews.need(v, R.id.youtube_player),
                BindingViews.need(v, R.id.fullscreen_button),
                BindingViews.need(v, R.id.mark_completed_button),
                BindingViews.need(v, R.id.low_quality_button),
                BindingViews.need(v, R.id.high_quality_button),
                BindingViews.need(v, R.id.rate_button),
                BindingViews.need(v, R.id.comments_list),
                BindingViews.need(v, R.id.comment_input),
                BindingViews.need(v, R.id.send_button));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
