/*
 * Plays a recorded video whose details are JSON stored in preferences under "VIDEO_JSON". Its
 * embed URL loads into the WebView, and the quiz, comment, PDF and download controls go to
 * listener kinds. Download buttons store their URL in downloadUrl and run the kind-1 listener;
 * pickFile later enqueues that URL. A grant under request code 10001 goes to pickFile or to the
 * PDF path, depending on storageMode.
 */
package com.tornevo.core.activity;

import android.app.DownloadManager;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;
import a4.UserSessionManager;
import app.binding.OverlayLayoutBinding;
import app.binding.VideoDownloadBinding;
import app.download.BackgroundTask;
import app.listeners.WebViewPlayerClickListener;
import app.listeners.WebViewPlayerClickListener2;
import app.listeners.WebPlayerPdfCallback;
import app.utils.AppUtils;
import utils.DownloadService;
import com.google.gson.Gson;
import com.rv.manushi.study.R;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.VideoDownloadQuality;

/** Plays a recorded video's embed URL in a WebView, with quiz, PDFs, downloads and comments. */
public class WebViewPlayerActivity extends RecordedPlayerActivity {
    public static int CLASS_INIT;
    public static int STATIC_FLAG;
    public UserSessionManager userSession;
    public String storageMode;
    public boolean isLandscape;
    public boolean canPost = true;
    public int commentDelayMs;
    private String downloadUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflatePlayer();
        userSession = new UserSessionManager(this);
        // With nothing stored, the default "{}" parses to a model with null fields, so the
        // embed-URL check below skips loading.
        allRecordModel = new Gson().fromJson(AppUtils.getPreferences(this).getString("VIDEO_JSON", "{}"), AllRecordModel.class);
        showRecord();
        commentDelayMs = getResources().getInteger(R.integer.comment_delay_ms);
        WebView webView = binding.webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        if (allRecordModel.getEmbedUrl() != null) {
            webView.loadUrl(allRecordModel.getEmbedUrl());
        }
        showComments();
        binding.rotateButton.setOnClickListener(new WebViewPlayerClickListener(this, 0));
        ((OverlayLayoutBinding) binding.overlayLayout).getRoot().setOnClickListener(new WebViewPlayerClickListener(this, 4));
        binding.quizIcon.setOnClickListener(new WebViewPlayerClickListener(this, 2));
        binding.allCommentsButton.setOnClickListener(new WebViewPlayerClickListener(this, 3));
        binding.actionButton.setOnClickListener(new WebViewPlayerClickListener2(this, 0));
        binding.pdfButton.setOnClickListener(new WebViewPlayerClickListener2(this, 1));
        binding.sendButton.setOnClickListener(new WebViewPlayerClickListener2(this, 2));
        // hide_download_buttons hides both quality buttons and also skips the background tasks
        // below; a missing extra means false.
        boolean hideDownloads = getIntent().getBooleanExtra("hide_download_buttons", false);
        binding.lowQualityButton.setVisibility(hideDownloads ? View.GONE : View.VISIBLE);
        binding.highQualityButton.setVisibility(hideDownloads ? View.GONE : View.VISIBLE);
        // Each button stores its own link, so the last button tapped decides what pickFile
        // downloads.
        binding.lowQualityButton.setOnClickListener(v -> requestDownload(allRecordModel.getDownloadLink(), v));
        binding.highQualityButton.setOnClickListener(v -> requestDownload(allRecordModel.getDownloadLink2(), v));
        if (!AppUtils.isNullOrEmpty(allRecordModel.getPdfLink())) {
            // downloadBinding is held as a plain object and cast here, and the PDF row is shown
            // only when a link exists.
            VideoDownloadBinding pdf = (VideoDownloadBinding) binding.downloadBinding;
            pdf.getRoot().setVisibility(View.VISIBLE);
            pdf.previewImage.setOnClickListener(new WebViewPlayerClickListener2(this, 4));
            // The file is saved as "<id>.pdf", and WebPlayerPdfCallback receives the PDF row with
            // kind 13.
            new DownloadService(this, new WebPlayerPdfCallback(this, pdf, 13)).download(allRecordModel.getPdfLink(), allRecordModel.getId() + ".pdf");
        }
        if (!hideDownloads) {
            // Two unjoined threads run BackgroundTask kind 6, one for each quality link.
            new Thread(new BackgroundTask(this, allRecordModel.getDownloadLink(), VideoDownloadQuality.LOW_QUALITY, 6)).start();
            new Thread(new BackgroundTask(this, allRecordModel.getDownloadLink2(), VideoDownloadQuality.HIGH_QUALITY, 6)).start();
        }
    }

    private void requestDownload(String url, View view) {
        // The URL must be stored before the listener runs, because pickFile reads downloadUrl
        // rather than taking a parameter.
        downloadUrl = url;
        new WebViewPlayerClickListener(this, 1).onClick(view);
    }

    /** Downloads the chosen quality of the video. */
    public void pickFile() {
        // Nothing is enqueued if no quality was chosen or its link is empty.
        if (AppUtils.isNullOrEmpty(downloadUrl)) {
            return;
        }
        // Saved in public Downloads as the title plus ".mp4", so a title of "Lesson 1" gives
        // "Lesson 1.mp4".
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl))
                .setTitle(allRecordModel.getTitle())
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, allRecordModel.getTitle() + ".mp4");
        ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
        Toast.makeText(this, R.string.download_started, Toast.LENGTH_SHORT).show();
    }

    public void onStoragePermissionGranted() {
        // Runs kind 3 of the second listener, passing the PDF button as the clicked view.
        new WebViewPlayerClickListener2(this, 3).onClick(binding.pdfButton);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant under 10001 goes to pickFile when storageMode is "1", and to the PDF path for
        // any other value, null included. A denial or an empty result does nothing.
        if (requestCode == 10001 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if ("1".equals(storageMode)) {
                pickFile();
            } else {
                onStoragePermissionGranted();
            }
        }
    }
}
