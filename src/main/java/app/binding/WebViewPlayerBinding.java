/*
 * Binds the web view player activity, and it nests three sub-bindings along with its plain views.
 * RatingDialogBinding is built on toolbar_layout, PlayerOverlayBinding on overlay_layout, and
 * VideoDownloadBinding on download_binding; the last is a shape 0 binding because it comes from
 * bind. The overlay and download bindings are kept as Object, so callers cast them before use.
 * Every view lookup goes through BindingViews.need, and both inflate overloads end in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.rv.manushi.study.R;
import ui.RatingDialogBinding;

/** Binds R.layout.activity_web_view_player. */
public final class WebViewPlayerBinding {
    public final LinearLayout root;
    public final Button actionButton;
    public final Button actionView;
    public final Button allCommentsButton;
    public final EditText commentInput;
    public final RecyclerView commentsList;
    public final LinearLayout contentView;
    public final LinearLayout detailsLayout;
    public final Object downloadBinding;
    public final ImageView downloadIcon;
    public final ImageView fullscreenButton;
    public final Button highQualityButton;
    public final Button lowQualityButton;
    public final Button markCompleteButton;
    public final Object overlayLayout;
    public final Button pdfButton;
    public final RelativeLayout playerContainer;
    public final PlayerView playerView;
    public final ImageView quizIcon;
    public final LinearLayout rootLayout;
    public final ImageView rotateButton;
    public final ImageButton sendButton;
    public final RatingDialogBinding toolbarLayout;
    public final WebView webView;

    /**
     * v[0] and v[1] are the same view, so root and rootLayout refer to one LinearLayout. The other
     * indexes follow the argument order in bind, for example 4 is the player view and 23 the
     * comment input.
     */
    private WebViewPlayerBinding(int shape, Object... v) {
        this.root = (LinearLayout) v[0];
        this.actionButton = (Button) v[20];
        this.actionView = (Button) v[21];
        this.allCommentsButton = (Button) v[15];
        this.commentInput = (EditText) v[23];
        this.commentsList = (RecyclerView) v[16];
        this.contentView = (LinearLayout) v[19];
        this.detailsLayout = (LinearLayout) v[18];
        // Holds the VideoDownloadBinding built in bind, typed as Object, so it must be cast back
        // before its fields can be used.
        this.downloadBinding = v[7];
        this.downloadIcon = (ImageView) v[11];
        this.fullscreenButton = (ImageView) v[5];
        this.highQualityButton = (Button) v[14];
        this.lowQualityButton = (Button) v[13];
        this.markCompleteButton = (Button) v[22];
        // Holds the PlayerOverlayBinding from bind, also typed as Object.
        this.overlayLayout = v[6];
        this.pdfButton = (Button) v[12];
        this.playerContainer = (RelativeLayout) v[3];
        this.playerView = (PlayerView) v[4];
        this.quizIcon = (ImageView) v[10];
        this.rootLayout = (LinearLayout) v[1];
        this.rotateButton = (ImageView) v[9];
        this.sendButton = (ImageButton) v[17];
        // The toolbar slot holds a binding object, not a view; its views are reached through that
        // binding.
        this.toolbarLayout = (RatingDialogBinding) v[2];
        this.webView = (WebView) v[8];
    }

    public static WebViewPlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WebViewPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // attachToRoot is false and the view is added by hand afterwards, so the parent must not
        // be null when attach is true.
        View view = inflater.inflate(R.layout.activity_web_view_player, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static WebViewPlayerBinding bind(View v) {
        // The root is passed twice so that the rootLayout slot at index 1 gets the same view.
        return new WebViewPlayerBinding(0, v,
                v,
                RatingDialogBinding.bind(BindingViews.need(v, R.id.toolbar_layout)),
                BindingViews.need(v, R.id.player_container),
                BindingViews.need(v, R.id.player_view),
                BindingViews.need(v, R.id.fullscreen_button),
                PlayerOverlayBinding.bind(BindingViews.need(v, R.id.overlay_layout)),
                VideoDownloadBinding.bind(BindingViews.need(v, R.id.download_binding)),
                BindingViews.need(v, R.id.web_view),
                BindingViews.need(v, R.id.rotate_button),
                BindingViews.need(v, R.id.quiz_icon),
                BindingViews.need(v, R.id.download_icon),
                BindingViews.need(v, R.id.pdf_button),
                BindingViews.need(v, R.id.low_quality_button),
                BindingViews.need(v, R.id.high_quality_button),
                BindingViews.need(v, R.id.all_comments_button),
                BindingViews.need(v, R.id.comments_list),
                BindingViews.need(v, R.id.send_button),
                BindingViews.need(v, R.id.details_layout),
                BindingViews.need(v, R.id.content_view),
                BindingViews.need(v, R.id.action_button),
                BindingViews.need(v, R.id.action_view),
                BindingViews.need(v, R.id.mark_complete_button),
                BindingViews.need(v, R.id.comment_input));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
