/*
 * Inflates or wraps R.layout.live_chat_layout and exposes the chat area, its toggle text, the
 * message list and the comment bar with its input and send button. bind passes the root twice,
 * once as root and once as chatLayout, then the six children it looks up. The private constructor
 * reads all of them back by slot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.rv.manushi.study.R;

/** Binds R.layout.live_chat_layout. */
public final class LiveChatBinding {
    public final RelativeLayout root;
    public final RelativeLayout chatContainer;
    public final RelativeLayout chatLayout;
    public final RecyclerView chatRecycler;
    public final LinearLayout commentBar;
    public final EditText commentInput;
    public final ImageButton sendButton;
    public final TextView toggleChatText;

    private LiveChatBinding(int shape, Object... v) {
        this.root = (RelativeLayout) v[0];
        // Slot order comes from bind: v[1] is the root again (chatLayout), chat_container v[2],
        // toggle_chat_text v[3], chat_recycler v[4], comment_bar v[5], comment_input v[6],
        // send_button v[7].
        this.chatContainer = (RelativeLayout) v[2];
        this.chatLayout = (RelativeLayout) v[1];
        this.chatRecycler = (RecyclerView) v[4];
        this.commentBar = (LinearLayout) v[5];
        this.commentInput = (EditText) v[6];
        this.sendButton = (ImageButton) v[7];
        this.toggleChatText = (TextView) v[3];
    }

    public static LiveChatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LiveChatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.live_chat_layout, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LiveChatBinding bind(View v) {
        return new LiveChatBinding(0, v,
                v,
                BindingViews.need(v, R.id.chat_container),
                BindingViews.need(v, R.id.toggle_chat_text),
                BindingViews.need(v, R.id.chat_recycler),
                BindingViews.need(v, R.id.comment_bar),
                BindingViews.need(v, R.id.comment_input),
                BindingViews.need(v, R.id.send_button));
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
