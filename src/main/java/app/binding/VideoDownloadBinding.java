/*
 * Holds the views of the video download screen and its chat panels in one of three layouts of
 * slots, chosen by a shape code. Shape 0 comes from bind, which looks up fourteen ids for the
 * progress, preview, error, PDF, comment and chat controls under a given view. Shape 1 comes from
 * the seven-view constructor for a row with an icon, a live time, a PDF button, a title and a
 * video button. Shape 2 comes from the constructor that takes the chat message list and input with
 * the voice-record controls. Fields outside the built shape stay null. All inflate methods, the
 * chat panel and chat pointer ones included, go through bind and so yield shape 0.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.devlomi.record_view.RecordButton;
import com.devlomi.record_view.RecordView;
import com.github.barteksc.pdfviewer.PDFView;
import com.rv.manushi.study.R;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;
import pl.droidsonroids.gif.GifImageView;

/** Binds R.layout.video_download_layout, R.layout.chat_panel_layout, R.layout.chat_pointer_layout; callers also fill it by hand. */
public final class VideoDownloadBinding {
    public final View root;
    public final ImageView btnChat;
    public final RecyclerView chatRecycler;
    public final ImageView chatToggleIcon;
    public final EditText commentInput;
    public final RelativeLayout commentLayout;
    public final ImageView errorImage;
    public final ImageView icon;
    public final ImageView imageCross;
    public final TextView liveTimeText;
    public final MessageInput messageInput;
    public final MessagesList messagesList;
    public final TextView pdfButton;
    public final PDFView pdfView;
    public final ImageView previewImage;
    public final ProgressBar progressBar;
    public final LinearLayout progressLayout;
    public final TextView progressText;
    public final RecordButton recordButton;
    public final RelativeLayout recordLayout;
    public final RecordView recordView;
    public final GifImageView recordingGif;
    public final LinearLayout relPointerChat;
    public final LinearLayout rowLayout;
    public final ImageButton sendButton;
    public final TextView title;
    public final LinearLayout videoButton;

    public VideoDownloadBinding(LinearLayout root, ImageView icon, LinearLayout rowLayout, TextView liveTimeText, TextView pdfButton, TextView title, LinearLayout videoButton) {
        // Shape 1 order: root 0, icon 1, rowLayout 2, liveTimeText 3, pdfButton 4, title 5,
        // videoButton 6.
        this(1, root, icon, rowLayout, liveTimeText, pdfButton, title, videoButton);
    }

    public VideoDownloadBinding(RelativeLayout root, MessageInput messageInput, MessagesList messagesList, RecordButton recordButton, RelativeLayout recordLayout, RecordView recordView, GifImageView recordingGif, int kind) {
        // Shape 2 order: root 0, messageInput 1, messagesList 2, recordButton 3, recordLayout 4,
        // recordView 5, recordingGif 6.
        this(2, root, messageInput, messagesList, recordButton, recordLayout, recordView, recordingGif);
    }

    /**
     * The same index holds a different view in each shape: v[1] is progressLayout in shape 0, icon
     * in shape 1 and messageInput in shape 2. So every field tests its shape before it casts, and
     * a cast on the wrong shape would throw ClassCastException.
     */
    private VideoDownloadBinding(int shape, Object... v) {
        this.root = (View) v[0];
        this.btnChat = shape == 0 ? (ImageView) v[13] : null;
        this.chatRecycler = shape == 0 ? (RecyclerView) v[8] : null;
        this.chatToggleIcon = shape == 0 ? (ImageView) v[7] : null;
        this.commentInput = shape == 0 ? (EditText) v[10] : null;
        this.commentLayout = shape == 0 ? (RelativeLayout) v[9] : null;
        this.errorImage = shape == 0 ? (ImageView) v[5] : null;
        this.icon = shape == 1 ? (ImageView) v[1] : null;
        this.imageCross = shape == 0 ? (ImageView) v[14] : null;
        this.liveTimeText = shape == 1 ? (TextView) v[3] : null;
        this.messageInput = shape == 2 ? (MessageInput) v[1] : null;
        this.messagesList = shape == 2 ? (MessagesList) v[2] : null;
        this.pdfButton = shape == 1 ? (TextView) v[4] : null;
        this.pdfView = shape == 0 ? (PDFView) v[6] : null;
        this.previewImage = shape == 0 ? (ImageView) v[4] : null;
        this.progressBar = shape == 0 ? (ProgressBar) v[2] : null;
        this.progressLayout = shape == 0 ? (LinearLayout) v[1] : null;
        this.progressText = shape == 0 ? (TextView) v[3] : null;
        this.recordButton = shape == 2 ? (RecordButton) v[3] : null;
        this.recordLayout = shape == 2 ? (RelativeLayout) v[4] : null;
        this.recordView = shape == 2 ? (RecordView) v[5] : null;
        this.recordingGif = shape == 2 ? (GifImageView) v[6] : null;
        this.relPointerChat = shape == 0 ? (LinearLayout) v[12] : null;
        this.rowLayout = shape == 1 ? (LinearLayout) v[2] : null;
        this.sendButton = shape == 0 ? (ImageButton) v[11] : null;
        this.title = shape == 1 ? (TextView) v[5] : null;
        this.videoButton = shape == 1 ? (LinearLayout) v[6] : null;
    }

    public static VideoDownloadBinding inflateChatPanel(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.chat_panel_layout, null, false));
    }

    public static VideoDownloadBinding inflateChatPointer(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.chat_pointer_layout, null, false));
    }

    public static VideoDownloadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VideoDownloadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // The view is inflated with attachToRoot false and added by hand afterwards, so when
        // attach is true the parent must not be null.
        View view = inflater.inflate(R.layout.video_download_layout, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static VideoDownloadBinding bind(View v) {
        // The order of the arguments after v sets the indexes the constructor reads for shape 0:
        // progress_layout is 1, progress_bar 2, and so on up to image_cross at 14. Inserting an id
        // in the middle shifts every later index in the constructor.
        return new VideoDownloadBinding(0, v,
                BindingViews.opt(v, R.id.progress_layout),
                BindingViews.opt(v, R.id.progress_bar),
                BindingViews.opt(v, R.id.progress_text),
                BindingViews.opt(v, R.id.preview_image),
                BindingViews.opt(v, R.id.error_image),
                BindingViews.opt(v, R.id.pdf_view),
                BindingViews.opt(v, R.id.chat_toggle_icon),
                BindingViews.opt(v, R.id.chat_recycler),
                BindingViews.opt(v, R.id.comment_layout),
                BindingViews.opt(v, R.id.comment_input),
                BindingViews.opt(v, R.id.send_button),
                BindingViews.opt(v, R.id.rel_pointer_chat),
                BindingViews.opt(v, R.id.btn_chat),
                BindingViews.opt(v, R.id.image_cross));
    }

    /**
     * The root is typed as View because the three shapes start from different root types: a
     * LinearLayout, a RelativeLayout, or whatever view bind was given.
     */
    public View getRoot() {
        return root;
    }
}
