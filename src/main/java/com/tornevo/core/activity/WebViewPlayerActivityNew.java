/*
 * Plays a recorded lecture in a WebView and wires the player screen around it. onCreate first
 * takes the selected record from the view model, then loads the record's embed URL into a
 * JavaScript-enabled WebView. PlayerClient starts the page's video when loading finishes. Buttons
 * are routed to two shared listener classes, and an integer code picks each listener's action. If
 * the record has a PDF link, onCreate starts that download, and it starts two threads for the low-
 * and high-quality download links. isFullscreen ties onBackPressed to exitFullscreen, and the
 * storage permission result leads back to startPdfDownload.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import androidx.appcompat.app.AlertDialog;
import a4.UserSessionManager;
import app.binding.OverlayLayoutBinding;
import app.binding.VideoDownloadBinding;
import app.download.BackgroundTask;
import app.listeners.CallbackValueReceiver;
import app.listeners.DialogClickListener;
import app.listeners.PlayerClickListener;
import app.listeners.WebPlayerPdfCallback;
import app.listeners.WebViewPlayerClickListener4;
import app.listeners.WebViewValueCallback;
import app.utils.AppUtils;
import utils.DownloadService;
import com.rv.manushi.study.R;
import com.tornevo.core.model.VideoDownloadQuality;

/** The newer WebView player of a recorded video: fullscreen choice, quiz, PDFs, mark complete and comments. */
public class WebViewPlayerActivityNew extends RecordedPlayerActivity {
    public static int CLASS_INIT;
    public static int stableMarker;
    public UserSessionManager sessionManager;
    public Object completionListener;
    public String selectedOption;
    /**
     * Request code for the storage permission; onRequestPermissionsResult only reacts to results
     * carrying this value (10001).
     */
    public int storagePermissionCode = 10001;
    /**
     * Read by onBackPressed to decide between leaving fullscreen and leaving the screen;
     * exitFullscreen resets it to false.
     */
    public boolean isFullscreen;
    public boolean showFullscreenOptions;
    public boolean canComment = true;
    /**
     * Filled in onCreate from the comment_delay_ms integer resource.
     */
    public int commentDelay;
    /**
     * Built once in onCreate with the streaming options layout; rotateButton shows it, and its
     * close view is bound to PlayerClickListener code 6.
     */
    public Dialog optionsDialog;

    /** Runs the player page's script once it has loaded. */
    public static class PlayerClient extends WebViewClient {
        public static int initMarker;

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after each finished page load; the && guard makes the script do nothing when
            // the page has no video element, and the script's result goes to
            // CallbackValueReceiver.SECOND.
            view.evaluateJavascript("document.querySelector('video') && document.querySelector('video').play();", CallbackValueReceiver.SECOND);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflatePlayer();
        sessionManager = new UserSessionManager(this);
        // Must be set before showRecord and every later step, since they all read allRecordModel.
        allRecordModel = videoRecordViewModel.getSelectedRecord();
        showRecord();
        commentDelay = getResources().getInteger(R.integer.comment_delay_ms);
        showFullscreenOptions = getResources().getBoolean(R.bool.ask_fullscreen_orientation);
        WebView webView = binding.webView;
        // Without JavaScript the autoplay script in PlayerClient and the margin script below would
        // not run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new PlayerClient());
        // getCurrentWebViewPackage returns null when no WebView provider package is available;
        // then only the install prompt is shown and nothing is loaded.
        if (WebView.getCurrentWebViewPackage() == null) {
            new AlertDialog.Builder(this).setMessage(R.string.install_chrome)
                    .setPositiveButton(R.string.install, new DialogClickListener(this)).show();
        } else if (allRecordModel.getEmbedUrl() != null) {
            webView.loadUrl(allRecordModel.getEmbedUrl());
            webView.evaluateJavascript("document.body.style.margin='0';", WebViewValueCallback.instance);
        }
        showComments();
        // The second argument selects which action the shared PlayerClickListener performs: codes
        // 0 to 5 here, and 6 for the options dialog.
        binding.fullscreenButton.setOnClickListener(new PlayerClickListener(this, 0));
        binding.quizIcon.setOnClickListener(new PlayerClickListener(this, 1));
        binding.downloadIcon.setOnClickListener(new PlayerClickListener(this, 2));
        binding.actionButton.setOnClickListener(new PlayerClickListener(this, 3));
        binding.allCommentsButton.setOnClickListener(new PlayerClickListener(this, 4));
        ((OverlayLayoutBinding) binding.overlayLayout).getRoot().setOnClickListener(new PlayerClickListener(this, 5));
        // Same scheme for WebViewPlayerClickListener4 with codes 0 to 3; code 4 is reserved for
        // startPdfDownload.
        binding.actionView.setOnClickListener(new WebViewPlayerClickListener4(this, 0));
        binding.markCompleteButton.setOnClickListener(new WebViewPlayerClickListener4(this, 1));
        binding.pdfButton.setOnClickListener(new WebViewPlayerClickListener4(this, 2));
        binding.sendButton.setOnClickListener(new WebViewPlayerClickListener4(this, 3));
        optionsDialog = new Dialog(this);
        optionsDialog.setContentView(R.layout.dialog_streaming_options);
        optionsDialog.findViewById(R.id.close).setOnClickListener(new PlayerClickListener(this, 6));
        binding.rotateButton.setOnClickListener(v -> optionsDialog.show());
        // getPdfLink returns "" instead of null, so this check skips a record whose JSON had no
        // pdf_link.
        if (!AppUtils.isNullOrEmpty(allRecordModel.getPdfLink())) {
            VideoDownloadBinding pdf = (VideoDownloadBinding) binding.downloadBinding;
            pdf.getRoot().setVisibility(View.VISIBLE);
            // The file is named after the record id, so a record with id "42" is saved as
            // "42.pdf"; WebPlayerPdfCallback gets the download binding to report into.
            new DownloadService(this, new WebPlayerPdfCallback(this, pdf, 14)).download(allRecordModel.getPdfLink(), allRecordModel.getId() + ".pdf");
        }
        // One thread per link, both with code 7; only the quality constant and the link differ
        // between the two tasks.
        new Thread(new BackgroundTask(this, allRecordModel.getDownloadLink(), VideoDownloadQuality.LOW_QUALITY, 7)).start();
        new Thread(new BackgroundTask(this, allRecordModel.getDownloadLink2(), VideoDownloadQuality.HIGH_QUALITY, 7)).start();
    }

    /**
     * Undoes fullscreen: it forces portrait, shows the details and toolbar again and restores the
     * player to the player_height dimension.
     */
    public void exitFullscreen() {
        isFullscreen = false;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        binding.detailsLayout.setVisibility(View.VISIBLE);
        binding.toolbarLayout.toolbar.setVisibility(View.VISIBLE);
        binding.fullscreenButton.setImageResource(R.drawable.ic_combined_shape_4);
        binding.playerContainer.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.player_height);
        // Changing the LayoutParams height in place does not re-measure the view; requestLayout
        // makes the new height take effect.
        binding.playerContainer.requestLayout();
    }

    /** The "1" storage step: downloads the lecture's PDF. */
    public void onStoragePermissionGranted() {
        startPdfDownload();
    }

    /**
     * Reuses the PDF button's action by calling WebViewPlayerClickListener4 code 4 directly, with
     * pdfButton as the clicked view.
     */
    public void startPdfDownload() {
        new WebViewPlayerClickListener4(this, 4).onClick(binding.pdfButton);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results can be empty when the request is interrupted, so the length is checked first;
        // only the first permission's result is looked at.
        if (requestCode == storagePermissionCode && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startPdfDownload();
        }
    }

    @Override
    public void onBackPressed() {
        // While fullscreen, Back leaves fullscreen and keeps the activity open.
        if (isFullscreen) {
            exitFullscreen();
        } else {
            super.onBackPressed();
        }
    }
}
