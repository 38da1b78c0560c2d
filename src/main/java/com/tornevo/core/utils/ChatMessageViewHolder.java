/*
 * Binds one AUUIChatModel to whichever text, time, image and voice-player views the row layout
 * has; it looks each one up by id and skips it when absent. Subclasses choose a click kind for
 * taps on the text. After binding, a payload implementing callbacks.ChatMessageClickListener
 * receives the row and message so it can bind its audio player.
 */
package com.tornevo.core.utils;

import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rv.manushi.study.R;
import com.stfalcon.chatkit.messages.MessageHolders;
import com.tornevo.core.model.AUUIChatModel;

import app.course.ui.SearchClickListener;
import me.jagar.chatvoiceplayerlibrary.VoicePlayerView;

/** Shows one chat message: its text, time, image or voice note; a tap on the text taps the row. */
public abstract class ChatMessageViewHolder extends MessageHolders.BaseMessageViewHolder<AUUIChatModel> {
    private final TextView text;
    private final TextView time;
    private final ImageView image;
    private final VoicePlayerView audio;

    /** clickKind: the SearchClickListener kind that forwards a tap on the text, or -1 for none. */
    protected ChatMessageViewHolder(View itemView, Object payload, int clickKind) {
        super(itemView, payload);
        text = itemView.findViewById(R.id.messageText);
        time = itemView.findViewById(R.id.messageTime);
        image = itemView.findViewById(R.id.image);
        audio = itemView.findViewById(R.id.audio_player);
        // A kind of -1, as the admin's incoming holder passes, leaves the text without a click
        // listener of its own.
        if (text != null && clickKind >= 0) {
            text.setOnClickListener(new SearchClickListener(this, clickKind));
        }
    }

    @Override
    public void onBind(AUUIChatModel message) {
        // A voice note needs both type "audio" (any letter case) and a non-empty url. Type "AUDIO"
        // with an empty url shows no player.
        boolean isAudio = "audio".equalsIgnoreCase(message.getType()) && !TextUtils.isEmpty(message.getUrl());
        boolean hasImage = !TextUtils.isEmpty(message.getImage());
        if (text != null) {
            text.setText(message.getUserComment());
            // An image-only or audio-only message has no comment, so the text view is hidden
            // rather than shown as an empty bubble.
            text.setVisibility(TextUtils.isEmpty(message.getUserComment()) ? View.GONE : View.VISIBLE);
        }
        if (time != null && message.getPostedAt() != null) {
            // The pattern gives a two-digit day, short month name, and 12-hour time with AM or PM.
            time.setText(DateFormat.format("dd MMM, hh:mm a", message.getPostedAt()));
        }
        if (image != null) {
            // Visibility is set on every bind because a recycled holder may still show the
            // previous message's image.
            image.setVisibility(hasImage ? View.VISIBLE : View.GONE);
            if (hasImage) {
                Glide.with(image).load(message.getImage()).into(image);
            }
        }
        if (audio != null) {
            audio.setVisibility(isAudio ? View.VISIBLE : View.GONE);
            if (isAudio) {
                audio.setAudio(message.getUrl());
            }
        }
        if (payload instanceof callbacks.ChatMessageClickListener) {
            ((callbacks.ChatMessageClickListener) payload).bindAudioPlayer(itemView, message);
        }
    }
}
