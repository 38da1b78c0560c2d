package listeners;

import android.view.View;

import com.tornevo.core.model.AUUIChatModel;

/** Taps on a chat message. */
public interface ChatMessageClickListener {
    void onMessageClick(View view, AUUIChatModel message);
}
