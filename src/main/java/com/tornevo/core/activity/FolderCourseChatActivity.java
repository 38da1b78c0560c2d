/*
 * Lists a folder course's chat rooms and shows the messages of the room the user picks, backed by
 * Firebase Realtime Database under folder_course_chat/<courseId>. A listener on the rooms node
 * keeps the horizontal room strip current. Picking a room moves a single value listener to that
 * room's messages node; each snapshot rebuilds every row and records which stored message it came
 * from, so tapping a row can open its attachment. Sending pushes a new child into the selected
 * room, and that listener then redraws the list.
 */
package com.tornevo.core.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import a4.UserSessionManager;
import app.adapter.FolderChatRoomAdapter;
import app.listeners.ClickDispatcher;
import app.listeners.HostActivity;
import app.listeners.SearchClickListener;
import app.utils.AppUtils;
import com.google.firebase.components.MultiCallback;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.rv.manushi.study.R;
import com.stfalcon.chatkit.messages.MessageHolders;
import com.stfalcon.chatkit.messages.MessagesList;
import com.stfalcon.chatkit.messages.MessagesListAdapter;
import com.tornevo.core.model.AUUIChatModel;
import com.tornevo.core.model.ChatUser;
import com.tornevo.core.model.FolderCourseChatModel;
import com.tornevo.core.model.FolderCourseChatRoomModel;
import com.tornevo.core.utils.CustomIncomingMessageViewHolder;
import com.tornevo.core.utils.CustomOutgoingMessageViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/** A folder course's chat rooms (extra "courseId"); a room shows its messages, the user's own apart, and attachments open. */
public class FolderCourseChatActivity extends HostActivity implements FolderChatRoomAdapter.ChatRoomListener {
    public static int CLASS_INIT;

    public Binding binding;
    /**
     * Maps each displayed row back to the stored message it was built from, keyed by object
     * identity so each row finds its own message whatever AUUIChatModel's equals does.
     */
    private final Map<AUUIChatModel, FolderCourseChatModel> messages = new IdentityHashMap<>();
    public MessagesListAdapter<AUUIChatModel> messageAdapter;
    /**
     * Reference to this course's chat node; the rooms and messages children both hang from it.
     */
    private DatabaseReference chat;
    /**
     * Null until a room is picked; send does nothing while it is null.
     */
    private DatabaseReference room;
    /**
     * Kept so the listener can be removed from the old room when another room is picked.
     */
    private ValueEventListener roomListener;

    /** The send bar at the bottom. */
    public static final class Binding {
        public final ViewBottom viewBottom;

        Binding(View root) {
            this.viewBottom = new ViewBottom(root);
        }
    }

    /** The send bar's root. */
    public static final class ViewBottom {
        public final View root;

        ViewBottom(View root) {
            this.root = root;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder_course_chat);
        binding = new Binding(findViewById(R.id.chat_send));
        // String.valueOf turns a missing extra into the child key "null" instead of throwing.
        chat = FirebaseDatabase.getInstance().getReference("folder_course_chat").child(String.valueOf(getIntent().getStringExtra("courseId")));
        FolderChatRoomAdapter rooms = new FolderChatRoomAdapter(this);
        RecyclerView roomList = findViewById(R.id.chat_rooms);
        // Rooms scroll sideways in a strip above the messages.
        roomList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        roomList.setAdapter(rooms);
        // Each change delivers the whole rooms node, so the list is rebuilt from scratch and the
        // adapter's differ works out what changed.
        chat.child("rooms").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                List<FolderCourseChatRoomModel> list = new ArrayList<>();
                for (DataSnapshot child : snapshot.getChildren()) {
                    list.add(child.getValue(FolderCourseChatRoomModel.class));
                }
                rooms.differ.submitList(list);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // The custom incoming and outgoing holder classes and their layouts are registered before
        // the adapter is built, because the adapter takes the holders when it is constructed.
        MessageHolders holders = new MessageHolders();
        holders.c.a = CustomIncomingMessageViewHolder.class;
        holders.c.b = R.layout.admin_chat_incoming_message_layout;
        holders.d.a = CustomOutgoingMessageViewHolder.class;
        holders.d.b = R.layout.admin_chat_out_going_message_layout;
        // Chatkit compares each message's user id with this sender id, so the current user's
        // messages use the outgoing layout; no image loader is given.
        messageAdapter = new MessagesListAdapter<>(new UserSessionManager(this).getUserId(), holders, null);
        // A tap finds the tapped row's stored message in the map and passes it to ClickDispatcher
        // with code 5.
        messageAdapter.w = (view, message) -> new ClickDispatcher(messages.get(message), this, 5).onClick(view);
        ((MessagesList) findViewById(R.id.chat_messages)).setAdapter(messageAdapter);
        EditText input = findViewById(R.id.chat_input);
        // The keyboard action goes to SearchClickListener code 8, and returning true consumes it.
        input.setOnEditorActionListener((v, action, event) -> {
            new SearchClickListener(this, 8).onClick(v);
            return true;
        });
        binding.viewBottom.root.setOnClickListener(v -> send(input));
        // registerForActivityResult is called in onCreate, before the activity is started, which
        // the API requires; the result goes to MultiCallback code 2.
        if (!AppUtils.hasStoragePermission(this)) {
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new MultiCallback(this, 2))
                    .launch(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onRoomSelected(FolderCourseChatRoomModel chatRoom) {
        ((TextView) findViewById(R.id.chat_title)).setText(chatRoom.getRoom_name());
        // Detaching the previous room's listener first keeps an old room's updates from
        // overwriting the newly picked room's messages.
        if (room != null) {
            room.removeEventListener(roomListener);
        }
        // A room's messages are stored under its room name, so two rooms with the same name share
        // one message list.
        room = chat.child("messages").child(chatRoom.getRoom_name());
        roomListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Every snapshot holds the whole room, so the map is emptied and refilled to match
                // the new rows.
                messages.clear();
                List<AUUIChatModel> shown = new ArrayList<>();
                for (DataSnapshot child : snapshot.getChildren()) {
                    FolderCourseChatModel message = child.getValue(FolderCourseChatModel.class);
                    // A typed message is shown with its type in front, e.g. type "pdf" and comment
                    // "Notes" show as "pdf: Notes"; with an empty type only the comment is shown.
                    AUUIChatModel row = new AUUIChatModel(message.getUserId(), "", AppUtils.isEmpty(message.getType())
                            ? message.getUserComment() : message.getType() + ": " + message.getUserComment(), "0", null,
                            new ChatUser(message.getUserId(), "", ""), "", "", "0", null, message.getType(), message.getUrl());
                    messages.put(row, message);
                    shown.add(row);
                }
                // Runs after the map is refilled, so every row handed to the adapter already has
                // its stored message for the tap lookup.
                messageAdapter.d.clear();
                messageAdapter.z(shown, true);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        };
        room.addValueEventListener(roomListener);
    }

    /**
     * Trims the text; a blank message, or one sent before any room is picked, is dropped and the
     * input is left as it is.
     */
    private void send(EditText input) {
        String text = input.getText().toString().trim();
        if (room == null || text.isEmpty()) {
            return;
        }
        Map<String, Object> message = new HashMap<>();
        message.put("user_id", new UserSessionManager(this).getUserId());
        message.put("user_comment", text);
        // Posting time in epoch milliseconds from the device clock.
        message.put("posted_at", System.currentTimeMillis());
        // push() creates a new unique child key. The message carries no type or url, so it shows
        // as plain text. The room listener redraws it once the write lands.
        room.push().setValue(message);
        // Cleared right after the write is queued, without waiting for it to finish.
        input.setText("");
    }
}
