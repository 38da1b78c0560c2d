/*
 * Failure callback for token generation tasks, shared through three constants that differ only in
 * what they do with the exception. Two log it as an error through Logger2, one by string
 * concatenation and one through a %s format. The third hands it to the chat room view model.
 */
package app.listeners;

import com.tornevo.core.activity.SignUpActivity;
import com.tornevo.core.viewmodel.FolderCourseChatRoomViewModel;
import com.google.android.gms.tasks.OnFailureListener;

import app.logging.Logger2;

public final class TokenFailureListener implements OnFailureListener {
    public static final TokenFailureListener LOG_ERROR = new TokenFailureListener(0);
    public static final TokenFailureListener LOG_ERROR_FORMATTED = new TokenFailureListener(1);
    public static final TokenFailureListener CHAT_ROOM_ERROR = new TokenFailureListener(2);
    public final int action;

    @Override
    public final void onFailure(Exception e) {
        switch (this.action) {
            case 0:
                // Builds the whole message here; the next branch leaves the substitution of %s to
                // Logger2.error.
                Logger2.error(android.support.v4.media.LayoutHelpers.builderOf("Token Generation Error :").append(e.toString()).toString());
                return;
            case 1:
                int i = SignUpActivity.DEFAULT_STATE;
                Logger2.error("Token Generation Error :%s", e.toString());
                return;
            default:
                // Any action other than 0 or 1 reaches this branch.
                FolderCourseChatRoomViewModel.onTokenError(e);
                return;
        }
    }

    public TokenFailureListener(int action) {
        this.action = action;
    }
}
