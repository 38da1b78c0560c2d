// Stand-in for the YouTube Android Player API: plays a video through the YouTube IFrame player in a WebView.
package com.google.android.youtube.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * The library's YouTubePlayerView is a layout that hands out a separate YouTubePlayer through
 * initialize; here the view is itself the player, a WebView.
 */
public class YouTubePlayerView extends WebView implements YouTubePlayer {
    private volatile int currentMillis;

    @SuppressLint("SetJavaScriptEnabled")
    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setMediaPlaybackRequiresUserGesture(false);
        addJavascriptInterface(this, "Android");
    }

    @JavascriptInterface
    public void onTime(float seconds) {
        currentMillis = (int) (seconds * 1000);
    }

    @Override
    public void loadVideo(String videoId) {
        String html = "<html><body style='margin:0'><div id='p'></div><script src='https://www.youtube.com/iframe_api'></script><script>"
                + "var player;function onYouTubeIframeAPIReady(){player=new YT.Player('p',{width:'100%',height:'100%',videoId:'" + videoId
                + "',playerVars:{autoplay:1,playsinline:1}});setInterval(function(){if(player&&player.getCurrentTime)Android.onTime(player.getCurrentTime());},500);}"
                + "</script></body></html>";
        loadDataWithBaseURL("https://www.youtube.com", html, "text/html", "utf-8", null);
    }

    @Override
    public void play() {
        evaluateJavascript("player.playVideo()", null);
    }

    @Override
    public void pause() {
        evaluateJavascript("player.pauseVideo()", null);
    }

    @Override
    public int getCurrentTimeMillis() {
        return currentMillis;
    }

    @Override
    public void seekToMillis(int millis) {
        evaluateJavascript("player.seekTo(" + millis / 1000f + ",true)", null);
    }
}
