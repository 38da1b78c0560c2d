package com.tornevo.core.utils;

import android.text.TextUtils;
import android.view.View;

import com.tornevo.core.model.AUUIChatModel;

import app.course.ui.MultiActionClickListener;

/** Holder of the user's own messages in the chat with the admin; a tap on one goes to the chat's listener. */
public class AdminChatOutgoingMessageViewHolder extends ChatMessageViewHolder {
    public AdminChatOutgoingMessageViewHolder(View itemView, Object payload) {
        super(itemView, payload, 22);
    }

    @Override
    public void onBind(AUUIChatModel message) {
        super.onBind(message);
        // An image keeps the list's own tap, which opens it full screen.
        if (payload instanceof listeners.ChatMessageClickListener && TextUtils.isEmpty(message.getImage())) {
            itemView.setOnClickListener(new MultiActionClickListener(payload, this, message, 4));
        }
    }
}
