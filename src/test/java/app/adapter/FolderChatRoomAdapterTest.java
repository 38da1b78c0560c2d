/*
 * Robolectric test that writes two chat rooms to the database under one course's rooms path, then
 * starts the folder-course chat activity for that course id. It lays out the room list and checks
 * each holder's name, time and icon, and whether a holder updates when it is rebound between an
 * empty room and a named one. A tap on a room must set the chat title to that room's name.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.utils.AppUtils;
import com.google.firebase.database.FirebaseDatabase;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.FolderCourseChatActivity;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A folder course's chat rooms (FolderChatRoomAdapter in FolderCourseChatActivity), as the database holds them. */
@RunWith(RobolectricTestRunner.class)
public class FolderChatRoomAdapterTest {
    /**
     * Builds a room entry under the keys the adapter reads; any of the three values may be null or
     * empty.
     */
    private static Map<String, Object> room(String name, String image, Object createdAt) {
        Map<String, Object> room = new LinkedHashMap<>();
        room.put("room_name", name);
        room.put("room_image", image);
        room.put("created_at", createdAt);
        return room;
    }

    @Test
    public void roomsShowNameIconAndTimeAndATapOpensTheRoom() {
        Map<String, Object> rooms = new LinkedHashMap<>();
        // Room "a" has a name, no image and a creation time in epoch milliseconds.
        rooms.put("a", room("Doubts", null, 1765800000000L));
        // Room "b" has an empty name and image and no time, which should hide its name and time
        // views.
        rooms.put("b", room("", "", null));
        // The path's course segment "chatroomtest" must match the courseId extra below, or the
        // activity reads a different node.
        FirebaseDatabase.getInstance().getReference("folder_course_chat/chatroomtest/rooms").setValue(rooms);
        FolderCourseChatActivity activity = Robolectric.buildActivity(FolderCourseChatActivity.class,
                new Intent().putExtra("courseId", "chatroomtest")).setup().get();
        // Runs queued main-thread tasks so posted updates reach the adapter before its count is
        // read.
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.chat_rooms);
        FolderChatRoomAdapter adapter = (FolderChatRoomAdapter) list.getAdapter();
        assertEquals(2, adapter.getItemCount());
        list.measure(0, 0);
        // Gives the list a real size so its first row gets a holder to inspect.
        list.layout(0, 0, 1600, 400);
        FolderChatRoomAdapter.ChatRoomViewHolder doubts = (FolderChatRoomAdapter.ChatRoomViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("Doubts", ((TextView) doubts.binding.roomName).getText().toString());
        // The expected time uses the same AppUtils.formatTimestamp call, so the check does not
        // depend on the device's locale or time zone.
        assertEquals(AppUtils.formatTimestamp(1765800000000L), ((TextView) doubts.binding.roomTime).getText().toString());
        // A null room_image shows the default icon and hides the image view.
        assertEquals(View.VISIBLE, ((View) doubts.binding.defaultIcon).getVisibility());
        assertEquals(View.GONE, ((View) doubts.binding.roomImage).getVisibility());
        // A detached holder lets one holder be bound to the empty room and then to the named one.
        FolderChatRoomAdapter.ChatRoomViewHolder unnamed = (FolderChatRoomAdapter.ChatRoomViewHolder) adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(unnamed, 1);
        assertEquals(View.GONE, ((View) unnamed.binding.roomName).getVisibility());
        assertEquals(View.GONE, ((View) unnamed.binding.roomTime).getVisibility());
        // Recycled for a named room with a time, the holder shows both again.
        adapter.bindViewHolder(unnamed, 0);
        assertEquals(View.VISIBLE, ((View) unnamed.binding.roomName).getVisibility());
        assertEquals(View.VISIBLE, ((View) unnamed.binding.roomTime).getVisibility());

        // Clicking the row's root view opens the room, and the activity's title shows its name.
        doubts.binding.getRoot().performClick();
        assertEquals("Doubts", ((TextView) activity.findViewById(R.id.chat_title)).getText().toString());
    }
}
