package com.tornevo.core.utils;

import android.view.View;

/** Holder of another member's message in a chat. */
public class CustomIncomingMessageViewHolder extends ChatMessageViewHolder {
    public CustomIncomingMessageViewHolder(View itemView, Object payload) {
        super(itemView, payload, 24);
    }
}
