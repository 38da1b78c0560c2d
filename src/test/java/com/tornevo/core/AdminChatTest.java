/*
 * Tests the chat screens reached from MainActivity's bottom bar. Before each test the server is
 * set up with four tabs and a user is signed in. openTab waits for the bar to show all four tabs,
 * selects one and builds the screen it started. openChat then idles the looper and returns the
 * AdminUserChatFragment inside that screen. Tests type or attach content through chatkit's
 * MessageInput, then poll TestServer.await until the adapter or the view model's previous-chats
 * list shows what the server stored. has searches that list by exact text and an optional image
 * suffix.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import app.course.ui.AdminUserChatFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rv.manushi.study.R;
import com.stfalcon.chatkit.messages.MessageInput;
import com.tornevo.core.activity.AdminUserChatActivity;
import com.tornevo.core.activity.BroadcastActivity;
import com.tornevo.core.activity.FolderCourseChatActivity;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FullImageViewActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.utils.AdminChatOutgoingMessageViewHolder;
import com.tornevo.core.utils.CustomIncomingMessageViewHolder;
import com.tornevo.core.utils.CustomOutgoingMessageViewHolder;
import app.adapter.CourseAdapter2;
import app.course.ui.FolderAllCoursesFragment;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.AdminUserChatModel;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import server.AppServer;

/**
 * The chat tab (main_tabs "chat") opens AdminUserChatActivity, which shows AdminUserChatFragment ("admin_chat" "fragment");
 * the broadcast tab; a bought folder course's chat rooms.
 */
@RunWith(RobolectricTestRunner.class)
public class AdminChatTest {
    /**
     * One test replaces this with a restarted server, so tearDown stops whichever instance is
     * current.
     */
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        // withTabs fixes the bar to these four tabs in this order, which is why openTab waits for
        // a menu size of 4.
        server = TestServer.withTabs(TestServer.start(), "home", "chat", "broadcast", "folder_filter");
        // Signing in before every test means MainActivity opens with a session, and sent messages
        // carry the user's e-mail.
        TestServer.signIn("asha@example.com", "asha123");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Matches the text exactly. A null image skips the image check, and String.valueOf turns a
     * missing image into "null" so endsWith cannot throw. For example, has(chats, "", ".png")
     * finds a picture message with an empty comment.
     */
    private static boolean has(List<AdminUserChatModel> chats, String text, String image) {
        for (AdminUserChatModel chat : chats) {
            if (text.equals(chat.getUserComment()) && (image == null || String.valueOf(chat.getImage()).endsWith(image))) {
                return true;
            }
        }
        return false;
    }

    /** The screen that a tab of the bar opens. */
    private static <T extends Activity> T openTab(int tab, Class<T> screen) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The bar is filled from config asynchronously, so selecting a tab before all four items
        // exist would find no such item.
        assertTrue(TestServer.await(() -> main.bottomNav.getMenu().size() == 4));
        // Selecting the chat or broadcast tab starts a separate activity, which is built on the
        // next line from the started intent.
        main.bottomNav.setSelectedItemId(tab);
        return Robolectric.buildActivity(screen, Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private AdminUserChatFragment openChat() throws Exception {
        AdminUserChatActivity host = openTab(R.id.navigation_chat, AdminUserChatActivity.class);
        // Lets the host's fragment transaction commit, so the fragment is present in
        // fragment_container.
        ShadowLooper.idleMainLooper();
        return (AdminUserChatFragment) host.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void sentTextIsEchoedAndReachesTheServerButBlankTextIsNot() throws Exception {
        AdminUserChatFragment chat = openChat();
        MessageInput input = (MessageInput) chat.binding.messageInput;
        EditText field = input.getInputEditText();
        // data.json's welcome message arrives first.
        assertTrue(TestServer.await(() -> chat.messagesAdapter.getItemCount() > 0));
        int shown = chat.messagesAdapter.getItemCount();

        field.setText("   ");
        // The last child of MessageInput is its send button.
        input.getChildAt(input.getChildCount() - 1).performClick();
        // Whitespace-only text is neither sent nor cleared, and the message count stays the same.
        assertEquals("   ", field.getText().toString());
        assertEquals(shown, chat.messagesAdapter.getItemCount());

        field.setText("  Hello admin  ");
        input.getChildAt(input.getChildCount() - 1).performClick();
        // A real send clears the field and echoes one message at once. The server receives the
        // trimmed text, as the search for "Hello admin" shows.
        assertEquals("", field.getText().toString());
        assertEquals(shown + 1, chat.messagesAdapter.getItemCount());
        assertTrue(TestServer.await(() -> chat.adminUserChatViewModel.getPreviousChats().getValue() != null
                && has(chat.adminUserChatViewModel.getPreviousChats().getValue(), "Hello admin", null)));
        // Each reload after a send lists every message once (PreviousChatsCallback).
        assertEquals(shown + 1, chat.messagesAdapter.getItemCount());
        field.setText("And again");
        input.getChildAt(input.getChildCount() - 1).performClick();
        assertTrue(TestServer.await(() -> has(chat.adminUserChatViewModel.getPreviousChats().getValue(), "And again", null)));
        // Two sends leave exactly two more messages, so the reloads did not add duplicates.
        assertEquals(shown + 2, chat.messagesAdapter.getItemCount());
    }

    /** Holding the mic records a voice note; released after a second it is uploaded and sent as audio, with the user's e-mail. */
    @Test
    public void aHeldMicSendsAVoiceNote() throws Exception {
        AdminUserChatFragment chat = openChat();
        // Granting RECORD_AUDIO lets the press on the mic start recording instead of asking for
        // permission.
        Shadows.shadowOf(chat.requireActivity().getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        View mic = (View) chat.binding.recordButton;
        mic.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The device's recorder writes nothing here; the note's file gets a few bytes.
        java.nio.file.Files.write(chat.recordFile.toPath(), new byte[] {1, 2, 3});
        // Advances the main looper by two seconds, so the hold lasts longer than the one second a
        // note needs before it is sent.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        mic.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        assertTrue(TestServer.await(() -> {
            List<AdminUserChatModel> chats = chat.adminUserChatViewModel.getPreviousChats().getValue();
            // The list is null until the first load, so an empty list is used to keep the poll
            // from throwing.
            for (AdminUserChatModel sent : chats == null ? List.<AdminUserChatModel>of() : chats) {
                if ("audio".equals(sent.getType()) && String.valueOf(sent.getUrl()).endsWith(".3gp") && "asha@example.com".equals(sent.getUserEmail())) {
                    return true;
                }
            }
            return false;
        }));
    }

    /**
     * With "admin_chat" set to anything else, the tab's own screen lists the admin's read reply and the broadcast posted since,
     * then sends the user's text and lists it, the broadcast kept (DispatchingObserver 0), and sends a picked image.
     */
    @Test
    public void theChatScreenWithoutTheFragmentSendsAndListsTheUsersText() throws Exception {
        JsonObject data = AppServer.loadData(null);
        // The restarted server gets the data built here, so the four tabs are added to it again
        // next to the admin_chat value.
        data.getAsJsonObject("config").add("main_tabs", JsonParser.parseString("[\"home\", \"chat\", \"broadcast\", \"folder_filter\"]"));
        data.getAsJsonObject("config").addProperty("admin_chat", "screen");
        server = TestServer.restart(server, data);
        AdminUserChatActivity chat = openTab(R.id.navigation_chat, AdminUserChatActivity.class);
        // Two items are expected: the admin's reply and the broadcast.
        assertTrue(TestServer.await(() -> chat.chatAdapter.getItemCount() == 2));
        // d is the adapter's list; the broadcast sits at index 1, after the reply.
        assertEquals("Mock test 3 opens on Sunday at 10 am.", chat.chatAdapter.d.get(1).getUserComment());
        MessageInput input = chat.findViewById(R.id.input);
        input.getInputEditText().setText("Hello from the screen");
        input.getChildAt(input.getChildCount() - 1).performClick();
        assertTrue(TestServer.await(() -> chat.chatAdapter.d.stream().anyMatch(m -> "Hello from the screen".equals(m.getUserComment()))));
        // The rebuilt list keeps the broadcast; an attached image is uploaded and sent.
        assertEquals(3, chat.chatAdapter.getItemCount());
        assertEquals("Mock test 3 opens on Sunday at 10 am.", chat.chatAdapter.d.get(2).getUserComment());
        // The first child of MessageInput is the attachment button, which starts a picker.
        input.getChildAt(0).performClick();
        Intent chooser = Shadows.shadowOf(chat).getNextStartedActivity();
        // A small real file in the cache directory gives the returned Uri something to upload.
        File picked = new File(chat.getCacheDir(), "picked.png");
        Files.write(picked.toPath(), new byte[] {1, 2, 3});
        Shadows.shadowOf(chat).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The image goes out as a message with an empty comment and an image path ending in
        // ".png".
        assertTrue(TestServer.await(() -> chat.chatAdapter.d.stream().anyMatch(m -> m.getUserComment().isEmpty() && m.getImage().endsWith(".png"))));
        // The database stand-in keeps its nodes for the tests after this one.
        com.google.firebase.database.FirebaseDatabase.getInstance().getReference("admin_user_chat").removeValue();
    }

    @Test
    public void tappingTheUsersOwnVoiceNoteMakesItTheChatsPlayer() throws Exception {
        AdminUserChatFragment chat = openChat();
        RecyclerView list = (RecyclerView) chat.binding.messagesList;
        // Two messages are expected, one of them the user's own voice note. Its position is not
        // fixed, so the next line picks the outgoing row.
        assertTrue(TestServer.await(() -> chat.messagesAdapter.getItemCount() == 2));
        RecyclerView.ViewHolder mine = PurchaseGateTest.row(list, 0) instanceof AdminChatOutgoingMessageViewHolder
                ? PurchaseGateTest.row(list, 0) : PurchaseGateTest.row(list, 1);
        // Clearing the player first means the assertSame below shows that the tap itself set it.
        chat.voicePlayerView = null;
        mine.itemView.performClick();
        assertSame(mine.itemView.findViewById(R.id.audio_player), chat.voicePlayerView);
    }

    @Test
    public void anAttachedImageIsUploadedAndSentAsAMessage() throws Exception {
        AdminUserChatFragment chat = openChat();
        MessageInput input = (MessageInput) chat.binding.messageInput;
        input.getChildAt(0).performClick();
        Activity host = chat.requireActivity();
        Intent chooser = Shadows.shadowOf(host).getNextStartedActivity();
        // The attachment button wraps the picker in ACTION_CHOOSER rather than starting it
        // directly.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        File picked = new File(host.getCacheDir(), "picked.png");
        Files.write(picked.toPath(), new byte[] {1, 2, 3});
        Shadows.shadowOf(host).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // A match needs an empty comment and an image ending in ".png", which is how an image-only
        // message is stored.
        assertTrue(TestServer.await(() -> chat.adminUserChatViewModel.getPreviousChats().getValue() != null
                && has(chat.adminUserChatViewModel.getPreviousChats().getValue(), "", ".png")));
    }

    @Test
    public void theBroadcastTabListsTheAdminsBroadcasts() throws Exception {
        BroadcastActivity broadcasts = openTab(R.id.navigation_broadcast, BroadcastActivity.class);
        // The broadcast list is the first child of the content view.
        RecyclerView list = (RecyclerView) ((ViewGroup) broadcasts.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(TestServer.await(() -> list.getAdapter().getItemCount() == 1));
        TextView text = PurchaseGateTest.row(list, 0).itemView.findViewById(R.id.messageText);
        assertEquals("Mock test 3 opens on Sunday at 10 am.", text.getText().toString());
        // A tap on its text taps the row (SearchClickListener 23), which shows its image full screen.
        text.performClick();
        Intent full = Shadows.shadowOf(broadcasts).getNextStartedActivity();
        assertEquals(FullImageViewActivity.class.getName(), full.getComponent().getClassName());
        // The full-screen viewer receives the broadcast's image path in the "image" extra.
        assertTrue(full.getStringExtra("image").endsWith("/files/slider-1.png"));
    }

    @Test
    public void aBoughtCoursesChatRoomShowsItsMessagesOpensTheirPdfsAndSends() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(TestServer.await(() -> main.bottomNav.getMenu().size() == 4));
        // Unlike the chat tabs, the folder tab shows a fragment inside MainActivity, so the looper
        // is idled to commit it before the lookup.
        main.bottomNav.setSelectedItemId(R.id.navigation_folder_filter);
        ShadowLooper.idleMainLooper();
        FolderAllCoursesFragment folders = (FolderAllCoursesFragment) main.getSupportFragmentManager().findFragmentById(com.razorpay.R.id.content);
        RecyclerView courses = (RecyclerView) folders.binding.courseRecycler;
        // Courses load asynchronously, so the poll also waits for the adapter to be set.
        assertTrue(TestServer.await(() -> courses.getAdapter() != null && courses.getAdapter().getItemCount() > 0));
        ((CourseAdapter2.CourseViewHolder) PurchaseGateTest.row(courses, 0)).binding.viewDetailButton.performClick();
        FolderCourseDetailActivity detail = Robolectric.buildActivity(FolderCourseDetailActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        // course_extra on the detail screen opens the course's chat rooms.
        detail.findViewById(R.id.course_extra).performClick();
        FolderCourseChatActivity chat = Robolectric.buildActivity(FolderCourseChatActivity.class,
                Shadows.shadowOf(detail).getNextStartedActivity()).setup().get();
        RecyclerView rooms = chat.findViewById(R.id.chat_rooms);
        assertTrue(TestServer.await(() -> rooms.getAdapter().getItemCount() == 1));
        // Tapping the only room loads its messages into messageAdapter.
        PurchaseGateTest.row(rooms, 0).itemView.performClick();
        RecyclerView messages = chat.findViewById(R.id.chat_messages);
        assertTrue(TestServer.await(() -> chat.messageAdapter.getItemCount() == 1));
        RecyclerView.ViewHolder note = PurchaseGateTest.row(messages, 0);
        // The admin's note is shown in the incoming holder, and a tap on its text opens its PDF.
        assertTrue(note instanceof CustomIncomingMessageViewHolder);
        note.itemView.findViewById(R.id.messageText).performClick();
        Intent pdf = Shadows.shadowOf(chat).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), pdf.getComponent().getClassName());
        // The viewer receives the file's address in the "url" extra.
        assertTrue(pdf.getStringExtra("url").endsWith("/files/ca-1.pdf"));

        ((EditText) chat.findViewById(R.id.chat_input)).setText("Thanks!");
        chat.findViewById(R.id.chat_send).performClick();
        assertTrue(TestServer.await(() -> chat.messageAdapter.getItemCount() == 2));
        // The sent message can land at either position, so whichever row is outgoing is taken.
        RecyclerView.ViewHolder mine = PurchaseGateTest.row(messages, 1) instanceof CustomOutgoingMessageViewHolder
                ? PurchaseGateTest.row(messages, 1) : PurchaseGateTest.row(messages, 0);
        assertTrue(mine instanceof CustomOutgoingMessageViewHolder);
        // The user's own text holds no file: a tap on it (SearchClickListener 25) opens nothing.
        Shadows.shadowOf(chat).clearNextStartedActivities();
        mine.itemView.findViewById(R.id.messageText).performClick();
        assertEquals(null, Shadows.shadowOf(chat).getNextStartedActivity());
        // The keyboard's send action sends as the send button does.
        ((EditText) chat.findViewById(R.id.chat_input)).setText("See you");
        ((EditText) chat.findViewById(R.id.chat_input)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        // A third message proves the keyboard's send action posted the text.
        assertTrue(TestServer.await(() -> chat.messageAdapter.getItemCount() == 3));
    }
}
