/*
 * Takes the selected record from VideoRecordViewModel, plays it in an ExoPlayer, and chooses one
 * of three quality setups. An encrypted record (type "3") with custom qualities gets a horizontal
 * button list. Other custom qualities fill the MaterialSpinner with labels. Otherwise the spinner
 * offers Low and High Quality over url and url2, and two BackgroundTask threads start on those
 * links. playVideo swaps the media item but keeps the playback position, and a Timer runs
 * StreamingTimerTask every 10 seconds until onDestroy cancels it and releases the player.
 */
package com.tornevo.core.activity;

import a4.UserSessionManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.QualityAdapter;
import app.binding.StreamingBinding;
import app.download.BackgroundTask;
import app.listeners.QualityMapper;
import app.listeners.ActionDispatcher;
import app.listeners.HostActivity;
import app.listeners.PdfLoadCallback;
import app.listeners.PlayerVisibilityListener;
import app.listeners.RatingChangeListener;
import app.listeners.StreamingTimerTask;
import app.utils.AppUtils;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.tornevo.core.model.AllRecordModel;
import com.rv.manushi.study.R;
import com.tornevo.core.model.CustomQualityModel;
import com.tornevo.core.model.EncryptedRecordModel;
import com.tornevo.core.model.QualityModel;
import com.tornevo.core.model.VideoDownloadQuality;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import utils.DownloadService;

/** Plays a recorded video with a moving watermark, low/high or custom qualities, its PDF and a rating. */
public class NewStreamingActivity extends HostActivity implements QualityAdapter.QualityListener {
    public static int CLASS_INIT;
    public StreamingBinding binding;
    public ExoPlayer player;
    public AllRecordModel videoModel;
    public QualityModel currentQuality;
    public List<CustomQualityModel> customQualities;
    /**
     * Labels for the default spinner, used only when there are no custom qualities.
     */
    public ArrayList<String> videoQualities;
    public String url;
    /**
     * The high-quality link, which falls back to url when downloadLink2 is empty.
     */
    public String url2;
    /**
     * RelativeLayout alignment rules, filled in onCreate alongside random.
     */
    public ArrayList<Integer> positionProperties;
    public Random random;
    public int rating;
    private Timer watermarkTimer;

    /** Gson's type for the stored CURRENT_QUALITY. */
    public static final class QualityTypeToken extends TypeToken<QualityModel> {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // preferences is inherited from HostActivity and must be set before the watermark label
        // reads the phone from it.
        preferences = AppUtils.getPreferences(this);
        binding = StreamingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        videoModel = new ViewModelProvider(this).get(VideoRecordViewModel.class).getSelectedRecord();
        setTitle(videoModel.getTitle());
        url = videoModel.getDownloadLink();
        url2 = AppUtils.isNullOrEmpty(videoModel.getDownloadLink2()) ? url : videoModel.getDownloadLink2();
        player = new ExoPlayer.Builder(this).build();
        PlayerView playerView = binding.playerView;
        playerView.setPlayer(player);
        playerView.setControllerVisibilityListener(new PlayerVisibilityListener(this, 0));
        MaterialSpinner spinner = binding.qualitySpinner;
        // Qualities come first from the intent's "qualities" JSON, else from the record's
        // download_links serialized into the same JSON form.
        String custom = getIntent().getStringExtra("qualities");
        if (custom == null && !AppUtils.isListEmpty(videoModel.getDownload_links())) {
            custom = new Gson().toJson(videoModel.getDownload_links());
        }
        if (custom != null && "3".equals(videoModel.getRecordingType())) {
            // An encrypted record's qualities are picked from a row of buttons.
            customQualities = Arrays.asList(new Gson().fromJson(custom, CustomQualityModel[].class));
            QualityAdapter picker = new QualityAdapter(this);
            RecyclerView qualityList = findViewById(R.id.quality_list);
            qualityList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            qualityList.setAdapter(picker);
            // The same JSON is parsed twice, as CustomQualityModel for the URLs and as
            // EncryptedRecordModel for the buttons. Both lists therefore share one order, which is
            // what lets onQualitySelected map a button's index to a URL.
            picker.differ.submitList(Arrays.asList(new Gson().fromJson(custom, EncryptedRecordModel[].class)));
            spinner.setVisibility(View.GONE);
            // The first quality is only prepared, not started, because play is false.
            playVideo(customQualities.get(0).getUrl(), false);
        } else if (custom != null) {
            customQualities = Arrays.asList(new Gson().fromJson(custom, CustomQualityModel[].class));
            List<String> labels = new ArrayList<>();
            for (CustomQualityModel quality : customQualities) {
                labels.add((String) QualityMapper.URL.apply(quality));
            }
            spinner.setItems(labels);
            spinner.setOnItemSelectedListener(new ActionDispatcher(labels, this, 2));
            playVideo(customQualities.get(0).getUrl(), false);
        } else {
            videoQualities = new ArrayList<>(Arrays.asList("Low Quality", "High Quality"));
            spinner.setItems(videoQualities);
            spinner.setOnItemSelectedListener(new com.google.firebase.components.MultiCallback(this, 5));
            playVideo(url, false);
            // Each BackgroundTask thread gets one of the two links together with its
            // VideoDownloadQuality tag.
            new Thread(new BackgroundTask(url, this, VideoDownloadQuality.LOW_QUALITY, 2)).start();
            new Thread(new BackgroundTask(url2, this, VideoDownloadQuality.HIGH_QUALITY, 2)).start();
        }
        binding.ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this, 0));
        binding.pdfButton.setOnClickListener(v -> openPdf());
        binding.watermark.label.setText(preferences.getString(UserSessionManager.KEY_USER_PHONE, ""));
        positionProperties = new ArrayList<>(Arrays.asList(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_BOTTOM,
                RelativeLayout.CENTER_IN_PARENT, RelativeLayout.ALIGN_PARENT_START, RelativeLayout.ALIGN_PARENT_END));
        random = new Random();
        watermarkTimer = new Timer();
        // The first run comes at delay 0 and then every 10000 ms, on the Timer's own thread rather
        // than the main thread.
        watermarkTimer.schedule(new StreamingTimerTask(this), 0, 10000);
    }

    private void openPdf() {
        // With no PDF link the button does nothing.
        if (AppUtils.isNullOrEmpty(videoModel.getPdfLink())) {
            return;
        }
        ((app.binding.VideoDownloadBinding) binding.downloadBinding).getRoot().setVisibility(View.VISIBLE);
        // The download view is made visible first, and the file is named after the record id, so
        // id 42 gives "42.pdf".
        new DownloadService(this, new PdfLoadCallback(this)).download(videoModel.getPdfLink(), videoModel.getId() + ".pdf");
    }

    @Override
    public void onQualitySelected(EncryptedRecordModel quality) {
        RecyclerView qualityList = findViewById(R.id.quality_list);
        // Finds the tapped entry's index in the adapter's current list by equals and plays
        // customQualities at that same index.
        int position = ((QualityAdapter) qualityList.getAdapter()).differ.getCurrentList().indexOf(quality);
        playVideo(customQualities.get(position).getUrl(), true);
    }

    public void playVideo(String videoUrl, boolean play) {
        // Reading the position before setMediaItem lets a quality switch resume where the old
        // stream was; on a fresh player it reads 0.
        long position = player.getCurrentPosition();
        player.setMediaItem(MediaItem.fromUri(Uri.parse(videoUrl)));
        player.prepare();
        player.seekTo(position);
        player.setPlayWhenReady(play);
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before the player is released, so the watermark task stops
        // together with the screen.
        watermarkTimer.cancel();
        player.release();
        super.onDestroy();
    }
}
