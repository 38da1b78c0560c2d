/*
 * Holds a static click handler for the admin-chat message list. Tapping a message that has an
 * image opens it in FullImageViewActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import com.stfalcon.chatkit.messages.MessagesListAdapter;
import com.tornevo.core.activity.FullImageViewActivity;
import com.tornevo.core.model.AUUIChatModel;

/** Taps on admin-chat messages: an image message opens full screen. */
public final class ChatListeners {
    public static final MessagesListAdapter.OnMessageViewClickListener<AUUIChatModel> ADAPTER_LISTENER = (View view, AUUIChatModel message) -> {
        // Messages whose image is null or empty, such as plain text, are ignored, so a tap on them
        // does nothing.
        if (message.getImage() != null && !message.getImage().isEmpty()) {
            view.getContext().startActivity(new Intent(view.getContext(), FullImageViewActivity.class).putExtra("image", message.getImage()));
        }
    };

    private ChatListeners() {
    }
}
