/*
 * Checks the web player's buttons handled by PlayerClickListener on WebViewPlayerActivityNew.
 * Before each test, a video record is written to preferences under VIDEO_JSON so the activity
 * reads it when it is built. Its links point at the signed-in test server. The tests cover the
 * comments button, the three-press fullscreen cycle and the tap that removes the overlay.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import app.binding.OverlayLayoutBinding;
import app.utils.AppUtils;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.AllCommentsActivity;
import com.tornevo.core.activity.WebViewPlayerActivityNew;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** The web player's buttons (PlayerClickListener on WebViewPlayerActivityNew). */
@RunWith(RobolectricTestRunner.class)
public class PlayerClickListenerTest {
    @Rule
    public final TestSupport.SignedInServer signedIn = new TestSupport.SignedInServer();
    private WebViewPlayerActivityNew activity;

    @Before
    public void setUp() throws Exception {
        // The signed-in rule's server port is used so the embed and download links resolve to that
        // server.
        String base = "http://127.0.0.1:" + signedIn.server.port() + "/";
        // commit writes synchronously, so the record is stored before the activity is built on the
        // next line.
        AppUtils.getPreferences(RuntimeEnvironment.getApplication()).edit().putString("VIDEO_JSON", "{\"id\":\"5\",\"title\":\"Algebra\",\"embed_url\":\""
                + base + "embed/5\",\"download_link\":\"" + base + "popups\",\"download_link2\":\"" + base + "popups\"}").commit();
        activity = Robolectric.buildActivity(WebViewPlayerActivityNew.class).setup().get();
        // Activities started while the player loads are dropped so the comments Intent is the next
        // one read.
        Shadows.shadowOf(activity).clearNextStartedActivities();
    }

    @Test
    public void commentsOpenWithTheVideosCommentNode() {
        activity.binding.allCommentsButton.performClick();
        Intent comments = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(AllCommentsActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("Algebra", comments.getStringExtra("title"));
        // The comment key is recorded_comments/ followed by the video id, 5 here.
        assertEquals("recorded_comments/5", comments.getStringExtra("key"));
    }

    @Test
    public void fullscreenAsksTheOrientationAndTheSameButtonLeavesIt() {
        // Outside fullscreen, the button asks for the orientation with a dialog.
        activity.binding.fullscreenButton.performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        // Landscape asks for the sensor landscape orientation and closes the choice.
        choice.findViewById(R.id.landscape).performClick();
        assertFalse(choice.isShowing());
        assertTrue(activity.isFullscreen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());

        // A second press while in fullscreen leaves it without a dialog: portrait again, details
        // shown.
        activity.binding.fullscreenButton.performClick();
        assertFalse(activity.isFullscreen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(View.VISIBLE, activity.binding.detailsLayout.getVisibility());

        // The third press asks again; id potrait is the portrait choice. It keeps portrait
        // orientation but hides the details, which is how portrait fullscreen differs from normal
        // view.
        activity.binding.fullscreenButton.performClick();
        choice = ShadowDialog.getLatestDialog();
        choice.findViewById(R.id.potrait).performClick();
        assertFalse(choice.isShowing());
        assertTrue(activity.isFullscreen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(View.GONE, activity.binding.detailsLayout.getVisibility());
    }

    @Test
    public void tappingTheOverlayRevealsTheContent() {
        // overlayLayout is cast to its binding type to reach its root view.
        View overlay = ((OverlayLayoutBinding) activity.binding.overlayLayout).getRoot();
        overlay.performClick();
        assertEquals(View.VISIBLE, activity.binding.contentView.getVisibility());
        assertEquals(View.GONE, overlay.getVisibility());
    }
}
