/*
 * Binds a broadcast message row and forwards a tap on its text with click kind 23.
 */
package com.tornevo.core.utils;

import android.view.View;

/** Holder of a broadcast message. */
public class BroadcastCustomIncomingMessageViewHolder extends ChatMessageViewHolder {
    public BroadcastCustomIncomingMessageViewHolder(View itemView, Object payload) {
        super(itemView, payload, 23);
    }
}
