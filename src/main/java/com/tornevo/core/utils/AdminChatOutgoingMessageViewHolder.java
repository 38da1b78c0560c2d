package com.tornevo.core.utils;

import android.view.View;

/** Holder of the user's own messages in the chat with the admin. */
public class AdminChatOutgoingMessageViewHolder extends ChatMessageViewHolder {
    public AdminChatOutgoingMessageViewHolder(View itemView, Object payload) {
        super(itemView, payload, 22);
    }
}
