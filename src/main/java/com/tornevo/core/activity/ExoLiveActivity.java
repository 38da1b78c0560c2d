/*
 * Runs a live class: plays the course's stream in ExoPlayer, keeps the chat in step with a
 * realtime database node for the course, and shows poll questions from a second node. The file
 * link can hold several comma-separated streams, each given a button when there are two or more.
 * The speed and quality spinners, the on-screen buttons and the delayed runnables are shared
 * listener classes built with this activity and a case number, and they act through the public
 * fields and methods here. Buffering starts a timer that a ready state or resetLiveState cancels.
 */
package com.tornevo.core.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import a4.UserSessionManager;
import app.adapter.SelectableAdapter;
import app.listeners.BufferTimer;
import app.listeners.ClickHandler2;
import app.listeners.ExoLiveClickListener;
import app.listeners.ExoLiveRunnable;
import app.listeners.HostActivity;
import app.listeners.SpinnerItemListener;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.firebase.components.MultiCallback;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rv.manushi.study.R;
import com.tornevo.core.model.LiveChatModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.viewmodel.LiveUpcomingViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A live class in ExoPlayer (extra "liveModel"): live edge, speed, quality, streams, chat, comments and polls. */
public class ExoLiveActivity extends HostActivity {
    public static int CLASS_INIT;
    public static int initMarker;

    public Binding binding;
    public CommentDialogBinding commentDialogBinding;
    public Dialog commentDialog;
    public ExoPlayer player;
    public ProgressBar liveProgress;
    public LiveVideoModel liveModel;
    public LiveUpcomingViewModel answerApi;
    public List<String> speedOptions;
    /**
     * Stands for labels without a height, such as an auto choice, so selectQuality sets no height
     * limit for them.
     */
    public Integer defaultQuality = Integer.MAX_VALUE;
    /**
     * Set while a buffering wait is running, so repeated buffering reports do not restart the
     * timer.
     */
    public boolean isBuffering;
    /**
     * Set from the chat node whenever it changes: true while the node has a "blocked" child.
     */
    public boolean isCommentBlocked;
    /**
     * Polls that arrive while this is false are not shown.
     */
    public boolean inputReady;
    public String selectedAnswer;
    /**
     * Set to the course id when a poll is shown, not to the poll's own id.
     */
    public String questionId;
    public LiveQuestion currentQuestion;
    /**
     * Heights parallel to the quality labels, one per spinner position.
     */
    private final List<Integer> qualities = new ArrayList<>();
    private final List<String> chat = new ArrayList<>();
    /**
     * The comma-separated parts of the file link; playAt trims each part before playing it.
     */
    private String[] streams;
    private DatabaseReference chatNode;
    private BufferTimer bufferTimer;

    /** A part of the screen: the views the listeners reach in it. */
    public static final class Part {
        public View commentField;
        public View commentButton;
        public View chatContainer;
        public View chatList;
        public View inputLayout;
        public View toggleIcon;
        public View messageInput;
        public View container;
    }

    /** The player, chat and overlay parts, and the input the keyboard opens for. */
    public static final class Binding {
        public final Part playerLayout = new Part();
        public final Part chatLayout = new Part();
        public final Part overlayLayout = new Part();
        public EditText messageInput;
    }

    /** The bottom comment dialog. */
    public static final class CommentDialogBinding {
        public final ImageButton sendButton;
        public final EditText commentInput;

        /**
         * Looks the views up in the given root, so it must run after the dialog's content is set.
         */
        CommentDialogBinding(View root) {
            sendButton = root.findViewById(R.id.dialog_send);
            commentInput = root.findViewById(R.id.dialog_comment_box);
        }
    }

    /** A poll question sent during the class. */
    public static final class LiveQuestion {
        private String id;
        private String question;
        private List<String> options;

        public String getId() {
            return id;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exo_live);
        liveModel = (LiveVideoModel) getIntent().getSerializableExtra("liveModel");
        // A live class needs a link to play; without one the screen closes before the player is
        // built.
        if (liveModel == null || liveModel.getFileLink() == null) {
            finish();
            return;
        }
        setTitle(liveModel.getTitle());
        answerApi = new ViewModelProvider(this).get(LiveUpcomingViewModel.class);
        answerApi.answerResult.observe(this, m -> Toast.makeText(this, m, Toast.LENGTH_SHORT).show());
        binding = new Binding();
        binding.playerLayout.commentField = findViewById(R.id.live_comment_field);
        binding.playerLayout.commentButton = findViewById(R.id.live_comment_button);
        binding.playerLayout.chatContainer = findViewById(R.id.live_chat_container);
        binding.chatLayout.chatList = findViewById(R.id.live_chat_list);
        binding.chatLayout.inputLayout = findViewById(R.id.live_input_layout);
        binding.chatLayout.toggleIcon = findViewById(R.id.live_chat_toggle);
        binding.chatLayout.messageInput = findViewById(R.id.live_message_input);
        binding.overlayLayout.container = findViewById(R.id.live_overlay);
        commentDialog = new Dialog(this);
        commentDialog.setContentView(R.layout.dialog_comment_layout);
        // Uses the dialog window's decor view, which holds the content set just above.
        commentDialogBinding = new CommentDialogBinding(commentDialog.getWindow().getDecorView());
        binding.messageInput = commentDialogBinding.commentInput;
        // The comment button comes back whenever the dialog is dismissed.
        commentDialog.setOnDismissListener(d -> binding.playerLayout.commentButton.setVisibility(View.VISIBLE));
        liveProgress = findViewById(R.id.live_progress);
        player = new ExoPlayer.Builder(this).build();
        ((PlayerView) findViewById(R.id.live_player_view)).setPlayer(player);
        bufferTimer = new BufferTimer(this);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // Only the first buffering report starts the timer; a ready state clears the flag
                // so the next stall starts it again.
                if (state == Player.STATE_BUFFERING && !isBuffering) {
                    isBuffering = true;
                    bufferTimer.start();
                } else if (state == Player.STATE_READY) {
                    isBuffering = false;
                    bufferTimer.cancel();
                }
            }
        });
        streams = liveModel.getFileLink().split(",");
        // The first stream plays at start.
        playAt(0);
        speedOptions = Arrays.asList(getResources().getStringArray(R.array.am_speeds));
        MaterialSpinner speed = findViewById(R.id.live_speed);
        speed.setItems(speedOptions);
        // Preselects the normal speed; indexOf gives -1 if "1x" is not among the labels.
        speed.setSelectedIndex(speedOptions.indexOf("1x"));
        speed.setOnItemSelectedListener(new SpinnerItemListener(this, 0));
        List<String> qualityLabels = Arrays.asList(getResources().getStringArray(R.array.am_qualities));
        for (String label : qualityLabels) {
            // A label ending in "p" becomes its height, so "720p" gives 720; any other label gets
            // defaultQuality. A label such as "hdp" throws NumberFormatException.
            qualities.add(label.endsWith("p") ? Integer.parseInt(label.substring(0, label.length() - 1)) : defaultQuality);
        }
        MaterialSpinner quality = findViewById(R.id.live_quality);
        quality.setItems(qualityLabels);
        quality.setOnItemSelectedListener(new SpinnerItemListener(this, 1));
        MaterialSpinner startQuality = findViewById(R.id.live_start_quality);
        startQuality.setItems(qualityLabels);
        startQuality.setOnItemSelectedListener(new MultiCallback(this, 4));
        LinearLayout streamRow = findViewById(R.id.live_streams);
        // With a single stream no buttons are added; otherwise stream i is labelled i + 1.
        for (int i = 0; streams.length > 1 && i < streams.length; i++) {
            TextView stream = new TextView(this);
            stream.setText(getString(R.string.am_stream, i + 1));
            stream.setPadding(16, 16, 16, 16);
            stream.setOnClickListener(new ClickHandler2(this, i, 0));
            streamRow.addView(stream);
        }
        findViewById(R.id.live_fullscreen).setOnClickListener(new ExoLiveClickListener(this, 0));
        findViewById(R.id.live_go_live).setOnClickListener(new ExoLiveClickListener(this, 2));
        binding.playerLayout.commentButton.setOnClickListener(new ExoLiveClickListener(this, 3));
        binding.chatLayout.toggleIcon.setOnClickListener(new ExoLiveClickListener(this, 4));
        findViewById(R.id.live_send).setOnClickListener(new ExoLiveClickListener(this, 5));
        findViewById(R.id.live_course).setOnClickListener(new ExoLiveClickListener(this, 6));
        findViewById(R.id.live_join).setOnClickListener(new ExoLiveClickListener(this, 7));
        listenToChat();
        // Runs the first delayed task one second after setup, on the main thread's handler.
        new Handler().postDelayed(new ExoLiveRunnable(this, 1), 1000);
    }

    private void listenToChat() {
        // The chat lives under live_chat/<course id>; the reference is kept for sendComment.
        chatNode = FirebaseDatabase.getInstance().getReference("live_chat").child(String.valueOf(liveModel.getCourseID()));
        RecyclerView chatList = (RecyclerView) binding.chatLayout.chatList;
        chatList.setLayoutManager(new LinearLayoutManager(this));
        LivePlayer2Activity.ChatAdapter adapter = new LivePlayer2Activity.ChatAdapter();
        chatList.setAdapter(adapter);
        chatNode.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Each change delivers the whole node, so the list is rebuilt from scratch rather
                // than appended to.
                adapter.list.clear();
                for (DataSnapshot child : snapshot.getChildren()) {
                    adapter.list.add(child.getValue(LiveChatModel.class));
                }
                adapter.notifyDataSetChanged();
                isCommentBlocked = snapshot.hasChild("blocked");
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        FirebaseDatabase.getInstance().getReference("live_question").child(String.valueOf(liveModel.getCourseID()))
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        // A question without options, or one that arrives before input is ready,
                        // is ignored.
                        LiveQuestion question = snapshot.getValue(LiveQuestion.class);
                        if (question != null && question.options != null && inputReady) {
                            askQuestion(question);
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
    }

    private void askQuestion(LiveQuestion question) {
        currentQuestion = question;
        questionId = String.valueOf(liveModel.getCourseID());
        RecyclerView options = new RecyclerView(this);
        options.setLayoutManager(new LinearLayoutManager(this));
        // The dialog is shown before the adapter is set, so it already exists when a choice
        // dismisses it.
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(question.question).setView(options).show();
        options.setAdapter(new SelectableAdapter(question.options, getString(R.string.am_submit), choice -> {
            dialog.dismiss();
            // The chosen answer is stored for the posted runnable to use.
            selectedAnswer = (String) choice;
            new Handler().post(new ExoLiveRunnable(this, 2));
        }));
    }

    public void playAt(int position) {
        // A position outside the stream array throws ArrayIndexOutOfBoundsException.
        player.setMediaItem(MediaItem.fromUri(streams[position].trim()));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    public void sendComment(String comment) {
        UserSessionManager session = new UserSessionManager(this);
        // ServerValue.TIMESTAMP lets the database fill in its own time when the message is
        // written.
        chatNode.push().setValue(new LiveChatModel(session.getUserId(), session.getUserName(), comment, ServerValue.TIMESTAMP));
    }

    public void toggleFullScreen() {
        // Switches between portrait and sensor landscape based on the currently requested
        // orientation.
        boolean landscape = getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    /** Back at the live edge: no buffering wait is pending. */
    public void resetLiveState() {
        isBuffering = false;
        bufferTimer.cancel();
    }

    public void resumePlayback(ExoPlayer exoPlayer) {
        // For a live stream the default position is the live edge, so this jumps back to live
        // before playing.
        exoPlayer.seekToDefaultPosition();
        exoPlayer.play();
    }

    public Integer getQualityAt(int position) {
        return qualities.get(position);
    }

    /**
     * Same as getQualityAt; both read the height list.
     */
    public Integer qualityAt(int position) {
        return qualities.get(position);
    }

    /** The largest video height to play; the auto entry allows any. */
    public void selectQuality(Integer height) {
        // Only the height is limited and the width is left unbounded, so Integer.MAX_VALUE lifts
        // every limit.
        player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon()
                .setMaxVideoSize(Integer.MAX_VALUE, height).build());
    }

    public void changeQuality(Integer height) {
        selectQuality(height);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player and the timer are both null when onCreate closed the screen early.
        if (player != null) {
            bufferTimer.cancel();
            player.release();
        }
    }
}
