package com.tornevo.core.activity;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.RecordedCommentAdapter;
import app.binding.WebViewPlayerBinding;
import app.listeners.HostActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.RecordedCommentModel;
import com.tornevo.core.viewmodel.FirebaseViewModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;

import java.util.ArrayList;
import java.util.Map;

/** A recorded video's WebView player: its view models, comments and PDFs. */
public abstract class RecordedPlayerActivity extends HostActivity implements RecordedCommentAdapter.CommentActionListener {
    public WebViewPlayerBinding binding;
    public AllRecordModel allRecordModel;
    public VideoQuizViewModel videoQuizViewModel;
    public VideoRecordViewModel videoRecordViewModel;
    public FirebaseViewModel firebaseViewModel;
    public String firebaseNode;
    public ArrayList localChat = new ArrayList();
    public RecordedCommentAdapter commentsAdapter;

    protected void inflatePlayer() {
        binding = WebViewPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewModelProvider provider = new ViewModelProvider(this);
        videoQuizViewModel = provider.get(VideoQuizViewModel.class);
        videoRecordViewModel = provider.get(VideoRecordViewModel.class);
        firebaseViewModel = provider.get(FirebaseViewModel.class);
    }

    /** The record's title and its comments' node. */
    protected void showRecord() {
        setTitle(allRecordModel.getTitle());
        firebaseNode = "recorded_comments/" + allRecordModel.getId();
    }

    protected void showComments() {
        commentsAdapter = new RecordedCommentAdapter(this);
        binding.commentsList.setLayoutManager(new LinearLayoutManager(this));
        binding.commentsList.setAdapter(commentsAdapter);
        firebaseViewModel.showRecordedComments(this, firebaseNode, localChat, commentsAdapter);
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

    @Override
    public void onCommentSelected(Map<String, ? extends RecordedCommentModel> comment) {
        binding.commentInput.setText("@" + comment.values().iterator().next().getUserName() + " ");
        binding.commentInput.requestFocus();
    }
}
