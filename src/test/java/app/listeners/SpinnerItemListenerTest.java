/*
 * Drives the live player's speed and quality spinners through their drop-down lists and checks the
 * player settings that follow. Before each test, setUp opens ExoLiveActivity on a LiveVideoModel
 * whose stream link points at the port of the signed-in server rule. The pick helper clicks a row
 * and reads back the label that the spinner actually selected. Most expected numbers are therefore
 * parsed from those labels rather than fixed in the test.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import com.google.gson.Gson;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.model.LiveVideoModel;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The live player's speed and quality spinners (SpinnerItemListener on ExoLiveActivity), and its start quality (MultiCallback 4). */
@RunWith(RobolectricTestRunner.class)
public class SpinnerItemListenerTest {
    @Rule
    public final TestSupport.SignedInServer signedIn = new TestSupport.SignedInServer();
    private ExoLiveActivity activity;

    @Before
    public void setUp() throws Exception {
        // The JUnit rule runs before this @Before method, so the server and its port already exist
        // when the stream URL is built.
        LiveVideoModel live = new Gson().fromJson("{\"course_id\":\"1\",\"title\":\"Live doubt class\",\"live_status\":\"1\",\"file_link\":\"http://127.0.0.1:"
                + signedIn.server.port() + "/live/1.m3u8\"}", LiveVideoModel.class);
        // setup() takes the activity through create, start and resume, so the player and spinners
        // exist before any test uses them.
        activity = Robolectric.buildActivity(ExoLiveActivity.class, new Intent().putExtra("liveModel", live)).setup().get();
    }

    /** Picks a row of the spinner's drop-down as a tap would; answers the label it selected. */
    private static String pick(MaterialSpinner spinner, int row) {
        // performItemClick fires the same item listener that a tap would, with the row index
        // passed as both position and id.
        spinner.getListView().performItemClick(null, row, row);
        // The label comes from the spinner's own items at its selected index, so it reflects the
        // real selection and not simply the row that was asked for.
        return spinner.getItems().get(spinner.getSelectedIndex()).toString();
    }

    @Test
    public void chosenSpeedIsThePlayersSpeed() {
        String speed = pick(activity.findViewById(R.id.live_speed), 1);
        assertEquals("0.75x", speed);
        assertEquals(0.75f, activity.player.getPlaybackParameters().speed, 0f);
        speed = pick(activity.findViewById(R.id.live_speed), 4);
        // The speed is parsed from the label by dropping the x; a label such as 1.5x must give
        // exactly 1.5f.
        assertEquals(Float.parseFloat(speed.replace("x", "")), activity.player.getPlaybackParameters().speed, 0f);
    }

    @Test
    public void chosenQualityCapsTheVideoHeightAndAutoLiftsTheCap() {
        MaterialSpinner quality = activity.findViewById(R.id.live_quality);
        String label = pick(quality, 2);
        // Dropping the p from a label such as 480p gives an expected height cap of 480.
        assertEquals(Integer.parseInt(label.replace("p", "")), activity.player.getTrackSelectionParameters().maxVideoHeight);
        // The loop keeps picking row 0 until the spinner's selected index is itself 0, rather than
        // assuming one click on row 0 selects item 0.
        while (quality.getSelectedIndex() != 0) {
            pick(quality, 0);
        }
        // Auto removes the cap, which shows as Integer.MAX_VALUE.
        assertEquals(Integer.MAX_VALUE, activity.player.getTrackSelectionParameters().maxVideoHeight);
        // The start quality caps it the same way (MultiCallback 4).
        label = pick(activity.findViewById(R.id.live_start_quality), 2);
        assertEquals(Integer.parseInt(label.replace("p", "")), activity.player.getTrackSelectionParameters().maxVideoHeight);
    }
}
