/*
 * Robolectric tests that open the current-affairs screen in its daily mode against a signed-in
 * local server and check its two rows. Setup waits for the rows to arrive, lays out the list so
 * each row has a holder, and clears any activity starts made during startup. Each test then taps a
 * row or its share area and reads the intent the activity started. The test server's port is part
 * of every expected PDF address, so the URLs are rebuilt from the rule's server on each run.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import app.listeners.TestSupport;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.CurrentAffairsActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** The daily current-affairs rows (CurrentAffairsAdapter in CurrentAffairsActivity): view counts, a tap opens the PDF, sharing. */
@RunWith(RobolectricTestRunner.class)
public class CurrentAffairsAdapterTest {
    /**
     * Starts a signed-in local server around each test, and its port feeds the expected PDF URLs
     * below.
     */
    @Rule
    public final TestSupport.SignedInServer signedIn = new TestSupport.SignedInServer();
    private CurrentAffairsActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        // The "daily" type extra selects the daily wording that the share test expects.
        activity = Robolectric.buildActivity(CurrentAffairsActivity.class, new Intent().putExtra("type", "daily")).setup().get();
        list = activity.findViewById(R.id.list_recycler);
        // Rows come from the server asynchronously, so await polls until the adapter holds both of
        // them.
        assertTrue(TestSupport.await(() -> list.getAdapter().getItemCount() == 2));
        // Without a measure and layout pass the RecyclerView creates no holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Drops starts queued while the activity was set up, so getNextStartedActivity returns
        // only what a tap launched.
        Shadows.shadowOf(activity).clearNextStartedActivities();
    }

    /**
     * Returns null for a position that got no holder in the last layout pass.
     */
    private CurrentAffairsAdapter.CurrentAffairsViewHolder row(int position) {
        return (CurrentAffairsAdapter.CurrentAffairsViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void aTapOpensTheArticleAndDisablesTheRowForTwoAndAHalfSeconds() {
        assertEquals("Monsoon session bills", row(1).titleText.getText().toString());
        // Years after the 2020 start date, both row multipliers are past the cap.
        assertEquals(activity.getString(R.string.view_cap), row(0).viewCountText.getText().toString());
        assertEquals(activity.getString(R.string.view_cap), row(1).viewCountText.getText().toString());

        row(1).itemLayout.performClick();
        Intent pdf = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("http://127.0.0.1:" + signedIn.server.port() + "/files/ca-2.pdf", pdf.getStringExtra("url"));
        // The tap disables the row at once, so a second tap cannot launch the viewer again.
        assertFalse(row(1).itemLayout.isEnabled());
        // Running the main looper 2500 ms ahead executes the delayed task that enables the row
        // again.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertTrue(row(1).itemLayout.isEnabled());
    }

    @Test
    public void shareSharesTheDailyWordingWithoutAskingForStorageOnAndroid13() {
        row(0).shareLayout.performClick();
        // A null last-requested permission shows that sharing asked for no storage access.
        assertNull(Shadows.shadowOf(activity).getLastRequestedPermission());
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        // The chooser intent carries the actual share intent in EXTRA_INTENT, and the shared text
        // is read from that inner intent.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // Expected text is the daily string formatted with the brand name, the title in quotes,
        // the PDF URL on its own line, then the download string.
        assertEquals(activity.getString(R.string.daily_article_l, "SUNRISE LEARNING") + " \"Budget 2026 at a glance\" \nhttp://127.0.0.1:" + signedIn.server.port() + "/files/ca-1.pdf\n"
                + activity.getString(R.string.download_the), text);
    }
}
