/*
 * Plays the recorded video stored as JSON under VIDEO_JSON in an ExoPlayer, with quality
 * switching, fullscreen, two download buttons, a PDF download and a rating bar. onCreate decodes
 * the record, builds the player, then runs setUpDialogs and setUpQualities, which load the first
 * stream; taps go to StreamingClickListener modes 0 to 6 and 9. Quality changes pass through
 * switchQuality, which keeps the playback position. Background threads fetch the download sizes,
 * and fetchDownloadSize posts each to the UI thread through DownloadSizeUpdater. The PDF download
 * resumes after the storage permission result when pendingAction is "2".
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.lifecycle.ViewModelProvider;
import app.adapter.DownloadDialog;
import app.download.BackgroundTask;
import app.listeners.DialogDismissListener;
import app.listeners.DownloadSizeUpdater;
import app.listeners.HostActivity;
import app.listeners.MultiActionListener;
import app.listeners.PdfProgressCallback;
import app.listeners.PlayerVisibilityListener;
import app.listeners.RatingChangeListener2;
import app.listeners.StreamingClickListener;
import app.listeners.StreamingFlagRunnable;
import app.listeners.StreamingSpinnerListener;
import app.utils.AppUtils;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rv.manushi.study.R;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CustomQualityModel;
import com.tornevo.core.model.QualityModel;
import com.tornevo.core.model.VideoDownloadQuality;
import com.tornevo.core.viewmodel.VideoQuizViewModel;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import utils.DownloadService;

/** Plays a recorded video (saved by the list as VIDEO_JSON) with ExoPlayer: qualities, fullscreen, quiz, PDF and rating. */
public class StreamingActivity extends HostActivity {
    public Binding binding;
    public ExoPlayer player;
    public AllRecordModel videoModel;
    /**
     * The quality entry currently chosen; set to the first entry when the record lists qualities.
     */
    public QualityModel qualityModel;
    public VideoQuizViewModel quizViewModel;
    public Object completionListener;
    /**
     * Checked by the permission result, where only "2" continues into the PDF download.
     */
    public String pendingAction;
    public boolean drmEnabled;
    public boolean askOrientation;
    public boolean isFullscreen;
    public boolean fullscreenFlag;
    public boolean waiting;
    public boolean delayElapsed;
    public int selectedRating;
    /**
     * Refers to the same view as binding.playerContainer.
     */
    public View fullscreenContainer;
    public ImageView fullscreenIcon;
    public Dialog settingsDialog;
    public Dialog qualityDialog;
    public BottomSheetDialog bottomDialog;
    public Views settingsBinding;
    public Views qualityBinding;
    public String summaryLabel;
    /**
     * The record's own quality list; when it is null or empty, setUpQualities uses the fixed
     * low/high pair instead.
     */
    public List<QualityModel> qualityData;
    public List<String> qualityOptions;
    public List<String> qualityNames;
    /**
     * The two download sources; the high one falls back to the low one when the record has no
     * second link.
     */
    public String lowQualitySource;
    public String highQualitySource;
    public List<QualityModel> qualityItems;
    /**
     * Copies of qualityData as CustomQualityModel, aligned by index with qualityOptions.
     */
    public List<CustomQualityModel> streamItems;

    /** The screen's views. */
    public static final class Binding {
        public final PlayerView playerView;
        public final View playerContainer, detailsLayout, contentLayout, markCompleteButton, optionsButton;
        public final TextView downloadHighQuality, downloadLowQuality;
        public final MaterialSpinner qualitySpinner;
        /**
         * Three groups that use the same Views lookup under different parent views.
         */
        public final Views controls, pdfLayout, overlayLayout;

        Binding(HostActivity activity) {
            playerView = activity.findViewById(R.id.player_view);
            playerContainer = activity.findViewById(R.id.player_container);
            detailsLayout = activity.findViewById(R.id.details_layout);
            contentLayout = activity.findViewById(R.id.content_layout);
            markCompleteButton = activity.findViewById(R.id.mark_complete);
            optionsButton = activity.findViewById(R.id.options_button);
            downloadHighQuality = activity.findViewById(R.id.download_high_quality);
            downloadLowQuality = activity.findViewById(R.id.download_low_quality);
            qualitySpinner = activity.findViewById(R.id.quality_spinner);
            controls = new Views(activity.findViewById(R.id.controls));
            pdfLayout = new Views(activity.findViewById(R.id.pdf_layout));
            overlayLayout = new Views(activity.findViewById(R.id.overlay_layout));
        }
    }

    /** A group of views looked up under one parent. */
    public static final class Views {
        private final View root;
        /**
         * Each field is looked up by the same id under root. A group whose layout lacks an id
         * leaves that field null, since findViewById returns null for absent ids.
         */
        public final View loadingLayout, primaryIcon, secondaryIcon, progressBar, percentText, pdfView,
                summaryText, qualityRow, qualityText, secondaryRow, currentQualityText, qualityList;

        Views(View root) {
            this.root = root;
            loadingLayout = root.findViewById(R.id.loading_layout);
            primaryIcon = root.findViewById(R.id.primary_icon);
            secondaryIcon = root.findViewById(R.id.secondary_icon);
            progressBar = root.findViewById(R.id.progress_bar);
            percentText = root.findViewById(R.id.percent_text);
            pdfView = root.findViewById(R.id.pdf_view);
            summaryText = root.findViewById(R.id.summary_text);
            qualityRow = root.findViewById(R.id.quality_row);
            qualityText = root.findViewById(R.id.quality_text);
            secondaryRow = root.findViewById(R.id.secondary_row);
            currentQualityText = root.findViewById(R.id.current_quality_text);
            qualityList = root.findViewById(R.id.quality_list);
        }

        public View getRoot() {
            return root;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_streaming);
        binding = new Binding(this);
        quizViewModel = new ViewModelProvider(this).get(VideoQuizViewModel.class);
        fragments.QuizFragment.showOnQuiz(this, quizViewModel);
        // A missing VIDEO_JSON decodes "{}" into an empty record, so the title and links hold
        // Gson's defaults (null for strings).
        videoModel = new Gson().fromJson(AppUtils.getPreferences(this).getString("VIDEO_JSON", "{}"), AllRecordModel.class);
        setTitle(videoModel.getTitle());
        fullscreenContainer = binding.playerContainer;
        fullscreenIcon = findViewById(R.id.fullscreen);
        fullscreenIcon.setOnClickListener(new StreamingClickListener(this, 6));
        askOrientation = getResources().getBoolean(R.bool.ask_fullscreen_orientation);
        // The player must exist before setUpQualities, which loads the first stream into it.
        player = new ExoPlayer.Builder(this).build();
        binding.playerView.setPlayer(player);
        binding.playerView.setControllerVisibilityListener(new PlayerVisibilityListener(this, 1));
        findViewById(R.id.quiz_button).setOnClickListener(new StreamingClickListener(this, 0));
        binding.markCompleteButton.setOnClickListener(new StreamingClickListener(this, 1));
        findViewById(R.id.pdf_button).setOnClickListener(new StreamingClickListener(this, 2));
        findViewById(R.id.web_player_button).setOnClickListener(new StreamingClickListener(this, 3));
        binding.optionsButton.setOnClickListener(new StreamingClickListener(this, 4));
        binding.overlayLayout.getRoot().setOnClickListener(new StreamingClickListener(this, 5));
        // Both setup steps read videoModel, so the record is decoded above before they run.
        setUpDialogs();
        setUpQualities();
        ((RatingBar) findViewById(R.id.rating_bar)).setOnRatingBarChangeListener(new RatingChangeListener2(this, 1));
        // waiting starts true; StreamingFlagRunnable modes 0 and 1 are posted on the main looper
        // to run after one and three seconds.
        waiting = true;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new StreamingFlagRunnable(this, 0), 1000);
        handler.postDelayed(new StreamingFlagRunnable(this, 1), 3000);
    }

    private void setUpDialogs() {
        // The settings are the bottom sheet whose close StreamingClickListener's default dismisses.
        settingsDialog = bottomDialog = new BottomSheetDialog(this);
        settingsDialog.setContentView(R.layout.dialog_streaming_options);
        settingsBinding = new Views(settingsDialog.findViewById(R.id.options_root));
        settingsDialog.findViewById(R.id.close).setOnClickListener(new StreamingClickListener(this, 9));
        qualityDialog = new Dialog(this);
        // The quality dialog reuses the options layout, so its Views group looks up the same ids.
        qualityDialog.setContentView(R.layout.dialog_streaming_options);
        qualityBinding = new Views(qualityDialog.findViewById(R.id.options_root));
        qualityDialog.findViewById(R.id.close).setOnClickListener(new DialogDismissListener(qualityDialog, 4));
        summaryLabel = videoModel.getTitle();
    }

    private void setUpQualities() {
        qualityData = videoModel.getDownload_links();
        // The download buttons offer the record's two files, with their sizes, whichever qualities it streams.
        lowQualitySource = videoModel.getDownloadLink();
        // When the record has no second link, for example, both download buttons use the first
        // link.
        highQualitySource = AppUtils.isNullOrEmpty(videoModel.getDownloadLink2()) ? lowQualitySource : videoModel.getDownloadLink2();
        binding.downloadLowQuality.setOnClickListener(v -> download(false));
        binding.downloadHighQuality.setOnClickListener(v -> download(true));
        // One thread per source; both run even when the high source has fallen back to the same
        // url.
        new Thread(new BackgroundTask(lowQualitySource, this, VideoDownloadQuality.LOW_QUALITY, 4)).start();
        new Thread(new BackgroundTask(highQualitySource, this, VideoDownloadQuality.HIGH_QUALITY, 4)).start();
        if (!AppUtils.isNullOrEmpty(qualityData)) {
            qualityItems = qualityData;
            qualityOptions = new ArrayList<>();
            streamItems = new ArrayList<>();
            for (QualityModel quality : qualityData) {
                qualityOptions.add(quality.getQuality());
                // The Gson round trip copies each quality's fields, by their JSON names, into a
                // CustomQualityModel.
                streamItems.add(new Gson().fromJson(new Gson().toJson(quality), CustomQualityModel.class));
            }
            binding.qualitySpinner.setItems(qualityOptions);
            binding.qualitySpinner.setOnItemSelectedListener(new MultiActionListener(this, 0));
            // The first listed quality is loaded paused (play is false).
            qualityModel = qualityData.get(0);
            loadStreamUrl(streamItems.get(0).getUrl(), false);
        } else {
            qualityNames = Arrays.asList("Low Quality", "High Quality");
            qualityOptions = qualityNames;
            StreamingSpinnerListener spinnerListener = new StreamingSpinnerListener(this);
            binding.qualitySpinner.setItems(qualityNames);
            binding.qualitySpinner.setOnItemSelectedListener(spinnerListener);
            // Without a quality list the low source is loaded paused, and onLoaded is then called
            // on the listener.
            switchQuality(lowQualitySource, false);
            spinnerListener.onLoaded();
        }
    }

    /** Queues the chosen quality's file with the system's download manager, as the web player's buttons do. */
    private void download(boolean high) {
        // Nothing is queued and no toast shows when the record has no first link. Both sources are
        // passed along, and the high flag picks which one to use.
        if (!AppUtils.isNullOrEmpty(lowQualitySource)) {
            new DownloadDialog(this, null).startDownload(videoModel, lowQualitySource, highQualitySource, high);
            Toast.makeText(this, R.string.download_started, Toast.LENGTH_SHORT).show();
        }
    }

    public Player getPlayerController() {
        return player;
    }

    public void loadStreamUrl(String url, boolean play) {
        switchQuality(url, play);
    }

    public void switchQuality(String url, boolean play) {
        if (url == null) {
            return;
        }
        videoModel.setCurrentUrl(url);
        // The position is read before setMediaItem, which restarts playback at the new item's
        // beginning; seeking after prepare resumes there. For example, at 95000 ms a switch to the
        // high source continues at 95000 ms, paused when play is false. On the first load the
        // position is 0.
        long position = player.getCurrentPosition();
        player.setMediaItem(MediaItem.fromUri(Uri.parse(url)));
        player.prepare();
        player.seekTo(position);
        player.setPlayWhenReady(play);
    }

    /**
     * Does network work, so it runs off the main thread, where connect would throw
     * NetworkOnMainThreadException. getContentLength gives -1 when the server sends no length, and
     * that value is still posted. Any failure is only logged, and no update is posted.
     */
    public static void fetchDownloadSize(StreamingActivity activity, String url, VideoDownloadQuality quality) {
        try {
            URLConnection connection = new URL(url).openConnection();
            connection.connect();
            activity.runOnUiThread(new DownloadSizeUpdater(activity, connection.getContentLength(), quality));
        } catch (Exception e) {
            AppUtils.log(e.toString());
        }
    }

    public void continueWithStorage() {
        Views pdf = binding.pdfLayout;
        pdf.getRoot().setVisibility(View.VISIBLE);
        pdf.progressBar.setVisibility(View.VISIBLE);
        // The file is named after the record id, so id 58 gives 58.pdf; progress is reported to
        // PdfProgressCallback.
        new DownloadService(this, new PdfProgressCallback(this)).download(videoModel.getPdfLink(), videoModel.getId() + ".pdf");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Continues only for request 10011 with the first permission granted and pendingAction
        // "2"; a denial or an empty result array does nothing.
        if (requestCode == 10011 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && "2".equals(pendingAction)) {
            continueWithStorage();
        }
    }

    public void updateFullScreenState() {
        // Always enters fullscreen; leaving it goes through exitFullscreen.
        enterFullscreen();
    }

    public void enterFullscreen() {
        isFullscreen = true;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        // Sticky immersive mode hides the system bars and lets them reappear briefly after a
        // swipe.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        fullscreenIcon.setImageResource(R.drawable.exo_controls_fullscreen_exit);
        // The player fills the screen and the details below it are hidden; exitFullscreen restores
        // both.
        binding.playerContainer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        binding.playerContainer.requestLayout();
        binding.detailsLayout.setVisibility(View.GONE);
    }

    public void exitFullscreen() {
        isFullscreen = false;
        // Also clears fullscreenFlag, which enterFullscreen leaves untouched.
        fullscreenFlag = false;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        fullscreenIcon.setImageResource(R.drawable.ic_combined_shape_4);
        binding.playerContainer.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.player_height);
        binding.playerContainer.requestLayout();
        binding.detailsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // In fullscreen, back leaves fullscreen instead of closing the screen.
        if (isFullscreen) {
            exitFullscreen();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released before the activity's own teardown runs.
        player.release();
        super.onDestroy();
    }
}
