package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import app.listeners.TestSupport;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.CurrentAffairsActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.CaModel;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import server.AppServer;

/** The daily current-affairs rows (CurrentAffairsAdapter in CurrentAffairsActivity): view counts, a tap opens the PDF, sharing. */
@RunWith(RobolectricTestRunner.class)
public class CurrentAffairsAdapterTest {
    private AppServer server;
    private CurrentAffairsActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startSignedIn();
        activity = Robolectric.buildActivity(CurrentAffairsActivity.class, new Intent().putExtra("type", "daily")).setup().get();
        list = activity.findViewById(R.id.list_recycler);
        CurrentAffairsAdapter adapter = (CurrentAffairsAdapter) list.getAdapter();
        adapter.items.addAll(new Gson().<List<CaModel>>fromJson("[{\"id\":\"5\",\"title\":\"Budget 2026\",\"pdf_link\":\"http://x/budget.pdf\"},"
                + "{\"id\":\"6\",\"title\":\"Monsoon\",\"pdf_link\":\"http://x/monsoon.pdf\"}]", new TypeToken<List<CaModel>>() { }.getType()));
        adapter.notifyDataSetChanged();
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        Shadows.shadowOf(activity).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private CurrentAffairsAdapter.CurrentAffairsViewHolder row(int position) {
        return (CurrentAffairsAdapter.CurrentAffairsViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void aTapOpensTheArticleAndDisablesTheRowForTwoAndAHalfSeconds() {
        assertEquals("Monsoon", row(1).titleText.getText().toString());
        // Years after the 2020 start date, both row multipliers are past the cap.
        assertEquals(activity.getString(R.string.view_cap), row(0).viewCountText.getText().toString());
        assertEquals(activity.getString(R.string.view_cap), row(1).viewCountText.getText().toString());

        row(1).itemLayout.performClick();
        Intent pdf = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("http://x/monsoon.pdf", pdf.getStringExtra("url"));
        assertFalse(row(1).itemLayout.isEnabled());
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertTrue(row(1).itemLayout.isEnabled());
    }

    @Test
    public void shareAsksForStorageFirstThenSharesTheDailyWording() {
        row(0).shareLayout.performClick();
        assertEquals(9, Shadows.shadowOf(activity).getLastRequestedPermission().requestCode);
        Shadows.shadowOf(activity).clearNextStartedActivities();

        Shadows.shadowOf(activity.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        row(0).shareLayout.performClick();
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertEquals(activity.getString(R.string.daily_article_l, "SUNRISE LEARNING") + " \"Budget 2026\" \nhttp://x/budget.pdf\n"
                + activity.getString(R.string.download_the), text);
    }
}
