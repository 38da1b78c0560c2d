/*
 * Gives typed references to the YouTube player screen's views: the player, share button, title,
 * details area, list and fullscreen container. inflate builds the layout and hands it to bind,
 * which requires all six children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.rv.manushi.study.R;

/** Binds R.layout.activity_youtube_player. */
public final class ActivityBinding2 {
    public final LinearLayout root;
    public final LinearLayout detailsLayout;
    public final FrameLayout fullscreenContainer;
    public final RecyclerView recyclerView;
    public final Button shareButton;
    public final TextView titleText;
    public final YouTubePlayerView youtubePlayerView;

    /**
     * Slots follow bind's argument order after the root at v[0]: 1 player, 2 share button, 3
     * title, 4 details, 5 list, 6 fullscreen container. A lookup added to bind shifts every later
     * index here, and a view of the wrong class fails the cast with ClassCastException.
     */
    private ActivityBinding2(int shape, Object... v) {
        this.root = (LinearLayout) v[0];
        this.detailsLayout = (LinearLayout) v[4];
        this.fullscreenContainer = (FrameLayout) v[6];
        this.recyclerView = (RecyclerView) v[5];
        this.shareButton = (Button) v[2];
        this.titleText = (TextView) v[3];
        this.youtubePlayerView = (YouTubePlayerView) v[1];
    }

    public static ActivityBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflated unattached and added by hand, so bind gets the layout's root. attach needs a
        // non-null parent.
        View view = inflater.inflate(R.layout.activity_youtube_player, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityBinding2 bind(View v) {
        // Fails with a NullPointerException naming the first id the layout lacks.
        return new ActivityBinding2(0, v,
                BindingViews.need(v, R.id.youtube_player_view),
                BindingViews.need(v, R.id.share_button),
                BindingViews.need(v, R.id.title_text),
                BindingViews.need(v, R.id.details_layout),
                BindingViews.need(v, R.id.recycler_view),
                BindingViews.need(v, R.id.fullscreen_container));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
