/*
 * Checks that the positive button of the prompt the web player shows on setup starts a view Intent
 * for the browser's store page. Started activities are cleared after setup, so the Intent read at
 * the end is the one the button caused.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import com.tornevo.core.activity.WebViewPlayerActivityNew;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** "Install" on the web player's no-WebView prompt (DialogClickListener) opens the browser's store page. */
@RunWith(RobolectricTestRunner.class)
public class DialogClickListenerTest {
    @Rule
    public final TestSupport.SignedInServer signedIn = new TestSupport.SignedInServer();

    @Test
    public void installOpensTheBrowsersStorePage() {
        WebViewPlayerActivityNew activity = Robolectric.buildActivity(WebViewPlayerActivityNew.class).setup().get();
        Shadows.shadowOf(activity).clearNextStartedActivities();
        // The prompt is expected to be the most recent dialog and an AlertDialog; the cast fails
        // otherwise.
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button's handler may post work to the main looper; idling runs it before the started
        // activity is read.
        ShadowLooper.idleMainLooper();
        Intent store = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // A market: URI with the package id is expected, not a web link.
        assertEquals("market://details?id=com.android.chrome", store.getDataString());
    }
}
