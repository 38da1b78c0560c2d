package com.tornevo.core.utils;

import android.view.View;

/** Holder of the admin's messages in the user's chat with the admin. */
public class AdminChatIncomingMessageViewHolder extends ChatMessageViewHolder {
    public AdminChatIncomingMessageViewHolder(View itemView, Object payload) {
        super(itemView, payload, -1);
    }
}
