/*
 * Robolectric tests that open the paid-course record screen for course 1, subject 1, topic 1 with
 * a given purchase flag, wait for its two records and tap them. A free record starts the web
 * player and stores the record as JSON in preferences. A paid record under flag "0" shows a
 * purchase toast and starts nothing, while flag "1" lets it open. Each test starts its own
 * signed-in server and tearDown stops it.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import app.listeners.TestSupport;
import app.utils.AppUtils;
import com.google.gson.Gson;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.PaidCourseRecordActivity;
import com.tornevo.core.activity.WebViewPlayerActivityNew;
import com.tornevo.core.model.AllRecordModel;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import server.AppServer;

/** A recorded class's row tap (RecordClickAction) in course 1's topic 1: record 1 is free, record 2 is paid. */
@RunWith(RobolectricTestRunner.class)
public class RecordClickActionTest {
    /**
     * Set by each test, because the two tests sign in with different credentials.
     */
    private AppServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * isPurchased goes through unchanged as an intent extra: "0" for not bought, "1" for bought.
     */
    private PaidCourseRecordActivity open(String isPurchased) throws Exception {
        PaidCourseRecordActivity activity = Robolectric.buildActivity(PaidCourseRecordActivity.class, new Intent()
                .putExtra("courseid", "1").putExtra("subjectid", "1").putExtra("topicid", "1").putExtra("isPurchased", isPurchased))
                .setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        // Records load from the server asynchronously, so the test polls until both rows are
        // present.
        assertTrue(TestSupport.await(() -> list.getAdapter().getItemCount() == 2));
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return activity;
    }

    /**
     * Needs the layout done in open, or the holder lookup returns null.
     */
    private static void tap(PaidCourseRecordActivity activity, int row) {
        ((RecyclerView) activity.findViewById(R.id.recycler)).findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    @Test
    public void freeClassOpensInThePlayerButAPaidOneAsksForThePurchase() throws Exception {
        server = TestSupport.startSignedIn("ravi@example.com", "ravi123");
        PaidCourseRecordActivity activity = open("0");
        tap(activity, 0);
        Intent player = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewPlayerActivityNew.class.getName(), player.getComponent().getClassName());
        // The tapped record is saved under VIDEO_JSON, and parsing it back confirms it was record
        // 1.
        String saved = AppUtils.getPreferences(RuntimeEnvironment.getApplication()).getString("VIDEO_JSON", null);
        assertEquals("Percentages, part 1", new Gson().fromJson(saved, AllRecordModel.class).getTitle());

        tap(activity, 1);
        // A null next-started activity means the paid tap launched nothing.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        assertEquals("You have to purchase the course to view this video", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBuyerOpensThePaidClass() throws Exception {
        server = TestSupport.startSignedIn();
        PaidCourseRecordActivity activity = open("1");
        tap(activity, 1);
        assertEquals(WebViewPlayerActivityNew.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
