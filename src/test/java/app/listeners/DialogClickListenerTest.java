package app.listeners;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import com.tornevo.core.activity.WebViewPlayerActivityNew;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import server.AppServer;

/** "Install" on the web player's no-WebView prompt (DialogClickListener) opens the browser's store page. */
@RunWith(RobolectricTestRunner.class)
public class DialogClickListenerTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startSignedIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void installOpensTheBrowsersStorePage() {
        WebViewPlayerActivityNew activity = Robolectric.buildActivity(WebViewPlayerActivityNew.class).setup().get();
        Shadows.shadowOf(activity).clearNextStartedActivities();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent store = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.android.chrome", store.getDataString());
    }
}
