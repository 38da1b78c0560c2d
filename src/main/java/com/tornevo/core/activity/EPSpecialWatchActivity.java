/*
 * Plays a video from the "url" extra and adds a download button under the player, which saves the
 * same url to the public Downloads folder through DownloadManager. A tap runs a shared click
 * listener and downloads right away only if storage write permission is already granted. Otherwise
 * the download waits for a granted answer to request code 10012.
 */
package com.tornevo.core.activity;

import android.app.DownloadManager;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.listeners.HostActivity;
import app.listeners.SearchClickListener;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;
import com.rv.manushi.study.R;

/** A special class's video (extras url, title) with a download that asks for storage first. */
public class EPSpecialWatchActivity extends HostActivity {
    /**
     * Matched in onRequestPermissionsResult to tell this screen's storage request apart from
     * others.
     */
    public final int permissionRequestCode = 10012;
    private ExoPlayer player;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_exo_player);
        url = getIntent().getStringExtra("url");
        setTitle(getIntent().getStringExtra("title"));
        player = new ExoPlayer.Builder(this).build();
        ((PlayerView) findViewById(R.id.player_view)).setPlayer(player);
        // With no url the player stays empty and download does nothing.
        if (url != null) {
            player.setMediaItem(MediaItem.fromUri(url));
            player.prepare();
        }
        Button download = new Button(this);
        download.setText(R.string.am_download);
        download.setOnClickListener(v -> {
            new SearchClickListener(this, 5).onClick(v);
            // Without the permission nothing is downloaded here; the grant callback below starts
            // the download instead.
            if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                download();
            }
        });
        ((LinearLayout) findViewById(R.id.player_view).getParent()).addView(download);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the request was cancelled, so only a granted first entry
        // starts the download.
        if (requestCode == permissionRequestCode && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            download();
        }
    }

    private void download() {
        if (url == null) {
            return;
        }
        // The file is named by the current time in milliseconds with an .mp4 ending, so repeated
        // downloads do not share a name; the system notification remains after completion.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, System.currentTimeMillis() + ".mp4");
        ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
        Toast.makeText(this, R.string.am_downloading, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
    }
}
