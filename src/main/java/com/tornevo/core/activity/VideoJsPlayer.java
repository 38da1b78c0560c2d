/*
 * Plays a downloaded HLS video for the NewDownloadModel passed as "model". It reads the stored
 * source playlist, fetches the video key from the API, and lets M3u8FetchCallback finish the
 * playlist using the directory path and the source text. afterPlayerLoad then points the web
 * player at the finished file. Both steps name files by the model id inside files/videos.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import androidx.appcompat.app.AppCompatActivity;
import app.listeners.CallbackValueReceiver;
import app.listeners.M3u8FetchCallback;
import app.listeners.ViewClickHandler;
import com.rv.manushi.study.R;
import com.tornevo.core.model.NewDownloadModel;
import com.tornevo.core.network.ApiClient;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Plays a downloaded, encrypted HLS video ("model") in the web player once its key URI is rewritten. */
public class VideoJsPlayer extends AppCompatActivity {
    public static int CLASS_INIT;
    public static int initMarker;
    public NewDownloadModel downloadModel;
    public boolean isFullScreen;
    private Binding binding;

    /** The player's views. */
    public static final class Binding {
        public final WebView webView;

        Binding(AppCompatActivity activity) {
            webView = activity.findViewById(R.id.web_view);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_js_player);
        binding = new Binding(this);
        downloadModel = (NewDownloadModel) getIntent().getSerializableExtra("model");
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // File access lets the WebView read the local playlist and its segments through file:
        // URIs.
        binding.webView.getSettings().setAllowFileAccess(true);
        binding.webView.setWebViewClient(new WebViewClient());
        findViewById(R.id.fullscreen).setOnClickListener(new ViewClickHandler(this, 13));
        File directory = new File(getFilesDir(), "videos");
        try {
            // Reads "<id>.source.m3u8" as UTF-8. This untouched source is kept apart from the
            // "<id>.m3u8" file that afterPlayerLoad loads.
            String m3u8 = new String(Files.readAllBytes(new File(directory, downloadModel.getId() + ".source.m3u8").toPath()), StandardCharsets.UTF_8);
            ApiClient.getApi(this).getVideoKey(downloadModel.getId()).enqueue(new M3u8FetchCallback(this, directory.getPath(), m3u8));
        } catch (Exception e) {
            // A missing file or model ends the screen at once instead of leaving an empty player.
            finish();
        }
    }

    public Binding getBinding() {
        return binding;
    }

    /** Points the loaded player page at the rewritten local playlist. */
    public static void afterPlayerLoad(VideoJsPlayer player) {
        String playlist = new File(new File(player.getFilesDir(), "videos"), player.downloadModel.getId() + ".m3u8").toURI().toString();
        // The script calls loadVideo only if the page defines it, so a call made before the page
        // script has run does nothing.
        player.binding.webView.evaluateJavascript("window.loadVideo && loadVideo('" + playlist + "');", CallbackValueReceiver.FIRST);
    }
}
