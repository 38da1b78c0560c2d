/*
 * Exercises the recorded-video player against a local AppServer that is started for each test and
 * stopped afterwards. Each test stores one video as JSON under VIDEO_JSON in the app's preferences
 * and then builds StreamingActivity through open. The playing helper reports the URI of the
 * player's current media item, so each quality change is checked by the URL actually loaded. The
 * tests cover marking a video complete and handing it to the web player and its PDFs, choosing a
 * quality through the settings and quality dialogs, switching between two fixed links, and the
 * fullscreen orientation choice.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.VideoDownloadBinding;
import app.utils.AppUtils;
import com.google.gson.Gson;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.WebViewPlayerActivity;
import com.tornevo.core.model.AllRecordModel;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import server.AppServer;

/** The recorded-video player's settings, quality choice and fullscreen (StreamingClickListener on StreamingActivity). */
@RunWith(RobolectricTestRunner.class)
public class StreamingClickListenerTest {
    /**
     * A new server is created for each test; base holds its root URL and prefixes every link in
     * the video JSON, so the player fetches from this server.
     */
    private AppServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        // startServer also clears the cached view-model factory and snackbar queue, reports an
        // internet-capable network and stores this server as the app's base URL. It must therefore
        // run before any activity is built.
        server = TestSupport.startServer();
        base = "http://127.0.0.1:" + server.port() + "/";
    }

    @After
    public void tearDown() {
        // Stopping the server in @After frees its port even when a test fails.
        server.stop();
    }

    /** The player as the video list opens it: the video saved as VIDEO_JSON. */
    static StreamingActivity open(String videoJson) {
        // commit() writes synchronously, so the video is already stored when the activity is built
        // on the next line.
        AppUtils.getPreferences(RuntimeEnvironment.getApplication()).edit().putString("VIDEO_JSON", videoJson).commit();
        return Robolectric.buildActivity(StreamingActivity.class).setup().get();
    }

    static String playing(StreamingActivity activity) {
        // The current media item's local configuration holds the URI the player was given, which
        // is one of the links from the stored JSON.
        return activity.player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    @Test
    public void markCompleteKeepsTheVideoDoneAndTheWebPlayerPlaysItsEmbedAndOpensItsPdfs() {
        // There is only one link, so the embed address is built from it; the & in its query string
        // checks that the link is URL-encoded inside the embed URL.
        StreamingActivity activity = open("{\"id\":\"7\",\"title\":\"Algebra\",\"pdf_link\":\"" + base + "files/7-notes.pdf\",\"pdf_link2\":\""
                + base + "files/7-answers.pdf\",\"download_links\":[{\"quality\":\"360p\",\"url\":\"" + base
                + "media/360.m3u8?t=1&s=2\"}]}");
        activity.binding.markCompleteButton.performClick();
        // Set.of() is the fallback when the set was never written, so a missing save fails the
        // assertion instead of throwing.
        assertTrue(AppUtils.getPreferences(activity).getStringSet("COMPLETED_VIDEOS", java.util.Set.of()).contains("7"));
        activity.findViewById(R.id.web_player_button).performClick();
        // getNextStartedActivity removes the intent it returns, so each later call sees only newer
        // launches.
        Intent web = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewPlayerActivity.class.getName(), web.getComponent().getClassName());
        // The embed URL is read from the video stored under VIDEO_JSON after the click, not from
        // the intent.
        AllRecordModel shown = new Gson().fromJson(AppUtils.getPreferences(activity).getString("VIDEO_JSON", ""), AllRecordModel.class);
        assertTrue(shown.getEmbedUrl().endsWith("embed?url=" + AppUtils.urlEncode(base + "media/360.m3u8?t=1&s=2")));
        // There, the PDF button offers both PDFs, and the notes' preview opens them (WebViewPlayerClickListener2 1, 3, 4).
        WebViewPlayerActivity player = Robolectric.buildActivity(WebViewPlayerActivity.class, web).setup().get();
        player.binding.pdfButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pdf2_btn).performClick();
        // The second PDF button launches a viewer whose url extra is pdf_link2.
        assertEquals(base + "files/7-answers.pdf", Shadows.shadowOf(player).getNextStartedActivity().getStringExtra("url"));
        ((VideoDownloadBinding) player.binding.downloadBinding).previewImage.performClick();
        // The notes preview launches a viewer with pdf_link, the first PDF.
        assertEquals(base + "files/7-notes.pdf", Shadows.shadowOf(player).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void qualityChosenInTheSettingsIsPlayed() {
        // download_links has two entries, and the first one, 360p, plays on open.
        StreamingActivity activity = open("{\"title\":\"Algebra\",\"download_links\":[{\"quality\":\"360p\",\"url\":\"" + base
                + "media/360.m3u8\"},{\"quality\":\"720p\",\"url\":\"" + base + "media/720.m3u8\"}]}");
        assertEquals(base + "media/360.m3u8", playing(activity));
        activity.binding.optionsButton.performClick();
        assertTrue(activity.settingsDialog.isShowing());
        assertEquals("Algebra", ((TextView) activity.settingsBinding.summaryText).getText().toString());
        assertEquals("360p", ((TextView) activity.settingsBinding.qualityText).getText().toString());

        // Tapping the quality row closes the settings dialog before it shows the quality list.
        activity.settingsBinding.qualityRow.performClick();
        assertFalse(activity.settingsDialog.isShowing());
        assertTrue(activity.qualityDialog.isShowing());
        RecyclerView list = (RecyclerView) activity.qualityBinding.qualityList;
        // RecyclerView creates its row views only during layout, so the list is measured at 480
        // wide and up to 800 high, then laid out; without this there would be no children to
        // click.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 800);
        // There is one row per entry of download_links.
        assertEquals(2, list.getChildCount());
        // Row 1 is the 720p link, and choosing it also closes the quality dialog.
        list.getChildAt(1).performClick();
        assertEquals(base + "media/720.m3u8", playing(activity));
        assertFalse(activity.qualityDialog.isShowing());

        // Reopening the settings shows the quality that is now playing.
        activity.binding.optionsButton.performClick();
        assertEquals("720p", ((TextView) activity.settingsBinding.qualityText).getText().toString());
        activity.settingsDialog.findViewById(R.id.close).performClick();
        assertFalse(activity.settingsDialog.isShowing());
    }

    @Test
    public void videoWithTwoLinksSwitchesBetweenLowAndHigh() {
        // This video has download_link and download_link2 but no download_links. The low link
        // plays first, the settings hide the quality row, and the quality spinner switches the
        // link instead.
        StreamingActivity activity = open("{\"download_link\":\"" + base + "media/low.m3u8\",\"download_link2\":\"" + base + "media/high.m3u8\"}");
        assertEquals(base + "media/low.m3u8", playing(activity));
        assertEquals(View.GONE, activity.binding.controls.loadingLayout.getVisibility());
        activity.binding.optionsButton.performClick();
        assertEquals(View.GONE, activity.settingsBinding.qualityRow.getVisibility());

        // The listener is built directly and given positions 1 and 0, as the spinner would on a
        // selection, so that the high and low links can be checked in turn.
        StreamingSpinnerListener spinner = new StreamingSpinnerListener(activity);
        spinner.onItemSelected(activity.binding.qualitySpinner, 1, 1, "High Quality");
        assertEquals(base + "media/high.m3u8", playing(activity));
        spinner.onItemSelected(activity.binding.qualitySpinner, 0, 0, "Low Quality");
        assertEquals(base + "media/low.m3u8", playing(activity));
    }

    @Test
    public void fullscreenAsksLandscapeOrPortraitAndTheSameButtonLeavesIt() {
        StreamingActivity activity = open("{\"download_link\":\"" + base + "media/low.m3u8\"}");
        // The first tap shows the orientation choice dialog. Choosing landscape closes it, enters
        // fullscreen, requests sensor landscape and hides the details below the player.
        activity.fullscreenIcon.performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        choice.findViewById(R.id.landscape).performClick();
        assertFalse(choice.isShowing());
        assertTrue(activity.isFullscreen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(View.GONE, activity.binding.detailsLayout.getVisibility());

        // While fullscreen, the same icon leaves it without a dialog, restoring portrait
        // orientation and the details.
        activity.fullscreenIcon.performClick();
        assertFalse(activity.isFullscreen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(View.VISIBLE, activity.binding.detailsLayout.getVisibility());

        // The video is played first so the test can show that choosing portrait fullscreen pauses
        // it.
        activity.player.play();
        activity.fullscreenIcon.performClick();
        choice = ShadowDialog.getLatestDialog();
        choice.findViewById(R.id.potrait).performClick();
        assertFalse(choice.isShowing());
        // Portrait fullscreen sets both isFullscreen and fullscreenFlag, keeps portrait
        // orientation, clears playWhenReady and stretches the player container to its parent's
        // full height.
        assertTrue(activity.isFullscreen && activity.fullscreenFlag);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertFalse(activity.player.getPlayWhenReady());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, activity.binding.playerContainer.getLayoutParams().height);
    }
}
