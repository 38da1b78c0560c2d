// Stand-in for the chatkit library: the holder class, layout and payload for incoming (c) and outgoing (d) messages.
package com.stfalcon.chatkit.messages;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MessageHolders {
    public final g_2 c = new g_2();
    public final g_2 d = new g_2();

    public static class g_2 {
        public Class<? extends BaseMessageViewHolder> a;
        public int b;
        public Object c;
    }

    public abstract static class BaseMessageViewHolder<M> extends RecyclerView.ViewHolder {
        public final Object payload;

        public BaseMessageViewHolder(View itemView, Object payload) {
            super(itemView);
            this.payload = payload;
        }

        public abstract void onBind(M message);
    }
}
