/*
 * Robolectric tests of the pop-ups CurrentAffairsActivity fetches when it is built. With the
 * server running, the activity keeps one pop-up in its index, titles and itemIds fields and shows
 * it in a dialog once five seconds of fake clock have passed. With no server listening, it shows
 * the server-error toast and keeps nothing.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.CurrentAffairsActivity;
import java.time.Duration;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.AppServer;

/** The pop-ups that CurrentAffairsActivity fetches through PopUpFetchCallback. */
@RunWith(RobolectricTestRunner.class)
public class PopUpTest {
    @Test
    public void activePopUpsAreKeptAndShownAfterFiveSeconds() throws Exception {
        AppServer server = TestServer.start();
        try {
            CurrentAffairsActivity activity = Robolectric.buildActivity(CurrentAffairsActivity.class).setup().get();
            // index counts the pop-ups kept; the wait ends once the first one is stored.
            assertTrue(TestServer.await(() -> activity.index > 0));
            assertEquals(1, activity.index);
            // The kept pop-up is stored under key 0 in both maps.
            assertEquals(Map.of(0, "New batch"), activity.titles);
            assertEquals(Map.of(0, "4"), activity.itemIds);
            // Advances the fake main-looper clock by five seconds so that the delayed dialog is
            // shown.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            Dialog shown = ShadowDialog.getLatestDialog();
            assertTrue(shown.isShowing());
            assertEquals("New batch", ((TextView) shown.findViewById(R.id.popup_text)).getText().toString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void unreachableServerShowsTheServerError() throws Exception {
        // The server is stopped as soon as it starts, so the activity's request finds nothing
        // listening.
        TestServer.start().stop();
        CurrentAffairsActivity activity = Robolectric.buildActivity(CurrentAffairsActivity.class).setup().get();
        String error = RuntimeEnvironment.getApplication().getString(R.string.server_error);
        assertTrue(TestServer.await(() -> error.equals(ShadowToast.getTextOfLatestToast())));
        // After the failure, nothing is kept.
        assertEquals(0, activity.index);
    }
}
