// Stand-in for the chatkit library: binds messages to the incoming or outgoing holder by their author id.
package com.stfalcon.chatkit.messages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.models.IMessage;

import java.util.ArrayList;
import java.util.List;

public class MessagesListAdapter<M extends IMessage> extends RecyclerView.Adapter<MessageHolders.BaseMessageViewHolder<M>> {
    private final String senderId;
    private final MessageHolders holders;
    public final r6.c_2 imageLoader;
    public final ArrayList<M> d = new ArrayList<>();
    public OnMessageViewClickListener<M> w;

    public interface OnMessageViewClickListener<M> {
        void onMessageViewClick(View view, M message);
    }

    public MessagesListAdapter(String senderId, MessageHolders holders, r6.c_2 imageLoader) {
        this.senderId = senderId;
        this.holders = holders;
        this.imageLoader = imageLoader;
    }

    // Newest first: the list is laid out reversed, so index 0 is at the bottom.
    public void A(M message) {
        d.add(0, message);
        notifyItemInserted(0);
    }

    /**
     * With reverse true, each message goes in at the old end index, so [a, b] is stored as b, a.
     * Chatkit also inserts date headers between messages, which this stub never adds.
     */
    public void z(List<M> messages, boolean reverse) {
        int start = d.size();
        for (M message : messages) {
            if (reverse) {
                d.add(start, message);
            } else {
                d.add(message);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        M message = d.get(position);
        return message.getUser() != null && senderId != null && senderId.equals(message.getUser().getId()) ? 1 : 0;
    }

    @Override
    public MessageHolders.BaseMessageViewHolder<M> onCreateViewHolder(ViewGroup parent, int viewType) {
        MessageHolders.g_2 config = viewType == 1 ? holders.d : holders.c;
        View view = LayoutInflater.from(parent.getContext()).inflate(config.b, parent, false);
        try {
            return config.a.getConstructor(View.class, Object.class).newInstance(view, config.c);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onBindViewHolder(MessageHolders.BaseMessageViewHolder<M> holder, int position) {
        M message = d.get(position);
        if (w != null) {
            holder.itemView.setOnClickListener(v -> w.onMessageViewClick(v, message));
        }
        holder.onBind(message);
    }

    @Override
    public int getItemCount() {
        return d.size();
    }
}
