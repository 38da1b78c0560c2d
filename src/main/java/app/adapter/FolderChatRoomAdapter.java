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

/**
 * List content lives in the AsyncListDiffer. Updates must go through it, because both the count
 * and binding read its current list.
 */
public final class FolderChatRoomAdapter extends RecyclerView.Adapter {

    public final AsyncListDiffer<FolderCourseChatRoomModel> differ;
    public final ChatRoomListener listener;

    public FolderChatRoomAdapter(ChatRoomListener chatRoomListener) {
        super();
        Intrinsics.checkNotNullParameter(chatRoomListener, "listener");
        this.listener = chatRoomListener;
        // This must run before the differ is built, since the differ reads the callback
        // immediately; getValue creates the callback on first access.
        this.itemCallback = LazyKt.lazy(ChatRoomDifferFactory.INSTANCE);
        this.differ = new AsyncListDiffer(this, (FolderChatRoomDiffCallback) this.itemCallback.getValue());
    }

    public interface ChatRoomListener {
        void onRoomSelected(FolderCourseChatRoomModel chatRoomModel);
    }

    public final Lazy itemCallback;

    @Override
    public final int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ChatRoomViewHolder chatRoomViewHolder = (ChatRoomViewHolder) viewHolder;
        FolderCourseChatRoomModel folderCourseChatRoomModel = this.differ.getCurrentList().get(i);
        TimerActivityBinding timerActivityBinding = chatRoomViewHolder.binding;
        // A null or empty name hides the label instead of showing blank text; a name shows it again.
        if (!AppUtils.isNullOrEmpty(folderCourseChatRoomModel.getRoom_name())) {
            ((TextView) timerActivityBinding.roomName).setVisibility(View.VISIBLE);
            ((TextView) timerActivityBinding.roomName).setText(folderCourseChatRoomModel.getRoom_name().toString());
        } else {
            ((TextView) timerActivityBinding.roomName).setVisibility(View.GONE);
        }
        // The row shows either the loaded image or the default icon, never both.
        if (!AppUtils.isNullOrEmpty(folderCourseChatRoomModel.getRoom_image())) {
            ((LinearLayout) timerActivityBinding.defaultIcon).setVisibility(View.GONE);
            ((CircleImageView) timerActivityBinding.roomImage).setVisibility(View.VISIBLE);
            Glide.with(timerActivityBinding.getRoot()).load(folderCourseChatRoomModel.getRoom_image().toString()).into((CircleImageView) timerActivityBinding.roomImage);
        } else {
            ((LinearLayout) timerActivityBinding.defaultIcon).setVisibility(View.VISIBLE);
            ((CircleImageView) timerActivityBinding.roomImage).setVisibility(View.GONE);
        }
        // A null creation time hides the time label; a time shows it again.
        if (folderCourseChatRoomModel.getCreated_at() != null) {
            // When c0 returns false, the value is parsed as a long and must be numeric, or
            // NumberFormatException is thrown. When c0 returns true, the current time is shown
            // instead.
            ((TextView) chatRoomViewHolder.binding.roomTime).setVisibility(View.VISIBLE);
            if (!kotlin.text.StringsKt.contains(folderCourseChatRoomModel.getCreated_at().toString(), "timestamp", false)) {
                ((TextView) chatRoomViewHolder.binding.roomTime).setText(AppUtils.formatTimestamp(Long.valueOf(Long.parseLong(folderCourseChatRoomModel.getCreated_at().toString()))));
            } else {
                ((TextView) chatRoomViewHolder.binding.roomTime).setText(AppUtils.formatTimestamp(Long.valueOf(System.currentTimeMillis())));
            }
        } else {
            ((TextView) chatRoomViewHolder.binding.roomTime).setVisibility(View.GONE);
        }
        chatRoomViewHolder.binding.getRoot().setOnClickListener(new ClickHandler(this, folderCourseChatRoomModel, 25));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new ChatRoomViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.folder_course_chat_room_item_layout, viewGroup, false));
    }

    public final class ChatRoomViewHolder extends RecyclerView.ViewHolder {
        public final TimerActivityBinding binding;

        /**
         * i tracks the id being looked up, so the exception names the first required child that is
         * missing.
         */
        public ChatRoomViewHolder(View view) {
            super(view);
            int i = R.id.default_icon;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.default_icon);
            if (linearLayout != null) {
                i = R.id.room_image;
                CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, R.id.room_image);
                if (circleImageView != null) {
                    i = R.id.room_name;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.room_name);
                    if (textView != null) {
                        i = R.id.room_time;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.room_time);
                        if (textView2 != null) {
                            // The layout root must be a CardView, or this cast throws
                            // ClassCastException.
                            this.binding = new TimerActivityBinding((CardView) view, linearLayout, circleImageView, textView, textView2);
                            return;
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
