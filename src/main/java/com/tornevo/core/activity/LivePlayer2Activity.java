/*
 * Plays a live class in the YouTube player and shows its chat from the Firebase node
 * live_chat/<videoId>. onCreate reads the extras, adds the hidden-chat bar and the chat panel to
 * the root layout, and wires each control to a LivePlayerClickListener type. It splits videoId
 * into stream ids and calls reload for the first one. reload and playAt share the current index
 * and the isLoaded flag, so a video loads only once until playAt picks another stream. The
 * database listener replaces the chat list each time the node changes.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import a4.UserSessionManager;
import app.binding.LiveChatBinding;
import app.binding.TestSubmitBinding;
import app.listeners.ClickHandler2;
import app.listeners.HostActivity;
import app.listeners.LivePlayerClickListener;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.rv.manushi.study.R;
import com.tornevo.core.model.LiveChatModel;
import com.tornevo.core.viewmodel.LiveUpcomingViewModel;

import java.util.ArrayList;
import java.util.List;

/** A live class on YouTube (extras videoId, one or more ids split by commas; title, chat_status) with its live chat, kept under videoId. */
public class LivePlayer2Activity extends HostActivity {
    /**
     * Holds the inflated chat panel, the hidden-chat bar and the player buttons, so the click
     * listeners built with this activity can reach them.
     */
    public Binding binding;
    public YouTubePlayer youTubePlayer;
    public LiveUpcomingViewModel liveViewModel;
    public UserSessionManager loginManager;
    public ChatAdapter chatAdapter = new ChatAdapter();
    public List<LiveChatModel> chatList = new ArrayList<>();
    public String chatId;
    public String chatType;
    /**
     * Read from the am_comment_interval integer resource in onCreate.
     */
    public int commentInterval;
    public boolean canComment = true;
    /**
     * True only when chat_status is exactly "0"; a missing extra leaves comments enabled.
     */
    public boolean commentsDisabled;
    /**
     * Set by reload once a video is loaded; playAt clears it so the next reload loads again.
     */
    public boolean isLoaded;
    /**
     * The comma-split videoId, e.g. "a,b" gives two streams; with no videoId it is a one-slot
     * array holding null, which makes reload do nothing.
     */
    private String[] videoIds;
    /**
     * Index into videoIds of the stream being played; starts at 0.
     */
    private int current;

    /** The player controls and the chat parts. */
    public static final class Binding {
        public final Object liveChat;
        public final Object chatHiddenBar;
        public final View pauseButton;
        public final View playButton;

        Binding(Object liveChat, Object chatHiddenBar, View pauseButton, View playButton) {
            this.liveChat = liveChat;
            this.chatHiddenBar = chatHiddenBar;
            this.pauseButton = pauseButton;
            this.playButton = playButton;
        }
    }

    /** The chat messages. */
    public static final class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<LiveChatModel> list = new ArrayList<>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row is a bare TextView created in code, with no layout file.
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Rows read as "name: comment", for example "user: hello".
            LiveChatModel chat = list.get(position);
            ((TextView) holder.itemView).setText(chat.getUserName() + ": " + chat.getUserComment());
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_player2);
        setTitle(getIntent().getStringExtra("title"));
        loginManager = new UserSessionManager(this);
        liveViewModel = new ViewModelProvider(this).get(LiveUpcomingViewModel.class);
        chatId = getIntent().getStringExtra("videoId");
        chatType = getIntent().getStringExtra("chat_status");
        // Comparing the literal first avoids a null check when chat_status is absent.
        commentsDisabled = "0".equals(chatType);
        commentInterval = getResources().getInteger(R.integer.am_comment_interval);
        LiveChatBinding liveChat = LiveChatBinding.inflate(getLayoutInflater());
        TestSubmitBinding chatHiddenBar = TestSubmitBinding.inflate(getLayoutInflater());
        LinearLayout root = findViewById(R.id.live_root);
        // The hidden-chat bar is added before the chat panel, so it sits above it; the panel
        // starts hidden (GONE).
        root.addView(chatHiddenBar.getRoot());
        root.addView(liveChat.getRoot());
        liveChat.chatLayout.setVisibility(View.GONE);
        binding = new Binding(liveChat, chatHiddenBar, findViewById(R.id.live_pause), findViewById(R.id.live_play));
        youTubePlayer = findViewById(R.id.live_player);
        liveChat.chatRecycler.setLayoutManager(new LinearLayoutManager(this));
        liveChat.chatRecycler.setAdapter(chatAdapter);
        liveChat.sendButton.setOnClickListener(new LivePlayerClickListener(this, 0));
        findViewById(R.id.live_rewind).setOnClickListener(new LivePlayerClickListener(this, 1));
        binding.pauseButton.setOnClickListener(new LivePlayerClickListener(this, 2));
        // Play resumes the player and swaps itself for the pause button; reload sets the opposite
        // state when a video loads.
        binding.playButton.setOnClickListener(v -> {
            youTubePlayer.play();
            v.setVisibility(View.GONE);
            binding.pauseButton.setVisibility(View.VISIBLE);
        });
        findViewById(R.id.live_reload).setOnClickListener(new LivePlayerClickListener(this, 3));
        liveChat.toggleChatText.setOnClickListener(new LivePlayerClickListener(this, 4));
        chatHiddenBar.getRoot().setOnClickListener(new LivePlayerClickListener(this, 5));
        // The raw videoId string also keys the chat, so several streams share one chat node.
        videoIds = chatId != null ? chatId.split(",") : new String[1];
        LinearLayout streams = findViewById(R.id.live_streams);
        // Stream buttons appear only when there are at least two ids; each tap goes through
        // ClickHandler2 with its index (type 1).
        for (int i = 0; videoIds.length > 1 && i < videoIds.length; i++) {
            TextView stream = new TextView(this);
            stream.setText(getString(R.string.am_stream, i + 1));
            stream.setPadding(16, 16, 16, 16);
            stream.setOnClickListener(new ClickHandler2(this, i, 1));
            streams.addView(stream);
        }
        if (chatId != null) {
            // A persistent value listener: every change under this video's node fires onDataChange
            // with the full snapshot.
            FirebaseDatabase.getInstance().getReference("live_chat").child(chatId).addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    // The list is cleared and refilled in place, so after the first update the
                    // adapter and the activity share one list object.
                    chatList.clear();
                    for (DataSnapshot child : snapshot.getChildren()) {
                        chatList.add(child.getValue(LiveChatModel.class));
                    }
                    chatAdapter.list = chatList;
                    chatAdapter.notifyDataSetChanged();
                }

                @Override
                public void onCancelled(DatabaseError error) {
                }
            });
        }
        // Loads stream 0 at once, unless videoId was missing.
        reload();
    }

    /**
     * Switches to the stream at position; clearing isLoaded first is what lets reload load it even
     * if a video is already loaded.
     */
    public void playAt(int position) {
        current = position;
        isLoaded = false;
        reload();
    }

    public void reload() {
        // Skips the load when the current video is already loaded or when no id exists at this
        // index.
        if (!isLoaded && videoIds[current] != null) {
            ((YouTubePlayerView) youTubePlayer).loadVideo(videoIds[current]);
            isLoaded = true;
            binding.pauseButton.setVisibility(View.VISIBLE);
            binding.playButton.setVisibility(View.GONE);
        }
    }
}
