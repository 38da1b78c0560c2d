/*
 * Lists the chat rooms of a folder course from an AsyncListDiffer, so both the shown rows and the
 * item count come from the differ's current list, which is diffed with FolderChatRoomDiffCallback.
 * Each row shows the room name, its image or a default icon, and a formatted creation time, hiding
 * whichever the data lacks. Rows are inflated from folder_course_chat_room_item_layout and bound
 * through a TimerActivityBinding that the holder builds by hand. Row clicks go to a ClickHandler
 * given this adapter, the room and code 25.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.TimerActivityBinding;

import com.tornevo.core.model.FolderCourseChatRoomModel;
import com.bumptech.glide.Glide;
import com.rv.manushi.study.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.utils.AppUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import app.listeners.ClickHandler;

public final class FolderChatRoomAdapter extends RecyclerView.Adapter {

    public final AsyncListDiffer<FolderCourseChatRoomModel> differ;
    public final ChatRoomListener listener;

    public FolderChatRoomAdapter(ChatRoomListener listener) {
        super();
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        // The lazy is forced on the next line, so the callback is created at construction;
        // itemCallback must be assigned before differ, which reads its value.
        this.itemCallback = LazyKt.lazy(ChatRoomDifferFactory.INSTANCE);
        this.differ = new AsyncListDiffer(this, (FolderChatRoomDiffCallback) this.itemCallback.getValue());
    }

    public interface ChatRoomListener {
        void onRoomSelected(FolderCourseChatRoomModel chatRoomModel);
    }

    public final Lazy itemCallback;

    @Override
    public final int getItemCount() {
        // Zero until a list has been submitted to the differ, since its current list starts empty.
        return this.differ.getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ChatRoomViewHolder roomHolder = (ChatRoomViewHolder) viewHolder;
        FolderCourseChatRoomModel room = this.differ.getCurrentList().get(position);
        TimerActivityBinding binding = roomHolder.binding;
        // A null or empty name hides the label instead of showing blank text; a name shows it again.
        if (!AppUtils.isNullOrEmpty(room.getRoom_name())) {
            binding.roomName.setVisibility(View.VISIBLE);
            binding.roomName.setText(room.getRoom_name().toString());
        } else {
            binding.roomName.setVisibility(View.GONE);
        }
        // An image URL shows the image and hides the default icon; a null or empty one does the
        // reverse. Setting both views in each branch keeps a recycled row from showing the
        // previous room's state.
        if (!AppUtils.isNullOrEmpty(room.getRoom_image())) {
            binding.defaultIcon.setVisibility(View.GONE);
            binding.roomImage.setVisibility(View.VISIBLE);
            // Glide.with on the root view ties the load to that view's lifecycle.
            Glide.with(binding.getRoot()).load(room.getRoom_image().toString()).into(binding.roomImage);
        } else {
            binding.defaultIcon.setVisibility(View.VISIBLE);
            binding.roomImage.setVisibility(View.GONE);
        }
        // A null creation time hides the time label; a time shows it again.
        if (room.getCreated_at() != null) {
            // A value without "timestamp" is parsed as a long and must be numeric, or
            // NumberFormatException is thrown. A value holding "timestamp" shows the current time
            // instead.
            roomHolder.binding.roomTime.setVisibility(View.VISIBLE);
            if (!kotlin.text.StringsKt.contains(room.getCreated_at().toString(), "timestamp", false)) {
                roomHolder.binding.roomTime.setText(AppUtils.formatTimestamp(Long.valueOf(Long.parseLong(room.getCreated_at().toString()))));
            } else {
                roomHolder.binding.roomTime.setText(AppUtils.formatTimestamp(Long.valueOf(System.currentTimeMillis())));
            }
        } else {
            roomHolder.binding.roomTime.setVisibility(View.GONE);
        }
        // A new listener is set on each bind, so a recycled row reports its current room.
        roomHolder.binding.getRoot().setOnClickListener(new ClickHandler(this, room, 25));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still applies its layout params.
        return new ChatRoomViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.folder_course_chat_room_item_layout, viewGroup, false));
    }

    public final class ChatRoomViewHolder extends RecyclerView.ViewHolder {
        public final TimerActivityBinding binding;

        /**
         * id tracks the id being looked up, so the exception names the first required child that is
         * missing.
         */
        public ChatRoomViewHolder(View view) {
            super(view);
            int id = R.id.default_icon;
            LinearLayout defaultIcon = (LinearLayout) ViewBindings.findChildViewById(view, R.id.default_icon);
            if (defaultIcon != null) {
                id = R.id.room_image;
                CircleImageView roomImage = (CircleImageView) ViewBindings.findChildViewById(view, R.id.room_image);
                if (roomImage != null) {
                    id = R.id.room_name;
                    TextView roomName = (TextView) ViewBindings.findChildViewById(view, R.id.room_name);
                    if (roomName != null) {
                        id = R.id.room_time;
                        TextView roomTime = (TextView) ViewBindings.findChildViewById(view, R.id.room_time);
                        if (roomTime != null) {
                            // The root must be a CardView, or this cast throws ClassCastException.
                            this.binding = new TimerActivityBinding((CardView) view, defaultIcon, roomImage, roomName, roomTime);
                            return;
                        }
                    }
                }
            }
            // For example, with default_icon and room_image present but room_name absent, the
            // message names room_name and room_time is never looked up.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
