package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import app.course.ui.AdminUserChatFragment;
import com.stfalcon.chatkit.messages.MessageInput;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.AdminUserChatModel;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import server.AppServer;

/** A signed-in user's text to the admin from AdminUserChatFragment (its chatkit onSubmit, X1). */
@RunWith(RobolectricTestRunner.class)
public class AdminChatTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn("asha@example.com", "asha123");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static boolean hasComment(List<AdminUserChatModel> chats, String text) {
        for (AdminUserChatModel chat : chats) {
            if (text.equals(chat.getUserComment())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void sentTextIsEchoedAndReachesTheServerButBlankTextIsNot() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdminUserChatFragment chat = new AdminUserChatFragment();
        main.getSupportFragmentManager().beginTransaction().replace(com.razorpay.R.id.content, chat).commitNow();
        ShadowLooper.idleMainLooper();
        MessageInput input = (MessageInput) chat.binding.messageInput;
        EditText field = input.getInputEditText();
        // data.json's welcome message arrives first.
        assertTrue(TestServer.await(() -> chat.messagesAdapter.getItemCount() == 1));

        field.setText("   ");
        input.getChildAt(input.getChildCount() - 1).performClick();
        assertEquals("   ", field.getText().toString());
        assertEquals(1, chat.messagesAdapter.getItemCount());

        field.setText("  Hello admin  ");
        input.getChildAt(input.getChildCount() - 1).performClick();
        assertEquals("", field.getText().toString());
        assertEquals(2, chat.messagesAdapter.getItemCount());
        assertTrue(TestServer.await(() -> chat.adminUserChatViewModel.getPreviousChats().getValue() != null
                && hasComment(chat.adminUserChatViewModel.getPreviousChats().getValue(), "Hello admin")));
    }
}
