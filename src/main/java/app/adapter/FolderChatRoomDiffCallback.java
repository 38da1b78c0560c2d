package app.adapter;

import androidx.recyclerview.widget.DiffUtil;
import com.tornevo.core.model.FolderCourseChatRoomModel;
import java.util.Objects;

/** Diff callback for the chat rooms of FolderChatRoomAdapter. */
public final class FolderChatRoomDiffCallback extends DiffUtil.ItemCallback<FolderCourseChatRoomModel> {
    @Override
    public boolean areItemsTheSame(FolderCourseChatRoomModel a, FolderCourseChatRoomModel b) {
        return Objects.equals(a.getRoom_name(), b.getRoom_name());
    }

    @Override
    public boolean areContentsTheSame(FolderCourseChatRoomModel a, FolderCourseChatRoomModel b) {
        return a.equals(b) || (Objects.equals(a.getRoom_image(), b.getRoom_image())
                && Objects.equals(a.getCreated_at(), b.getCreated_at()) && areItemsTheSame(a, b));
    }
}
