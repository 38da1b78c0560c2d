// Stand-in for the chatvoiceplayer library: a play/pause button that plays a voice message with MediaPlayer.
package me.jagar.chatvoiceplayerlibrary;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

public class VoicePlayerView extends LinearLayout {
    private final Button playButton;
    private MediaPlayer mediaPlayer;

    /**
     * This stub builds only a play/pause button. The library's view also shows a seek bar and the
     * playback time.
     */
    public VoicePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        playButton = new Button(context);
        playButton.setText("\u25B6");
        playButton.setOnClickListener(v -> toggle());
        addView(playButton);
    }

    public void setAudio(String url) {
        release();
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnCompletionListener(mp -> playButton.setText("\u25B6"));
        } catch (Exception e) {
            release();
        }
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    private void toggle() {
        if (mediaPlayer == null) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playButton.setText("\u25B6");
        } else {
            mediaPlayer.start();
            playButton.setText("\u275A\u275A");
        }
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
