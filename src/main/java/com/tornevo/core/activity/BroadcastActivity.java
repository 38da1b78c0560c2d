/*
 * Shows the admin's broadcast messages as a read-only chat list. A persistent Firebase listener on
 * "broadcast" converts every child into a chat row and rebuilds the adapter's whole list on each
 * change. Rows use the incoming-message holder with images loaded through a MultiCallback.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import a4.UserSessionManager;
import app.listeners.ChatListeners;
import app.listeners.HostActivity;
import com.google.firebase.components.MultiCallback;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.rv.manushi.study.R;
import com.stfalcon.chatkit.messages.MessageHolders;
import com.stfalcon.chatkit.messages.MessagesList;
import com.stfalcon.chatkit.messages.MessagesListAdapter;
import com.tornevo.core.model.AUUIChatModel;
import com.tornevo.core.model.AdminUserChatModel;
import com.tornevo.core.model.ChatUser;
import com.tornevo.core.utils.BroadcastCustomIncomingMessageViewHolder;

import java.util.ArrayList;
import java.util.List;

/** The admin's broadcast messages, newest at the bottom; images load through the broadcast loader. */
public class BroadcastActivity extends HostActivity {
    public static int CLASS_INIT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MessagesList list = new MessagesList(this, null);
        setContentView(list);
        setTitle(R.string.navigation_broadcast);
        MessageHolders holders = new MessageHolders();
        holders.c.a = BroadcastCustomIncomingMessageViewHolder.class;
        holders.c.b = R.layout.admin_chat_incoming_message_layout;
        MultiCallback imageLoader = new MultiCallback(this, 3);
        // The user's id is passed as the sender id, so the adapter can tell the user's own
        // messages apart from the admin's.
        MessagesListAdapter<AUUIChatModel> adapter = new MessagesListAdapter<>(new UserSessionManager(this).getUserId(), holders, imageLoader::d);
        adapter.w = ChatListeners.ADAPTER_LISTENER;
        list.setAdapter(adapter);
        FirebaseDatabase.getInstance().getReference("broadcast").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                List<AUUIChatModel> messages = new ArrayList<>();
                for (DataSnapshot child : snapshot.getChildren()) {
                    AdminUserChatModel message = child.getValue(AdminUserChatModel.class);
                    // A postedAt that is not a number, such as a value still held as a map,
                    // becomes 0, which places the message as the oldest.
                    long postedAt = message.getPostedAt() instanceof Number ? ((Number) message.getPostedAt()).longValue() : 0L;
                    messages.add(new AUUIChatModel(message.getUserId(), message.getUserName(), message.getUserComment(), message.getUserFlag(), postedAt,
                            new ChatUser(message.getUserId(), message.getUserName(), ""), message.getUserEmail(), message.getUserPhone(),
                            message.getReadStatus(), message.getImage(), message.getType(), message.getUrl()));
                }
                // The list is cleared and filled again in full on every change, so edits and
                // deletions on the server show up without tracking single children.
                adapter.d.clear();
                adapter.z(messages, true);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
    }
}
