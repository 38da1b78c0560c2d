/*
 * Builds the screen for the record selected in VideoRecordViewModel. Its file link loads into the
 * embedded player, comments from recorded_comments/<id> fill a list adapter, and a PDF fetch and
 * two download-quality tasks start in the background. Buttons go to VideoDownloadClickListener
 * kinds 0 to 4. downloadSource holds the URL that startDownload receives after a grant under
 * request code 10011, so it must be set before that request.
 */
package com.tornevo.core.activity;

import android.app.DownloadManager;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import a4.UserSessionManager;
import app.adapter.RecordedCommentAdapter;
import app.binding.VideoDownloadBinding;
import app.download.BackgroundTask;
import app.listeners.HostActivity;
import app.listeners.PdfDownloadCallback2;
import app.listeners.VideoDownloadClickListener;
import app.listeners.VideoDownloadVisibilityRunnable;
import app.utils.AppUtils;
import com.rv.manushi.study.R;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.RecordedCommentModel;
import com.tornevo.core.model.VideoDownloadQuality;
import com.tornevo.core.viewmodel.FirebaseViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.tornevo.core.youtube.YTubePlayerView;
import java.util.ArrayList;
import java.util.Map;
import ui.RatingDialogBinding;
import utils.DownloadService;

/** A recorded YouTube class saved for offline use: player, PDF, downloads, comments and teacher rating. */
public class VideoDownloadActivity extends HostActivity implements RecordedCommentAdapter.CommentActionListener {
    public Binding binding;
    public ChatView chatView;
    public AllRecordModel videoModel;
    public UserSessionManager userPreferences;
    public VideoRecordViewModel commentSettings;
    public VideoRecordViewModel ratingViewModel;
    public FirebaseViewModel commentViewModel;
    public RecordedCommentAdapter commentAdapter;
    public ArrayList commentList = new ArrayList();
    /**
     * The comment path for this record: an id of 57 gives "recorded_comments/57".
     */
    public String commentKey;
    public boolean canComment = true;
    public int commentDelay;
    public Dialog ratingDialog;
    public RatingDialogBinding ratingBinding;
    public int rating;
    public String ratingComment = "";
    /**
     * Only the value "1" lets a permission grant under code 10011 start a download.
     */
    public String downloadMode;
    /**
     * Starts as the low-quality link; the high-quality button swaps in the second link before
     * delegating.
     */
    public String downloadSource;

    /** The screen's views. */
    public static final class Binding {
        public final YTubePlayerView youtubePlayer;
        public final View loadingView, secondaryOverlay;
        /**
         * Holds a VideoDownloadBinding typed as Object, so users must cast it back.
         */
        public final Object pdfLayout;
        public final EditText commentInput;
        public final Button highQualityButton, lowQualityButton;
        final View sendButton, pdfButton, rateButton, reloadButton;
        final RecyclerView commentsList;

        Binding(AppCompatActivity activity) {
            youtubePlayer = activity.findViewById(R.id.youtube_player);
            loadingView = activity.findViewById(R.id.loading_view);
            secondaryOverlay = activity.findViewById(R.id.secondary_overlay);
            pdfLayout = VideoDownloadBinding.bind(activity.findViewById(R.id.pdf_layout));
            commentInput = activity.findViewById(R.id.comment_input);
            highQualityButton = activity.findViewById(R.id.high_quality_button);
            lowQualityButton = activity.findViewById(R.id.low_quality_button);
            sendButton = activity.findViewById(R.id.send_button);
            pdfButton = activity.findViewById(R.id.pdf_button);
            rateButton = activity.findViewById(R.id.rate_button);
            reloadButton = activity.findViewById(R.id.reload_button);
            commentsList = activity.findViewById(R.id.comments_list);
        }
    }

    /** The chat button with its pointer over the player. */
    public static final class ChatView {
        public final VideoDownloadBinding binding;

        ChatView(VideoDownloadBinding binding) {
            this.binding = binding;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_download);
        binding = new Binding(this);
        chatView = new ChatView(VideoDownloadBinding.bind(findViewById(R.id.chat_view)));
        userPreferences = new UserSessionManager(this);
        commentSettings = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        // Both fields refer to one view model instance, so rating and comment settings share its
        // state.
        ratingViewModel = commentSettings;
        commentViewModel = new ViewModelProvider(this).get(FirebaseViewModel.class);
        // The selected record must already be set on the view model, because every later step
        // reads it without a null check.
        videoModel = commentSettings.getSelectedRecord();
        setTitle(videoModel.getTitle());
        commentKey = "recorded_comments/" + videoModel.getId();
        commentDelay = getResources().getInteger(R.integer.comment_delay_ms);
        downloadSource = videoModel.getDownloadLink();
        binding.youtubePlayer.loadVideo(videoModel.getFileLink());
        // Posted to the main looper, so kind 1 of the visibility runnable runs on the UI thread
        // about 1.5 seconds after creation.
        new Handler(Looper.getMainLooper()).postDelayed(new VideoDownloadVisibilityRunnable(this, 1), 1500);
        commentAdapter = new RecordedCommentAdapter(this);
        binding.commentsList.setLayoutManager(new LinearLayoutManager(this));
        binding.commentsList.setAdapter(commentAdapter);
        commentViewModel.showRecordedComments(this, commentKey, commentList, commentAdapter);
        ratingDialog = new Dialog(this);
        ratingBinding = RatingDialogBinding.inflate(getLayoutInflater());
        ratingDialog.setContentView(ratingBinding.getRoot());
        binding.rateButton.setOnClickListener(new VideoDownloadClickListener(this, 0));
        binding.reloadButton.setOnClickListener(new VideoDownloadClickListener(this, 1));
        binding.lowQualityButton.setOnClickListener(new VideoDownloadClickListener(this, 2));
        // The high-quality button first points downloadSource at the second link, then reuses the
        // same kind-2 handler as the low-quality button.
        binding.highQualityButton.setOnClickListener(v -> {
            downloadSource = videoModel.getDownloadLink2();
            new VideoDownloadClickListener(this, 2).onClick(v);
        });
        binding.pdfButton.setOnClickListener(new VideoDownloadClickListener(this, 3));
        binding.sendButton.setOnClickListener(new VideoDownloadClickListener(this, 4));
        // Only VISIBLE counts as shown, so a list that is GONE or INVISIBLE flips to VISIBLE.
        chatView.binding.btnChat.setOnClickListener(v -> binding.commentsList.setVisibility(
                binding.commentsList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        // The PDF is fetched only when the record has a non-empty link, and it is saved as
        // "<id>.pdf".
        if (!AppUtils.isNullOrEmpty(videoModel.getPdfLink())) {
            new DownloadService(this, new PdfDownloadCallback2(this)).download(videoModel.getPdfLink(), videoModel.getId() + ".pdf");
        }
        // One thread per quality runs BackgroundTask kind 5 against that link; the two run in
        // parallel and are never joined.
        new Thread(new BackgroundTask(this, videoModel.getDownloadLink(), VideoDownloadQuality.LOW_QUALITY, 5)).start();
        new Thread(new BackgroundTask(this, videoModel.getDownloadLink2(), VideoDownloadQuality.HIGH_QUALITY, 5)).start();
    }

    public void startDownload(String url) {
        // A null or empty URL returns without a toast.
        if (AppUtils.isNullOrEmpty(url)) {
            return;
        }
        // The file goes to the public Downloads folder as the title plus ".mp4", and its
        // notification stays after completion.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url)).setTitle(videoModel.getTitle())
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, videoModel.getTitle() + ".mp4");
        ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
        Toast.makeText(this, R.string.download_started, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Three things must all hold: request code 10011, the first permission granted and
        // downloadMode equal to "1". An empty result array, as on a cancelled request, does
        // nothing.
        if (requestCode == 10011 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && "1".equals(downloadMode)) {
            startDownload(downloadSource);
        }
    }

    @Override
    public void onCommentSelected(Map<String, ? extends RecordedCommentModel> comment) {
        // The map must hold at least one comment, or next() throws NoSuchElementException. The
        // first value's user name is inserted as a mention followed by a space, for example "@name
        // ".
        binding.commentInput.setText("@" + comment.values().iterator().next().getUserName() + " ");
        binding.commentInput.requestFocus();
    }
}
