/*
 * Robolectric tests for the live-classes tile, run against a local AppServer. join() starts the
 * server, builds LiveClassesActivity from the tile's intent, waits for three classes, lays the
 * list out and clicks the third row, then returns the intent that click started. Each test builds
 * LivePlayer2Activity from that intent and checks what it plays and how its controls and chat
 * respond. join() fills both fields, so every test must call it before tearDown stops the server.
 */
package fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.LiveClassAdapter;
import app.binding.LiveChatBinding;
import app.binding.TestSubmitBinding;
import app.listeners.TestSupport;
import com.google.android.youtube.player.YouTubePlayerView;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.LiveClassesActivity;
import com.tornevo.core.activity.LivePlayer2Activity;
import com.tornevo.core.activity.PreferenceCategoryActivity;
import com.tornevo.core.model.TileType;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import server.AppServer;

/** The home tile "live_classes": the classes that are live or coming; Join plays one in the YouTube live player, with its streams and live chat; the toolbar opens the exam preferences. */
@RunWith(RobolectricTestRunner.class)
public class NavigationLiveFragmentTest {
    private AppServer server;
    private LiveClassesActivity activity;

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the tile's list and taps the third class, whose YouTube live has two streams. */
    private Intent join() throws Exception {
        server = TestSupport.startServer();
        Intent tile = TileType.INSTANCE.getTileActivity(RuntimeEnvironment.getApplication(), "live_classes");
        activity = Robolectric.buildActivity(LiveClassesActivity.class, tile).setup().get();
        NavigationLiveFragment fragment = (NavigationLiveFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        RecyclerView list = fragment.recyclerView;
        // The classes arrive from the server asynchronously; await keeps checking the condition,
        // and the test fails if await reports false.
        assertTrue(TestSupport.await(() -> list.getAdapter().getItemCount() == 3));
        // Robolectric does not lay views out on its own. Without this measure and layout pass, the
        // RecyclerView binds no rows and findViewHolderForAdapterPosition gives null, so the rows
        // get a 480 by 1200 box to fill.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1200);
        LiveClassAdapter.ViewHolder row = (LiveClassAdapter.ViewHolder) list.findViewHolderForAdapterPosition(2);
        row.itemView.performClick();
        // Robolectric records started activities instead of launching them. This call takes the
        // oldest one not yet taken, or null if the click started none.
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void joinPlaysTheClassInTheLivePlayer() throws Exception {
        Intent live = join();
        assertEquals(LivePlayer2Activity.class.getName(), live.getComponent().getClassName());
        assertEquals("Pedagogy live class", live.getStringExtra("title"));
        LivePlayer2Activity player = Robolectric.buildActivity(LivePlayer2Activity.class, live).setup().get();
        // Here the player is a WebView whose loadVideo writes the video id into the HTML it loads,
        // so the last loaded page shows which video is playing.
        assertTrue(Shadows.shadowOf((WebView) player.youTubePlayer).getLastLoadDataWithBaseURL().data.contains("jfKfPfyJRdk"));
        activity.findViewById(R.id.toolbar).performClick();
        // join() already took the player's intent off the queue, so the next started activity is
        // the one the toolbar click opened.
        assertEquals(PreferenceCategoryActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theLivePlayersControlsStreamsAndChatDoTheirJobs() throws Exception {
        LivePlayer2Activity player = Robolectric.buildActivity(LivePlayer2Activity.class, join()).setup().get();
        LinearLayout streams = player.findViewById(R.id.live_streams);
        assertEquals(2, streams.getChildCount());
        streams.getChildAt(1).performClick();
        assertTrue(Shadows.shadowOf((WebView) player.youTubePlayer).getLastLoadDataWithBaseURL().data.contains("M7lc1UVf-VE"));
        // Rewind seeks five seconds back, pause swaps in the play button, reload plays the stream again (LivePlayerClickListener 1–3).
        YouTubePlayerView web = (YouTubePlayerView) player.youTubePlayer;
        // onTime is what the page's script calls every half second; calling it directly sets the
        // player's time to 62 seconds, which is 62000 ms.
        web.onTime(62f);
        player.findViewById(R.id.live_rewind).performClick();
        // Traced: 62000 ms minus five seconds is 57000 ms, and seekToMillis writes 57000 / 1000f,
        // which prints as 57.0.
        assertEquals("player.seekTo(57.0,true)", Shadows.shadowOf(web).getLastEvaluatedJavascript());
        player.findViewById(R.id.live_pause).performClick();
        assertEquals(View.VISIBLE, player.findViewById(R.id.live_play).getVisibility());
        assertEquals("player.pauseVideo()", Shadows.shadowOf(web).getLastEvaluatedJavascript());
        player.findViewById(R.id.live_reload).performClick();
        assertEquals(View.VISIBLE, player.findViewById(R.id.live_pause).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.live_play).getVisibility());
        ((TestSubmitBinding) player.binding.chatHiddenBar).getRoot().performClick();
        LiveChatBinding chat = (LiveChatBinding) player.binding.liveChat;
        // The two taps check that the chat text toggles the container both ways rather than only
        // hiding it.
        chat.toggleChatText.performClick();
        assertEquals(View.GONE, chat.chatContainer.getVisibility());
        chat.toggleChatText.performClick();
        assertEquals(View.VISIBLE, chat.chatContainer.getVisibility());
        chat.commentInput.setText("Is this recorded?");
        chat.sendButton.performClick();
        // Runs the work queued on the main looper, so the chat list holds the sent message before
        // it is counted.
        ShadowLooper.idleMainLooper();
        assertEquals(1, chat.chatRecycler.getAdapter().getItemCount());
        assertEquals("Is this recorded?", player.chatList.get(0).getUserComment());
    }
}
