/*
 * Robolectric tests of the class screens: a pop-up that opens a video player, the home "Live
 * Classes" tile, the timetable, downloads and shorts tabs, and the streaming player, all using
 * classes from data.json. setUp starts the server and signs in. A test that needs other config
 * calls serveTabs or serve, which restart the server with edited data, store the new server so
 * tearDown stops it, and sign in again. tapSecondTab then builds MainActivity and selects the
 * second bottom-bar tab once the served tabs are shown. Lookups of rows and next screens use
 * helpers shared with VideoClassesTest, PurchaseGateTest and ChoiceListsTest.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import app.adapter.HomeAdapter;
import app.adapter.TimetableAdapter;
import app.billing.AppConfig;
import app.binding.VideoDownloadBinding;
import app.course.ui.DashboardFragment;
import app.course.ui.ShortsFragment;
import app.course.ui.TimetableFragment;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PlayerRecordYoutube2Activity;
import com.tornevo.core.activity.PreviousLiveActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.VideoDownloadActivity;
import com.tornevo.core.activity.WebViewPlayerActivityNew;
import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.tornevo.core.activity.YoutubePlayerActivity;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import server.AppServer;

/** Live classes (the "Live Classes" tile, the timetable tab), the downloads tab and the streaming player, with data.json's classes. */
@RunWith(RobolectricTestRunner.class)
public class LiveAndDownloadsTest {
    /**
     * Replaced by serve() on each restart, so tearDown always stops the latest server.
     */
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

    /** The server again, with its main_tabs set to home and the given tab, and the given settings. */
    private void serveTabs(String name, String... settings) throws Exception {
        // Edits a fresh copy of data.json, so no change made in an earlier serveTabs call is
        // carried over.
        JsonObject data = AppServer.loadData(null);
        JsonArray tabs = new JsonArray();
        tabs.add("home");
        tabs.add(name);
        // The bar is limited to two tabs: home and the named one, which tapSecondTab then selects.
        data.getAsJsonObject("config").add("main_tabs", tabs);
        // Settings come as key/value pairs, read two at a time. serveTabs("shorts",
        // "shorts_source", "channel"), for example, sets config.shorts_source to "channel". An odd
        // count would throw at settings[i + 1].
        for (int i = 0; i < settings.length; i += 2) {
            data.getAsJsonObject("config").addProperty(settings[i], settings[i + 1]);
        }
        serve(data);
    }

    private void serve(JsonObject data) throws Exception {
        // The restart uses the current server, and the returned one replaces it.
        server = TestServer.restart(server, data);
        // Signs in again, as setUp did for the first server.
        TestServer.signIn("asha@example.com", "asha123");
    }

    /** MainActivity with its second tab tapped. */
    private static MainActivity tapSecondTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for exactly two items, which shows the served main_tabs have been applied before
        // item 1 is selected.
        assertTrue(TestServer.await(() -> main.bottomNav.getMenu().size() == 2));
        main.bottomNav.setSelectedItemId(main.bottomNav.getMenu().getItem(1).getItemId());
        // Lets the tab switch and its fragment transaction finish.
        ShadowLooper.idleMainLooper();
        return main;
    }

    @Test
    public void theYoutubePopUpOpensItsClassWhoseLinkIsShared() throws Exception {
        JsonObject data = AppServer.loadData(null);
        JsonArray popUps = data.getAsJsonArray("popups");
        // Turns off the first pop-up and turns on the third, so the one shown opens a YouTube
        // player; the flags are the strings "0" and "1".
        popUps.get(0).getAsJsonObject().addProperty("active", "0");
        popUps.get(2).getAsJsonObject().addProperty("active", "1");
        serve(data);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(TestServer.await(() -> main.popUpDialog != null));
        ((ViewGroup) main.popUpDialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        Intent youtube = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(YoutubePlayer2Activity.class.getName(), youtube.getComponent().getClassName());
        // The url extra holds just the video id, and the shared text must contain the full watch
        // link built from it.
        assertEquals("M7lc1UVf-VE", youtube.getStringExtra("url"));
        // Its share button shares the class's YouTube link (ViewClickHandler 14).
        YoutubePlayer2Activity player = Robolectric.buildActivity(YoutubePlayer2Activity.class, youtube).setup().get();
        player.binding.shareButton.performClick();
        Intent share = Shadows.shadowOf(player).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://www.youtube.com/watch?v=M7lc1UVf-VE"));
    }

    @Test
    public void liveClassesTileListsThePastClassesAndOneOpensWithItsComments() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DashboardFragment home = (DashboardFragment) main.getSupportFragmentManager().findFragmentById(com.razorpay.R.id.content);
        assertTrue(TestServer.await(() -> home.recyclerView.getAdapter() instanceof ConcatAdapter));
        // Home row 2 is the "Live Classes" tile.
        HomeAdapter.ThemeOneViewHolder tile = (HomeAdapter.ThemeOneViewHolder) PurchaseGateTest.row(home.recyclerView, 2);
        assertEquals("Live Classes", tile.binding.title.getText().toString());
        tile.itemView.performClick();
        PreviousLiveActivity past = VideoClassesTest.next(main, PreviousLiveActivity.class);
        // Shown whole, the list is at its end and pages on until a page is empty: the one past class is listed once.
        assertTrue(TestServer.await(() -> PurchaseGateTest.row(past.findViewById(R.id.recycler), 0) != null && past.isLastPage));
        // The single past class appears once even though paging continued until a page came back
        // empty.
        assertEquals(1, past.adapter.items.size());
        VideoClassesTest.row(past.findViewById(R.id.recycler), 0).itemView.performClick();
        WebViewPlayerActivityNew player = VideoClassesTest.next(past, WebViewPlayerActivityNew.class);
        assertEquals("Percentages revision", player.allRecordModel.getTitle());
        // Comments for recorded class 3 are kept under this database node.
        assertEquals("recorded_comments/3", player.firebaseNode);
    }

    @Test
    public void timetableTabJoinsTheLiveClassOnItsSecondStreamAndChats() throws Exception {
        serveTabs("timetable");
        MainActivity main = tapSecondTab();
        TimetableFragment timetable = (TimetableFragment) main.getSupportFragmentManager().findFragmentById(com.razorpay.R.id.content);
        // Row 0 is the live class; the list holds three items in all.
        TimetableAdapter.LiveViewHolder live = (TimetableAdapter.LiveViewHolder) VideoClassesTest.row(timetable.recyclerView, 0);
        assertEquals("Live doubt class", live.binding.title.getText().toString());
        assertEquals(3, timetable.recyclerView.getAdapter().getItemCount());
        live.binding.mainLayout.performClick();
        ExoLiveActivity exo = VideoClassesTest.next(main, ExoLiveActivity.class);
        ((ViewGroup) exo.findViewById(R.id.live_streams)).getChildAt(1).performClick();
        // The expected address replaces 8080 with the port this run's server really uses.
        assertEquals("http://127.0.0.1:8080/live/1b.m3u8".replace("8080", String.valueOf(server.port())),
                exo.player.getCurrentMediaItem().localConfiguration.uri.toString());
        ((TextView) exo.binding.chatLayout.messageInput).setText("Is 15% of 200 thirty?");
        exo.findViewById(R.id.live_send).performClick();
        ShadowLooper.idleMainLooper();
        // The sent message appears as the first chat entry.
        assertEquals(1, ((RecyclerView) exo.binding.chatLayout.chatList).getAdapter().getItemCount());
        exo.findViewById(R.id.live_chat_toggle).performClick();
        // The chat toggle hides the chat list.
        assertEquals(View.GONE, ((View) exo.binding.chatLayout.chatList).getVisibility());
        exo.findViewById(R.id.live_fullscreen).performClick();
        // Fullscreen switches to sensor landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, exo.getRequestedOrientation());
        exo.findViewById(R.id.live_course).performClick();
        // The course button opens course 1.
        assertEquals("1", Shadows.shadowOf(exo).getNextStartedActivity().getStringExtra("id"));
        // Join shows the chat over the picture; the comment button asks in a dialog whose comment joins the chat;
        // Live goes back to the live edge (ExoLiveClickListener 7, 3, 2).
        exo.findViewById(R.id.live_join).performClick();
        assertEquals(View.VISIBLE, ((View) exo.binding.playerLayout.chatContainer).getVisibility());
        exo.binding.playerLayout.commentButton.performClick();
        assertTrue(exo.commentDialog.isShowing());
        exo.commentDialogBinding.commentInput.setText("And 20% of 200?");
        ((View) exo.commentDialogBinding.sendButton).performClick();
        ShadowLooper.idleMainLooper();
        // The comment sent from the dialog becomes the second chat entry.
        assertEquals(2, ((RecyclerView) exo.binding.chatLayout.chatList).getAdapter().getItemCount());
        exo.findViewById(R.id.live_go_live).performClick();
        // Going live sets the live progress bar to its maximum.
        assertEquals(exo.liveProgress.getMax(), exo.liveProgress.getProgress());

        // The teacher asks a poll question a second after the class opened; the right option is scored by the server.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Map<String, Object> question = new HashMap<>();
        question.put("id", "q1");
        question.put("question", "15% of 200?");
        question.put("options", Arrays.asList("20", "30", "40"));
        // Writing under live_question/1 lets the open class's listener show the poll once the
        // looper idles.
        FirebaseDatabase.getInstance().getReference("live_question").child("1").setValue(question);
        ShadowLooper.idleMainLooper();
        AlertDialog poll = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Taps option 1, "30", which is 15% of 200; the server scores it and the app shows the
        // "Correct answer" toast.
        PurchaseGateTest.row(ChoiceListsTest.list(poll.getWindow().getDecorView()), 1).itemView.performClick();
        assertTrue(TestServer.await(() -> "Correct answer".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void downloadsTabKeepsTheLastClassWithItsNotesDownloadsAndRating() throws Exception {
        serveTabs("downloads");
        // Opening this recording first makes it the class the downloads tab reopens.
        VideoClassesTest.openRecord(0, "Profit and Loss", 0, PlayerRecordYoutube2Activity.class);
        MainActivity main = tapSecondTab();
        VideoDownloadActivity offline = VideoClassesTest.next(main, VideoDownloadActivity.class);
        VideoDownloadBinding pdf = (VideoDownloadBinding) offline.binding.pdfLayout;
        // Waits until more than 320 × 1024 = 327,680 bytes of the class notes have been written to
        // 4.pdf.
        assertTrue(TestServer.await(() -> new File(offline.getFilesDir(), "4.pdf").length() > 320 * 1024));
        // Progress shows as whole digits, a space and a percent sign, for example "57 %".
        assertTrue(pdf.progressText.getText().toString().matches("\\d+ %"));
        // The button's label gains its download text only after the video's details have loaded.
        assertTrue(TestServer.await(() -> offline.binding.lowQualityButton.getText().toString().startsWith("Download Video (")));

        // The player's forward button shows its controls for a moment.
        offline.binding.youtubePlayer.getChildAt(2).performClick();
        assertEquals(View.VISIBLE, offline.binding.youtubePlayer.controls.getVisibility());
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        // After 400 ms of looper time the controls are hidden again.
        assertEquals(View.GONE, offline.binding.youtubePlayer.controls.getVisibility());

        offline.binding.lowQualityButton.performClick();
        DownloadManager downloads = (DownloadManager) offline.getSystemService(DownloadManager.class);
        // A query with no filter returns every download, and the first is expected to be the
        // low-quality file.
        Cursor queued = downloads.query(new DownloadManager.Query());
        assertTrue(queued.moveToFirst());
        assertTrue(queued.getString(queued.getColumnIndex(DownloadManager.COLUMN_URI)).endsWith("/files/4-low.mp4"));
        offline.findViewById(R.id.pdf_button).performClick();
        // The notes button opens a viewer with the notes PDF's URL, separate from the 4.pdf
        // written above.
        assertTrue(Shadows.shadowOf(offline).getNextStartedActivity().getStringExtra("url").endsWith("/files/4-notes.pdf"));

        offline.findViewById(R.id.rate_button).performClick();
        ((RatingBar) offline.ratingBinding.ratingBar).setRating(5);
        offline.ratingBinding.submitButton.performClick();
        // Waits until the server holds a ratings table, then checks its first entry is the 5 given
        // here.
        assertTrue(TestServer.await(() -> VideoClassesTest.table(server, "ratings") != null));
        assertEquals("5", VideoClassesTest.table(server, "ratings").get(0).getAsJsonObject().get("rating").getAsString());

        offline.binding.commentInput.setText("Watched offline");
        offline.findViewById(R.id.send_button).performClick();
        // With the three comments already stored, the new one is the fourth entry, at index 3,
        // saved under node recorded_comments/4.
        assertTrue(TestServer.await(() -> VideoClassesTest.table(server, "comments").size() == 4));
        assertEquals("recorded_comments/4", VideoClassesTest.table(server, "comments").get(3).getAsJsonObject().get("node").getAsString());
        // The on-screen list shows three comments.
        assertEquals(3, ((RecyclerView) offline.findViewById(R.id.comments_list)).getAdapter().getItemCount());
        offline.findViewById(R.id.reload_button).performClick();
        assertEquals(View.VISIBLE, offline.binding.loadingView.getVisibility());
        // Two seconds of looper time end the reload, hiding the loading view and the secondary
        // overlay.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.GONE, offline.binding.loadingView.getVisibility());
        assertEquals(View.GONE, offline.binding.secondaryOverlay.getVisibility());
    }

    @Test
    public void streamingClassShowsItsOverlayAndDownloadsItsNotes() throws Exception {
        // Index 1 of the same class opens it in StreamingActivity instead of the YouTube player.
        StreamingActivity player = VideoClassesTest.openRecord(0, "Profit and Loss", 1, StreamingActivity.class);
        View overlay = player.binding.overlayLayout.getRoot();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        overlay.performClick();
        // One tap on the overlay hides it.
        assertEquals(View.GONE, overlay.getVisibility());
        player.findViewById(R.id.pdf_button).performClick();
        // This player's notes go to 5.pdf, with the same size threshold as in the downloads test.
        assertTrue(TestServer.await(() -> new File(player.getFilesDir(), "5.pdf").length() > 320 * 1024));
        assertTrue(((TextView) player.binding.pdfLayout.percentText).getText().toString().matches("\\d+ %"));
    }

    @Test
    public void shortsTabPlaysAShortOrWithTheChannelSettingAChannelVideo() throws Exception {
        serveTabs("shorts");
        MainActivity main = tapSecondTab();
        ShortsFragment shorts = (ShortsFragment) main.getSupportFragmentManager().findFragmentById(com.razorpay.R.id.content);
        VideoClassesTest.row(shorts.recyclerView, 0).itemView.performClick();
        Intent played = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(YoutubePlayerActivity.class.getName(), played.getComponent().getClassName());
        // By default a short opens YoutubePlayerActivity with its video id.
        assertEquals("M7lc1UVf-VE", played.getStringExtra("videoId"));

        // Restarts the server with shorts_source set to "channel"; the earlier MainActivity is
        // left as it is.
        serveTabs("shorts", "shorts_source", "channel");
        MainActivity channel = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the new setting to reach AppConfig before the tab is opened, so the list is
        // built from the channel.
        assertTrue(TestServer.await(() -> "channel".equals(AppConfig.setting("shorts_source"))));
        // Selects the tab by its menu id, which works whatever its position in the bar.
        channel.bottomNav.setSelectedItemId(R.id.navigation_shorts);
        ShadowLooper.idleMainLooper();
        ShortsFragment videos = (ShortsFragment) channel.getSupportFragmentManager().findFragmentById(com.razorpay.R.id.content);
        VideoClassesTest.row(videos.recyclerView, 0).itemView.performClick();
        played = Shadows.shadowOf(channel).getNextStartedActivity();
        assertEquals(YoutubePlayer2Activity.class.getName(), played.getComponent().getClassName());
        // In channel mode a row opens YoutubePlayer2Activity with the channel video's id.
        assertEquals("aqz-KE-bpKQ", played.getStringExtra("videoId"));
    }
}
