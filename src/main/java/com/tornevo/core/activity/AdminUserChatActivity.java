/*
 * Runs the user's chat with the admin over the Firebase node "admin_user_chat/<userId>", unless
 * the cached configuration selects the "fragment" mode, which hosts AdminUserChatFragment instead.
 * Each snapshot of the chat node is pushed into the chats LiveData, where a dispatching observer
 * handles it first and BroadcastListener then lays the admin's broadcasts back over the rows. Text
 * goes straight to the database through send. Images and voice recordings are first uploaded with
 * ImageHelperViewModel, and the resulting url comes back through onVoiceRecorded, which decides
 * the message type. In fragment mode none of the chat fields are set up, so the other methods rely
 * on the full layout path having run.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import a4.UserSessionManager;
import app.billing.RecorderHelper;
import app.course.ui.AdminUserChatFragment;
import app.callbacks.VoiceRecordedListener;
import app.listeners.ActivityLiveDataObserver;
import app.listeners.AdminChatVoiceListener;
import app.listeners.DispatchingObserver;
import app.listeners.HostActivity;
import app.listeners.MultiActionListener;
import app.repository.ChatRepository;
import app.utils.DateFormatter;
import com.devlomi.record_view.OnRecordListener;
import com.devlomi.record_view.RecordView;
import com.google.firebase.components.MultiCallback;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.rv.manushi.study.R;
import com.stfalcon.chatkit.messages.MessageHolders;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;
import com.stfalcon.chatkit.messages.MessagesListAdapter;
import com.tornevo.core.model.AUUIChatModel;
import com.tornevo.core.model.AdminUserChatModel;
import com.tornevo.core.model.ChatUser;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.utils.AdminChatIncomingMessageViewHolder;
import com.tornevo.core.utils.AdminChatOutgoingMessageViewHolder;
import com.tornevo.core.viewmodel.AdminUserChatViewModel;
import com.tornevo.core.viewmodel.ImageHelperViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jagar.chatvoiceplayerlibrary.VoicePlayerView;

/**
 * The user's chat with the admin: text, image and voice messages, read marks and the admin's broadcasts; with the
 * settings' "admin_chat" "fragment", the chat of AdminUserChatFragment, kept on the app's server.
 */
public class AdminUserChatActivity extends HostActivity implements VoiceRecordedListener {
    public static int CLASS_INIT;
    public static int DEFAULT_STATE;

    /**
     * userSession, chatViewModel, chatAdapter and chat stay null in fragment mode, because
     * onCreate returns before creating them.
     */
    public UserSessionManager userSession;
    public AdminUserChatViewModel chatViewModel;
    public MessagesListAdapter<AUUIChatModel> chatAdapter;
    public BroadcastListener broadcastListener = new BroadcastListener();
    public VoicePlayerView voicePlayerView;
    /**
     * lastReadTimestamp and listenCount are public so that outside listeners can read and update
     * them.
     */
    public long lastReadTimestamp;
    public int listenCount;
    private DatabaseReference chat;
    private final MutableLiveData<DataSnapshot> chats = new MutableLiveData<>();
    private ImageHelperViewModel imageHelperViewModel;
    private RecorderHelper recorderHelper;
    private File recordFile;

    /** Adds the admin's broadcasts posted after a time to the chat, and again after each rebuild of the chat's rows. */
    public final class BroadcastListener {
        /**
         * Keeps the exact broadcast objects that were last added, so they can be removed again by
         * identity before a new set is shown.
         */
        private List<AUUIChatModel> shown = new ArrayList<>();

        public void show(List<AUUIChatModel> broadcasts) {
            // Removing the previous set first stops broadcasts from piling up when show runs again
            // with the same or a newer list.
            chatAdapter.d.removeAll(shown);
            shown = broadcasts;
            chatAdapter.z(broadcasts, true);
        }

        public void listenToBroadcastByTimeStamp(long since) {
            // The listener stays attached to "broadcast", so every change to that node filters the
            // whole list again and replaces what was shown.
            FirebaseDatabase.getInstance().getReference("broadcast").addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    List<AUUIChatModel> newer = new ArrayList<>();
                    for (DataSnapshot child : snapshot.getChildren()) {
                        AdminUserChatModel message = child.getValue(AdminUserChatModel.class);
                        // Only numeric timestamps strictly after since are kept: with since =
                        // 1000, a broadcast at 1000 is dropped and one at 1001 is kept; null
                        // messages and non-numeric postedAt values are skipped.
                        if (message != null && message.getPostedAt() instanceof Number && ((Number) message.getPostedAt()).longValue() > since) {
                            // Broadcasts are shaped like chat rows, with the sender's id and name
                            // reused as the ChatUser and an empty avatar.
                            newer.add(new AUUIChatModel(message.getUserId(), message.getUserName(), message.getUserComment(), message.getUserFlag(),
                                    ((Number) message.getPostedAt()).longValue(), new ChatUser(message.getUserId(), message.getUserName(), ""),
                                    message.getUserEmail(), message.getUserPhone(), message.getReadStatus(), message.getImage(), message.getType(), message.getUrl()));
                        }
                    }
                    show(newer);
                }

                @Override
                public void onCancelled(DatabaseError error) {
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConfigurationModel config = ConfigurationModel.cached(this);
        // A missing cached configuration falls through to the built-in chat; only the exact value
        // "fragment" switches modes.
        if (config != null && "fragment".equals(config.getAdminChat())) {
            FrameLayout frame = new FrameLayout(this);
            frame.setId(R.id.fragment_container);
            setContentView(frame);
            // After a recreation the fragment manager restores the fragment on its own, so adding
            // it again would stack a second copy.
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new AdminUserChatFragment()).commit();
            }
            return;
        }
        setContentView(R.layout.fragment_admin_user_chat_layout);
        userSession = new UserSessionManager(this);
        chatViewModel = new ViewModelProvider(this).get(AdminUserChatViewModel.class);
        imageHelperViewModel = new ViewModelProvider(this).get(ImageHelperViewModel.class);
        recorderHelper = new RecorderHelper(this);
        MessageHolders holders = new MessageHolders();
        AdminChatVoiceListener voiceListener = new AdminChatVoiceListener(this, 0);
        // Incoming and outgoing rows use separate holder classes and layouts but share one voice
        // listener, so voice playback on both sides goes through the same handler.
        holders.c.a = AdminChatIncomingMessageViewHolder.class;
        holders.c.b = R.layout.admin_chat_incoming_message_layout;
        holders.c.c = voiceListener;
        holders.d.a = AdminChatOutgoingMessageViewHolder.class;
        holders.d.b = R.layout.admin_chat_out_going_message_layout;
        holders.d.c = voiceListener;
        // The user's id is given as the sender id, so the adapter can tell which messages are the
        // user's own.
        chatAdapter = new MessagesListAdapter<>(userSession.getUserId(), holders, new MultiActionListener(this, 1));
        ((MessagesList) findViewById(R.id.messagesList)).setAdapter(chatAdapter);
        ChatRepository.getInstance(this).getChatCount(userSession.getUserId()).observe(this, new ActivityLiveDataObserver(this, 0));
        chats.observe(this, new DispatchingObserver(this, 0));
        // This observer is added after the dispatching one, so for each snapshot it runs after
        // that observer and puts the last shown broadcasts back.
        chats.observe(this, snapshot -> broadcastListener.show(broadcastListener.shown));
        chat = FirebaseDatabase.getInstance().getReference("admin_user_chat").child(String.valueOf(userSession.getUserId()));
        chat.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // setValue runs on the main thread, where Firebase delivers onDataChange, so
                // observers get every snapshot in order.
                chats.setValue(snapshot);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        MessageInput input = findViewById(R.id.input);
        input.setInputListener(() -> {
            String text = input.getInputEditText().getText().toString().trim();
            // Returning false for empty or whitespace-only text sends nothing.
            if (text.isEmpty()) {
                return false;
            }
            send(text, "", "", "");
            return true;
        });
        input.setAttachmentsListener(() -> startActivityForResult(Intent.createChooser(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), "Select Image from here..."), 1000));
        RecordView recordView = findViewById(R.id.record_view);
        MultiCallback permission = new MultiCallback(this, 0);
        recordView.setRecordPermissionHandler(permission::b);
        ((com.devlomi.record_view.RecordButton) findViewById(R.id.record_button)).setRecordView(recordView);
        recordView.setOnRecordListener(new OnRecordListener() {
            @Override
            public void onStart() {
                input.setVisibility(View.INVISIBLE);
                // Recordings go to app-private files storage, named by the current time in
                // milliseconds with a ".3gp" extension.
                recordFile = new File(getFilesDir(), System.currentTimeMillis() + ".3gp");
                try {
                    recorderHelper.startRecording(recordFile.getPath());
                } catch (Exception e) {
                    // Clearing the file on failure makes stop neither upload nor delete anything
                    // for this attempt.
                    recordFile = null;
                }
            }

            @Override
            public void onCancel() {
                stop(true);
            }

            @Override
            public void onFinish() {
                stop(false);
            }

            @Override
            public void onLessThanSecond() {
                stop(true);
            }

            private void stop(boolean discard) {
                recorderHelper.stopRecording();
                input.setVisibility(View.VISIBLE);
                // A finished recording is uploaded, while a cancelled one or one shorter than a
                // second is deleted, so only finished recordings leave the device.
                if (recordFile != null && !discard) {
                    imageHelperViewModel.uploadByApi(AdminUserChatActivity.this, ".3gp", null, recordFile);
                } else if (recordFile != null) {
                    recordFile.delete();
                }
            }
        });
    }

    /** A picked image is uploaded, then sent as the fragment sends it. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The picked image is uploaded as ".png" whatever its real format; its url later
            // arrives through onVoiceRecorded.
            imageHelperViewModel.uploadByApi(this, ".png", data.getData(), null);
        }
    }

    /** An uploaded voice recording is sent as an audio message, an uploaded image as an image. */
    @Override
    public void onVoiceRecorded(String url) {
        // Any url containing ".3gp" counts as a voice message and goes in the url field with type
        // "audio"; any other url goes in the image field with an empty type.
        boolean audio = url.contains(".3gp");
        send("", audio ? "" : url, audio ? "audio" : "", audio ? url : "");
    }

    private void send(String text, String image, String type, String url) {
        // push() creates a new child with a generated key under this user's chat node, so every
        // message is appended and none is overwritten.
        chat.push().setValue(new AdminUserChatModel(userSession.getUserId(), userSession.getUserName(), text, "0",
                DateFormatter.formatTime(System.currentTimeMillis()), System.currentTimeMillis(), "", userSession.getUserPhone(),
                "0", image, type, url));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is paused only if a player exists and is playing, which also covers fragment
        // mode, where voicePlayerView stays null.
        if (voicePlayerView != null && voicePlayerView.getMediaPlayer() != null && voicePlayerView.getMediaPlayer().isPlaying()) {
            voicePlayerView.getMediaPlayer().pause();
        }
    }
}
