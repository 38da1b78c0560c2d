package com.tornevo.core.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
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
import com.google.firebase.components.a_2;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.rv.manushi.study.R;
import com.tornevo.core.model.FolderCourseChatModel;
import com.tornevo.core.model.FolderCourseChatRoomModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A folder course's chat rooms (extra "courseId"); a room shows its messages, and attachments open. */
public class FolderCourseChatActivity extends HostActivity implements FolderChatRoomAdapter.ChatRoomListener {
    public static int CLASS_INIT;

    public Binding binding;
    private final List<FolderCourseChatModel> messages = new ArrayList<>();
    private ArrayAdapter<String> messageAdapter;
    private DatabaseReference chat;
    private DatabaseReference room;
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
        chat = FirebaseDatabase.getInstance().getReference("folder_course_chat").child(String.valueOf(getIntent().getStringExtra("courseId")));
        FolderChatRoomAdapter rooms = new FolderChatRoomAdapter(this);
        RecyclerView roomList = findViewById(R.id.chat_rooms);
        roomList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        roomList.setAdapter(rooms);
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
        messageAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView messageList = findViewById(R.id.chat_messages);
        messageList.setAdapter(messageAdapter);
        messageList.setOnItemClickListener((parent, view, position, id) ->
                new ClickDispatcher(messages.get(position), this, 5).onClick(view));
        EditText input = findViewById(R.id.chat_input);
        input.setOnEditorActionListener((v, action, event) -> {
            new SearchClickListener(this, 8).onClick(v);
            return true;
        });
        binding.viewBottom.root.setOnClickListener(v -> send(input));
        if (!AppUtils.hasStoragePermission(this)) {
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new a_2(this, 2))
                    .launch(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onRoomSelected(FolderCourseChatRoomModel chatRoom) {
        ((TextView) findViewById(R.id.chat_title)).setText(chatRoom.getRoom_name());
        if (room != null) {
            room.removeEventListener(roomListener);
        }
        room = chat.child("messages").child(chatRoom.getRoom_name());
        roomListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                messages.clear();
                messageAdapter.clear();
                for (DataSnapshot child : snapshot.getChildren()) {
                    FolderCourseChatModel message = child.getValue(FolderCourseChatModel.class);
                    messages.add(message);
                    messageAdapter.add(AppUtils.isEmpty(message.getType()) ? message.getUserComment()
                            : message.getType() + ": " + message.getUserComment());
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        };
        room.addValueEventListener(roomListener);
    }

    private void send(EditText input) {
        String text = input.getText().toString().trim();
        if (room == null || text.isEmpty()) {
            return;
        }
        Map<String, Object> message = new HashMap<>();
        message.put("user_id", new UserSessionManager(this).getUserId());
        message.put("user_comment", text);
        message.put("posted_at", System.currentTimeMillis());
        room.push().setValue(message);
        input.setText("");
    }
}
