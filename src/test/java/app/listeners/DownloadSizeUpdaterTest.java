/*
 * Checks the download-size labels of StreamingActivity. Each test starts its own AppServer on the
 * loopback address, and the download links point at its paths. StreamingClickListenerTest.open
 * builds the activity from a JSON video record. One test lets the real size fetch set a label; the
 * other runs DownloadSizeUpdater by hand to check the M and G formats.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.model.VideoDownloadQuality;
import java.net.HttpURLConnection;
import java.net.URL;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.AppServer;

/** The player's "Download Video (size)" labels, set by DownloadSizeUpdater after the size fetch. */
@RunWith(RobolectricTestRunner.class)
public class DownloadSizeUpdaterTest {
    private AppServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // The server's port is read after it starts, so every URL in the test is built from this
        // base.
        base = "http://127.0.0.1:" + server.port() + "/";
    }

    @After
    public void tearDown() {
        // Stopping the server after each test frees its port for the next start.
        server.stop();
    }

    @Test
    public void eachQualityButtonShowsItsFileSize() throws Exception {
        String low = base + "popups";
        String high = base + "courses";
        // The expected size is read straight from the server, so the assertion does not depend on
        // how large that answer is.
        int highBytes = ((HttpURLConnection) new URL(high).openConnection()).getContentLength();
        StreamingActivity activity = StreamingClickListenerTest.open("{\"download_link\":\"" + low + "\",\"download_link2\":\"" + high + "\"}");
        TextView highButton = activity.binding.downloadHighQuality;
        String before = activity.binding.downloadLowQuality.getText().toString();
        // The size fetch is asynchronous, so the test waits for the label prefix before comparing
        // the exact text.
        assertTrue(TestSupport.await(() -> highButton.getText().toString().startsWith("Download Video (")));
        // Kilobytes use integer division: a 5000-byte answer would read Download Video (4K).
        assertEquals("Download Video (" + highBytes / 1024 + "K)", highButton.getText().toString());
        // The low link's answer is under 1 KB: "0K" leaves its button as it was.
        assertEquals(before, activity.binding.downloadLowQuality.getText().toString());
    }

    @Test
    public void sizesAreShownInMegabytesAndGigabytes() {
        StreamingActivity activity = StreamingClickListenerTest.open("{\"download_links\":[{\"quality\":\"360p\",\"url\":\"" + base + "a.m3u8\"}]}");
        // Called from the test's main thread, runOnUiThread runs the updater at once. 5 MB plus
        // 300 KB is 5,550,080 bytes, or 5.293 MB, shown with one decimal as 5.3M.
        activity.runOnUiThread(new DownloadSizeUpdater(activity, 5L * 1024 * 1024 + 300 * 1024, VideoDownloadQuality.LOW_QUALITY));
        assertEquals("Download Video (5.3M)", activity.binding.downloadLowQuality.getText().toString());
        // 3 GB is exactly 3 × 1024³ bytes and is shown with two decimals, as 3.00G.
        activity.runOnUiThread(new DownloadSizeUpdater(activity, 3L * 1024 * 1024 * 1024, VideoDownloadQuality.HIGH_QUALITY));
        assertEquals("Download Video (3.00G)", activity.binding.downloadHighQuality.getText().toString());
    }
}
