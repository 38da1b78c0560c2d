package callbacks;

import android.view.View;

import com.tornevo.core.model.AUUIChatModel;

/** Binds the voice player of a chat message row; a tap on the row binds it too. */
public interface ChatMessageClickListener extends listeners.ChatMessageClickListener {
    void bindAudioPlayer(View itemView, AUUIChatModel message);

    @Override
    default void onMessageClick(View view, AUUIChatModel message) {
        bindAudioPlayer(view, message);
    }
}
