/*
 * Turns each chat record from the server into a display message and hands the whole list to the
 * chat fragment's message adapter. It reads the fragment's author and messagesAdapter, so both
 * must be set before the callback runs.
 */
package app.course.ui;

import com.tornevo.core.model.AUUIChatModel;
import com.tornevo.core.model.AdminUserChatModel;
import com.tornevo.core.model.ChatUser;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Puts the chat's earlier messages into the fragment's list when they arrive. */
public final class PreviousChatsCallback implements Function1<List<AdminUserChatModel>, Unit> {
    public final AdminUserChatFragment fragment;

    public PreviousChatsCallback(AdminUserChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(List<AdminUserChatModel> chats) {
        // A null list leaves the messages already shown as they are.
        if (chats == null) {
            return Unit.INSTANCE;
        }
        List<AUUIChatModel> messages = new ArrayList<>();
        for (AdminUserChatModel m : chats) {
            Object postedAt = m.getPostedAt();
            // postedAt may hold any type. Only a number is used as the time; a string, null or
            // anything else falls back to the current moment.
            long time = postedAt instanceof Number ? ((Number) postedAt).longValue() : System.currentTimeMillis();
            // A record whose user id equals the author's id reuses the author object. Any other
            // record, including one with a null id, gets a new ChatUser with an empty third field.
            ChatUser user = m.getUserId() != null && m.getUserId().equals(fragment.author.getId()) ? fragment.author : new ChatUser(m.getUserId(), m.getUserName(), "");
            messages.add(new AUUIChatModel(m.getUserId(), m.getUserName(), m.getUserComment(), m.getUserFlag(), time, user,
                    m.getUserEmail(), m.getUserPhone(), m.getReadStatus(), m.getImage(), m.getType(), m.getUrl()));
        }
        // The reload holds the whole chat: it replaces the rows shown, the echoed ones too.
        fragment.messagesAdapter.d.clear();
        fragment.messagesAdapter.z(messages, true);
        return Unit.INSTANCE;
    }
}
