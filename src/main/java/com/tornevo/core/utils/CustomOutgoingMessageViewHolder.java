package com.tornevo.core.utils;

import android.view.View;

/** Holder of the user's own message in a chat. */
public class CustomOutgoingMessageViewHolder extends ChatMessageViewHolder {
    public CustomOutgoingMessageViewHolder(View itemView, Object payload) {
        super(itemView, payload, 25);
    }
}
