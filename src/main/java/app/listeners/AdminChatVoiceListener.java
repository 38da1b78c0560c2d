/*
 * Stores, on the owning chat screen, the voice player view of a chat row that carries an audio
 * message with a URL. Action 0 treats the target as the chat activity, and any other action treats
 * it as the chat fragment. The target therefore must match the action, or the cast throws
 * ClassCastException.
 */
package app.listeners;

import android.view.View;
import com.tornevo.core.activity.AdminUserChatActivity;
import com.tornevo.core.model.AUUIChatModel;
import com.rv.manushi.study.R;

import app.course.ui.AdminUserChatFragment;
import callbacks.ChatMessageClickListener;
import kotlin.jvm.internal.Intrinsics;
import app.text.StringReplaceUtils;
import app.utils.AppUtils;

import java.util.Objects;

import me.jagar.chatvoiceplayerlibrary.VoicePlayerView;

public final class AdminChatVoiceListener implements ChatMessageClickListener{
    /**
     * 0 selects the activity branch; every other value selects the fragment branch.
     */
    public final int action;
    // Either an AdminUserChatActivity or an AdminUserChatFragment, depending on the action.
    public final Object target;
    @Override
    public final void bindAudioPlayer(View itemView, AUUIChatModel message) {
        AdminUserChatActivity adminUserChatActivity;
        switch (this.action) {
            case 0:
                adminUserChatActivity = (AdminUserChatActivity) this.target;
                int initMarker = AdminUserChatActivity.DEFAULT_STATE;
                Objects.requireNonNull(adminUserChatActivity);
                // The type is compared case-insensitively, so "Audio" also matches. An empty type
                // or URL leaves the stored player unchanged.
                if (!AppUtils.isEmpty(message.getType()) && !AppUtils.isEmpty(message.getUrl()) && message.getType().equalsIgnoreCase("audio")) {
                    // The field is overwritten on each matching bind, so it holds the player of
                    // the most recently bound audio row.
                    adminUserChatActivity.voicePlayerView = (VoicePlayerView) itemView.findViewById(R.id.audio_player);
                }
                return;
            default:
                AdminUserChatFragment adminUserChatFragment = (AdminUserChatFragment) this.target;
                int initMarker2 = AdminUserChatFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(adminUserChatFragment, "this$0");
                // Same test as the activity branch, but the type check goes through
                // StringReplaceUtils.equals with its flag set to true.
                if (!AppUtils.isEmpty(message.getType()) && !AppUtils.isEmpty(message.getUrl()) && StringReplaceUtils.equals(message.getType(), "audio", true)) {
                    adminUserChatFragment.voicePlayerView = (VoicePlayerView) itemView.findViewById(R.id.audio_player);
                }
                return;
        }
    }

    public AdminChatVoiceListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }
}
