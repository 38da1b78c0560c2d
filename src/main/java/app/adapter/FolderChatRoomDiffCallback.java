/*
 * Lets DiffUtil match chat rooms by room name and skip rebinding a room whose image and creation
 * time are unchanged.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;
import com.tornevo.core.model.FolderCourseChatRoomModel;
import java.util.Objects;

/** Diff callback for the chat rooms of FolderChatRoomAdapter. */
public final class FolderChatRoomDiffCallback extends DiffUtil.ItemCallback<FolderCourseChatRoomModel> {
    @Override
    public boolean areItemsTheSame(FolderCourseChatRoomModel oldItem, FolderCourseChatRoomModel newItem) {
        // Objects.equals makes two rooms whose names are both null count as the same item.
        return Objects.equals(oldItem.getRoom_name(), newItem.getRoom_name());
    }

    @Override
    public boolean areContentsTheSame(FolderCourseChatRoomModel oldItem, FolderCourseChatRoomModel newItem) {
        // A full equals match is tried first. Otherwise rooms with equal name, image and
        // created_at still count as unchanged, even if other fields differ.
        return oldItem.equals(newItem) || (Objects.equals(oldItem.getRoom_image(), newItem.getRoom_image())
                && Objects.equals(oldItem.getCreated_at(), newItem.getCreated_at()) && areItemsTheSame(oldItem, newItem));
    }
}
