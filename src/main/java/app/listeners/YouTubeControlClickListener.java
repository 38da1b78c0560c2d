/*
 * Click listener that drives a YouTubePlayer. Whatever control mode the constructor receives, a
 * click starts playback the same way.
 */
package app.listeners;

import android.view.View;

import com.google.android.youtube.player.YouTubePlayer;

public final class YouTubeControlClickListener implements View.OnClickListener{

    public final YouTubePlayer player;
    public final int mode;

    public YouTubeControlClickListener(YouTubePlayer youTubePlayer, int controlMode) {
        player = youTubePlayer;
        mode = controlMode;
    }

    @Override
    public void onClick(View v) {
        // Every mode, 0, 1 and any other value, calls play() on the stored player.
        switch (mode){
            case 0:
                player.play();
                break;
            case 1:
                player.play();
                break;
            
            default:
                player.play();
                break;
            
        }
    }
}
