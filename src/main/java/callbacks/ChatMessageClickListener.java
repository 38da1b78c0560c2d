package callbacks;

import android.view.View;

import com.tornevo.core.model.AUUIChatModel;

/** Binds the voice player of a chat message row. */
public interface ChatMessageClickListener {
    void bindAudioPlayer(View itemView, AUUIChatModel message);
}
