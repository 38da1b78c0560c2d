/*
 * Robolectric tests that run the app against a local AppServer. They check which player activity a
 * record row starts, what that player plays and how it reacts to its controls. startWith changes
 * one server setting and waits until the app has stored the fetched settings. tap and freeTopic
 * open a record list, wait for its rows and lay it out so rows can be clicked. The started Intent
 * is then read from Robolectric's shadow and often launched itself.
 */
package adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.VideoDownloadBinding;
import app.listeners.TestSupport;
import com.google.gson.JsonObject;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.CoreYoutubePlayer2Activity;
import com.tornevo.core.activity.Exo2Activity;
import com.tornevo.core.activity.ExoActivity;
import com.tornevo.core.activity.FreeCourseRecordActivity;
import com.tornevo.core.activity.NewStreamingActivity;
import com.tornevo.core.activity.PaidCourseRecordActivity;
import com.tornevo.core.activity.PlayerRecordYoutube2Activity;
import com.tornevo.core.activity.SpeedPlayerActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.network.ApiClient;
import com.tornevo.core.viewmodel.DashboardViewModel;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import server.AppServer;

/** Which player a record of course 1's topic 2 opens: 4 is on YouTube, 5 streams in two qualities, 21 is encrypted in two. */
@RunWith(RobolectricTestRunner.class)
public class RecordPlayersTest {
    /**
     * Set by each test and stopped in tearDown; a test that starts several servers stops the
     * earlier ones itself.
     */
    private AppServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /** The server with one setting of /config changed (none when value is null), the settings fetched as the app starts. */
    public static AppServer startWith(String key, String value) throws Exception {
        AppServer server = TestSupport.startServer();
        if (value != null) {
            // loadData(null) gives the shipped data as JSON. Only one key under config changes,
            // and the server then restarts with the whole object.
            JsonObject data = AppServer.loadData(null);
            data.getAsJsonObject("config").addProperty(key, value);
            server = TestSupport.restartServer(server, data);
        }
        // Built only for its side effect, because the await below relies on the settings being
        // fetched and stored.
        new DashboardViewModel(RuntimeEnvironment.getApplication());
        // With key record_player and value exo, expected is "record_player":"exo". With a null
        // value it is "main_tabs", which only shows that some settings were saved. Waiting for it
        // keeps a later tap from reading settings from before the change.
        String expected = value == null ? "\"main_tabs\"" : "\"" + key + "\":\"" + value + "\"";
        assertTrue(TestSupport.await(() -> ApiClient.prefs(RuntimeEnvironment.getApplication()).getString("configuration", "").contains(expected)));
        return server;
    }

    /** Opens the topic's three records and its test, and taps the row; the player that the app starts. */
    private static Intent tap(int row) throws Exception {
        // A fresh activity is built on each call, so each tap lists the rows the current server
        // returns.
        PaidCourseRecordActivity activity = Robolectric.buildActivity(PaidCourseRecordActivity.class, new Intent()
                .putExtra("courseid", "1").putExtra("subjectid", "1").putExtra("topicid", "2").putExtra("isPurchased", "0")).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        // Rows arrive asynchronously, so the count is awaited before any view holder is looked up.
        assertTrue(TestSupport.await(() -> list.getAdapter().getItemCount() == 4));
        // Without a measure and layout pass the RecyclerView binds no view holders, and
        // findViewHolderForAdapterPosition returns null. The tapped row has to fit in 800 pixels.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        // The Intent the activity passed to startActivity, or null if it started nothing.
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** Course 2's free topic 21, once its records (as many as given) are listed and laid out. */
    private static FreeCourseRecordActivity freeTopic(int records) throws Exception {
        FreeCourseRecordActivity free = Robolectric.buildActivity(FreeCourseRecordActivity.class, new Intent()
                .putExtra("courseid", "2").putExtra("subjectid", "3").putExtra("topicid", "21")).setup().get();
        RecyclerView list = free.findViewById(R.id.recycler);
        assertTrue(TestSupport.await(() -> list.getAdapter().getItemCount() == records));
        list.measure(0, 0);
        // Taller than tap's layout, so that all five or six rows in the later test get holders.
        list.layout(0, 0, 480, 2000);
        return free;
    }

    @Test
    public void theShippedDataOpensTheMainPlayers() throws Exception {
        // With no override, row 0 (record 4) goes to the YouTube player and row 1 (record 5) to
        // the streaming one.
        server = startWith("record_player", null);
        assertEquals(PlayerRecordYoutube2Activity.class.getName(), tap(0).getComponent().getClassName());
        assertEquals(StreamingActivity.class.getName(), tap(1).getComponent().getClassName());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theSettingRecordPlayerPicksAnotherPlayer() throws Exception {
        // Each pair is a record_player value and the activity it should open. Both classes must
        // extend SpeedPlayerActivity for the cast below.
        Object[][] cases = {{"exo", ExoActivity.class}, {"exo2", Exo2Activity.class}};
        for (Object[] c : cases) {
            server = startWith("record_player", (String) c[0]);
            Intent player = tap(1);
            assertEquals(((Class<?>) c[1]).getName(), player.getComponent().getClassName());
            // The player plays the record's link at the speed picked (ActionDispatcher 1 and 0).
            SpeedPlayerActivity playing = (SpeedPlayerActivity) Robolectric.buildActivity((Class<? extends SpeedPlayerActivity>) c[1], player).setup().get();
            // Row 1's record 5 starts in its low quality.
            assertTrue(playing.player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/files/5-low.mp4"));
            ((MaterialSpinner) playing.findViewById(R.id.exo_speed)).getListView().performItemClick(null, 1, 1);
            assertEquals(0.75f, playing.player.getPlaybackParameters().speed, 0f);
            if (playing instanceof ExoActivity) {
                // A touch on its picture shows the zoom (ExoZoomTouchListener).
                playing.binding.playerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
                assertEquals(View.VISIBLE, playing.findViewById(R.id.zoom_container).getVisibility());
            } else {
                // Its fullscreen button turns the screen (listeners/SearchClickListener 7).
                playing.findViewById(R.id.exo_fullscreen).performClick();
                assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, playing.getRequestedOrientation());
            }
            // Stopped here because the next iteration replaces server; tearDown stops the last
            // one.
            server.stop();
        }
        server = startWith("record_player", "core_youtube");
        Intent youtube = tap(0);
        assertEquals(CoreYoutubePlayer2Activity.class.getName(), youtube.getComponent().getClassName());
        // The player gets the record's video id in the videoId extra.
        assertEquals("M7lc1UVf-VE", youtube.getStringExtra("videoId"));
        CoreYoutubePlayer2Activity player = Robolectric.buildActivity(CoreYoutubePlayer2Activity.class, youtube).setup().get();
        assertEquals(View.VISIBLE, player.binding.highQualityButton.getVisibility());
    }

    @Test
    public void theNewStreamingPlayerPlaysTheQualityPicked() throws Exception {
        server = startWith("record_player", "new_streaming");
        // Signed in so that the watermark checked below has a user's phone to show.
        TestSupport.signIn("asha@example.com", "asha123");
        NewStreamingActivity streamed = Robolectric.buildActivity(NewStreamingActivity.class, tap(1)).setup().get();
        assertTrue(streamed.player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/files/5-low.mp4"));
        // The moving watermark shows the user's phone.
        assertEquals("9876543210", ((TextView) streamed.binding.watermark.label).getText().toString());
        // Its notes are downloaded and drawn (PdfLoadCallback).
        streamed.binding.pdfButton.performClick();
        VideoDownloadBinding pdf = (VideoDownloadBinding) streamed.binding.downloadBinding;
        // The download finishes asynchronously, so the test waits until the first child of the PDF
        // view holds one view.
        assertTrue(TestSupport.await(() -> ((ViewGroup) pdf.pdfView.getChildAt(0)).getChildCount() == 1));
        // Once drawn, the download's progress gives way to the preview (MultiActionListener 6).
        assertEquals(View.GONE, pdf.progressLayout.getVisibility());
        // Record 5's two qualities, low and high.
        assertEquals(2, streamed.binding.qualitySpinner.getItems().size());
        // The quality picked in its list plays (ActionDispatcher 2).
        streamed.binding.qualitySpinner.getListView().performItemClick(null, 1, 1);
        assertTrue(streamed.player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/files/5-high.mp4"));
        // Row 2's record plays from files named 21-. It starts at 360 and switches to 720 when the
        // second entry of quality_list is clicked.
        Intent intent = tap(2);
        assertEquals(NewStreamingActivity.class.getName(), intent.getComponent().getClassName());
        NewStreamingActivity player = Robolectric.buildActivity(NewStreamingActivity.class, intent).setup().get();
        assertTrue(player.player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/files/21-360.mp4"));
        RecyclerView qualities = player.findViewById(R.id.quality_list);
        // quality_list needs its own layout pass before its holders exist.
        qualities.measure(0, 0);
        qualities.layout(0, 0, 480, 200);
        assertEquals(2, qualities.getAdapter().getItemCount());
        qualities.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(player.player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/files/21-720.mp4"));

        // A free course's first record (course 2, topic 21) with one link: low and high quality, each labelled with its size.
        FreeCourseRecordActivity free = freeTopic(2);
        ((RecyclerView) free.findViewById(R.id.recycler)).findViewHolderForAdapterPosition(0).itemView.performClick();
        NewStreamingActivity single = Robolectric.buildActivity(NewStreamingActivity.class,
                Shadows.shadowOf(free).getNextStartedActivity()).setup().get();
        assertEquals(2, single.binding.qualitySpinner.getItems().size());
        // Awaited because the size arrives later. The label starts with the same "Download Video
        // (" prefix that ContentLengthUpdater writes, and it writes that only for a positive size.
        assertTrue(TestSupport.await(() -> single.binding.downloadLowQuality.getText().toString().startsWith("Download Video (")));
    }

    /** A free topic's record plays where its source leads (listeners/VideoRecordClickListener 1): embedded, by media id, on Vimeo, on YouTube, or in qualities first. */
    @Test
    public void aFreeRecordPlaysWhereItsSourceLeads() throws Exception {
        JsonObject data = AppServer.loadData(null);
        com.google.gson.JsonArray records = data.getAsJsonObject("content").getAsJsonArray("records");
        // asList is a live view of the Gson array, so removeIf drops topic 21's shipped records
        // from data itself. Only the five records added below remain for that topic.
        records.asList().removeIf(record -> "21".equals(record.getAsJsonObject().get("topic_id").getAsString()));
        String[] sources = {"\"embed_url\":\"https://example.com/embed/91\"", "\"media_id\":\"m92\"", "\"yt_flag\":2,\"file_link\":\"https://vimeo.com/123456\"",
            "\"yt_flag\":1,\"file_link\":\"yt94\"", "\"recording_type\":\"3\",\"embed_url\":\"https://example.com/embed/95\",\"download_links\":[{\"quality\":\"360p\",\"url\":\"https://example.com/95.mp4\"}]"};
        for (int i = 0; i < sources.length; i++) {
            records.add(com.google.gson.JsonParser.parseString("{\"id\":\"9" + (i + 1) + "\",\"course_id\":\"2\",\"subject_id\":\"3\",\"topic_id\":\"21\",\"title\":\"R" + i
                    + "\",\"is_free\":\"1\",\"file_link\":\"https://example.com/9" + (i + 1) + ".m3u8\"," + sources[i] + "}"));
        }
        server = TestSupport.restartServer(TestSupport.startServer(), data);
        FreeCourseRecordActivity free = freeTopic(5);
        RecyclerView list = free.findViewById(R.id.recycler);
        // In row order; null means the row starts no activity, which is compared as a null Intent.
        Class<?>[] players = {com.tornevo.core.activity.WebViewPlayerActivity.class, StreamingActivity.class,
            com.tornevo.core.activity.WebViewPlayerActivity.class, PlayerRecordYoutube2Activity.class, null};
        for (int i = 0; i < players.length; i++) {
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent started = Shadows.shadowOf(free).getNextStartedActivity();
            assertEquals("record " + i, players[i] == null ? null : players[i].getName(), started == null ? null : started.getComponent().getClassName());
            if (i == 2) {
                // The Vimeo record plays its video's page.
                assertTrue(app.utils.AppUtils.getPreferences(free).getString("VIDEO_JSON", "").contains("https://player.vimeo.com/video/123456"));
            }
        }
        // The one in qualities asks for the player first.
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.player1).isShown());
        // Pulled down, the list shows a record added on the server since (MultiActionListener 4).
        records.add(records.get(records.size() - 1).deepCopy());
        // The copy was added to the same data object the server was restarted with, and the pulled
        // list is expected to show it as a sixth row.
        TestSupport.pull(free.findViewById(R.id.refresh));
        assertTrue(TestSupport.await(() -> list.getAdapter().getItemCount() == 6));
    }
}
