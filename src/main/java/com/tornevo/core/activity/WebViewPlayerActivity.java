package com.tornevo.core.activity;

import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;
import app.listeners.HostActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import a4.UserSessionManager;
import app.adapter.RecordedCommentAdapter;
import app.binding.OverlayLayoutBinding;
import app.binding.VideoDownloadBinding;
import app.binding.WebViewPlayerBinding;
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
import com.tornevo.core.viewmodel.FirebaseViewModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.tornevo.core.model.RecordedCommentModel;
import java.util.ArrayList;
import java.util.Map;

/** Plays a recorded video's embed URL in a WebView, with quiz, PDFs, downloads and comments. */
public class WebViewPlayerActivity extends HostActivity implements RecordedCommentAdapter.CommentActionListener {
    public static int CLASS_INIT;
    public static int STATIC_FLAG;
    public WebViewPlayerBinding binding;
    public AllRecordModel allRecordModel;
    public UserSessionManager userSession;
    public VideoQuizViewModel videoQuizViewModel;
    public VideoRecordViewModel videoRecordViewModel;
    public FirebaseViewModel firebaseViewModel;
    public String firebaseNode;
    public String storageMode;
    public boolean isLandscape;
    public boolean canPost = true;
    public int commentDelayMs;
    public ArrayList localChat = new ArrayList();
    public RecordedCommentAdapter commentsAdapter;
    private String downloadUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WebViewPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        userSession = new UserSessionManager(this);
        ViewModelProvider provider = new ViewModelProvider(this);
        videoQuizViewModel = provider.get(VideoQuizViewModel.class);
        videoRecordViewModel = provider.get(VideoRecordViewModel.class);
        firebaseViewModel = provider.get(FirebaseViewModel.class);
        allRecordModel = new Gson().fromJson(AppUtils.getPreferences(this).getString("VIDEO_JSON", "{}"), AllRecordModel.class);
        setTitle(allRecordModel.getTitle());
        firebaseNode = "recorded_comments/" + allRecordModel.getId();
        commentDelayMs = getResources().getInteger(R.integer.comment_delay_ms);
        WebView webView = binding.webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        if (allRecordModel.getEmbedUrl() != null) {
            webView.loadUrl(allRecordModel.getEmbedUrl());
        }
        commentsAdapter = new RecordedCommentAdapter(this);
        RecyclerView comments = binding.commentsList;
        comments.setLayoutManager(new LinearLayoutManager(this));
        comments.setAdapter(commentsAdapter);
        binding.rotateButton.setOnClickListener(new WebViewPlayerClickListener(this, 0));
        ((OverlayLayoutBinding) binding.overlayLayout).getRoot().setOnClickListener(new WebViewPlayerClickListener(this, 4));
        binding.quizIcon.setOnClickListener(new WebViewPlayerClickListener(this, 2));
        binding.allCommentsButton.setOnClickListener(new WebViewPlayerClickListener(this, 3));
        binding.actionButton.setOnClickListener(new WebViewPlayerClickListener2(this, 0));
        binding.pdfButton.setOnClickListener(new WebViewPlayerClickListener2(this, 1));
        binding.sendButton.setOnClickListener(new WebViewPlayerClickListener2(this, 2));
        boolean hideDownloads = getIntent().getBooleanExtra("hide_download_buttons", false);
        binding.lowQualityButton.setVisibility(hideDownloads ? View.GONE : View.VISIBLE);
        binding.highQualityButton.setVisibility(hideDownloads ? View.GONE : View.VISIBLE);
        binding.lowQualityButton.setOnClickListener(v -> requestDownload(allRecordModel.getDownloadLink(), v));
        binding.highQualityButton.setOnClickListener(v -> requestDownload(allRecordModel.getDownloadLink2(), v));
        if (!AppUtils.isNullOrEmpty(allRecordModel.getPdfLink())) {
            VideoDownloadBinding pdf = (VideoDownloadBinding) binding.downloadBinding;
            pdf.getRoot().setVisibility(View.VISIBLE);
            pdf.previewImage.setOnClickListener(new WebViewPlayerClickListener2(this, 4));
            new DownloadService(this, new WebPlayerPdfCallback(this, pdf, 13)).download(allRecordModel.getPdfLink(), allRecordModel.getId() + ".pdf");
        }
        if (!hideDownloads) {
            new Thread(new BackgroundTask(this, allRecordModel.getDownloadLink(), VideoDownloadQuality.LOW_QUALITY, 6)).start();
            new Thread(new BackgroundTask(this, allRecordModel.getDownloadLink2(), VideoDownloadQuality.HIGH_QUALITY, 6)).start();
        }
    }

    private void requestDownload(String url, View view) {
        downloadUrl = url;
        new WebViewPlayerClickListener(this, 1).onClick(view);
    }

    /** Downloads the chosen quality of the video. */
    public void pickFile() {
        if (AppUtils.isNullOrEmpty(downloadUrl)) {
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl))
                .setTitle(allRecordModel.getTitle())
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, allRecordModel.getTitle() + ".mp4");
        ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
        Toast.makeText(this, R.string.download_started, Toast.LENGTH_SHORT).show();
    }

    public void onStoragePermissionGranted() {
        new WebViewPlayerClickListener2(this, 3).onClick(binding.pdfButton);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10001 && grantResults.length > 0 && grantResults[0] == 0) {
            if ("1".equals(storageMode)) {
                pickFile();
            } else {
                onStoragePermissionGranted();
            }
        }
    }

    @Override
    public void onCommentSelected(Map<String, ? extends RecordedCommentModel> comment) {
        binding.commentInput.setText("@" + comment.values().iterator().next().getUserName() + " ");
        binding.commentInput.requestFocus();
    }

    public void openPdf(String url, String key) {
        Intent intent = new Intent(this, PdfViewerActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", allRecordModel.getTitle());
        if ("1".equals(allRecordModel.getIsPdfEncrypted())) {
            intent.putExtra("key", key);
        }
        intent.putExtra("save_flag", allRecordModel.getSaveFlag());
        startActivity(intent);
    }
}
