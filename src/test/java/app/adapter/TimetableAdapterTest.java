/*
 * Robolectric tests that build TimetableAdapter directly with five live classes parsed from JSON.
 * MainActivity, started under a signed-in server, serves only as the context and as the place
 * where started activities are recorded. A live_status of "1" gives a live row that opens the
 * player and shows notes buttons for whichever PDF links the class has. A status of "0" gives an
 * upcoming row that only states the start time.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.listeners.TestSupport;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.LiveVideoModel;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** The timetable's rows (TimetableAdapter, as TimetableFragment hands it the live classes) and their taps. */
@RunWith(RobolectricTestRunner.class)
public class TimetableAdapterTest {
    @Rule
    public final TestSupport.SignedInServer signedIn = new TestSupport.SignedInServer();
    private MainActivity main;
    private TimetableAdapter adapter;

    @Before
    public void setUp() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clears starts made while MainActivity was set up, so each getNextStartedActivity reads a
        // tap's intent.
        Shadows.shadowOf(main).clearNextStartedActivities();
        // Algebra has one PDF and a stream link; Geometry has both PDFs and Trigonometry only the
        // second. Mock analysis is upcoming, and Revision has no PDFs.
        List<LiveVideoModel> videos = new Gson().fromJson("[{\"title\":\"Algebra\",\"live_status\":\"1\",\"pdf_link\":\"http://x/a.pdf\",\"save_flag\":\"1\",\"file_link\":\"http://x/a.m3u8\"},"
                + "{\"title\":\"Geometry\",\"live_status\":\"1\",\"pdf_link\":\"http://x/g1.pdf\",\"pdf_link2\":\"http://x/g2.pdf\"},"
                + "{\"title\":\"Trigonometry\",\"live_status\":\"1\",\"pdf_link2\":\"http://x/t2.pdf\"},"
                + "{\"title\":\"Mock analysis\",\"live_status\":\"0\",\"date_and_time\":\"2026-12-18 18:00\"},"
                + "{\"title\":\"Revision\",\"live_status\":\"1\"}]", new TypeToken<List<LiveVideoModel>>() { }.getType());
        // Only the context and the class list are supplied; the other arguments are null.
        adapter = new TimetableAdapter(main, null, videos, null, null);
    }

    /**
     * Builds a fresh holder of the view type for that position, so no state from another bind is
     * carried over.
     */
    private RecyclerView.ViewHolder row(int position) {
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(main), adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    /**
     * Clicks the view, requires a PdfViewerActivity start and returns the URL it was given.
     */
    private String opened(View view) {
        view.performClick();
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("url");
    }

    @Test
    public void liveRowOpensTheClassAndItsNotes() {
        TimetableAdapter.LiveViewHolder live = (TimetableAdapter.LiveViewHolder) row(0);
        assertEquals("Algebra", live.binding.title.getText().toString());
        // The first row's background is the white colour resource, while row 1, checked below,
        // uses the grey list colour.
        assertEquals(main.getResources().getColor(R.color.white), ((ColorDrawable) live.binding.mainLayout.getBackground()).getColor());
        live.binding.mainLayout.performClick();
        Intent player = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(ExoLiveActivity.class.getName(), player.getComponent().getClassName());
        // The player receives the whole class model as the serializable "liveModel" extra.
        assertEquals("http://x/a.m3u8", ((LiveVideoModel) player.getSerializableExtra("liveModel")).getFileLink());
        // A class without pdf_link2 hides the second notes button.
        assertEquals(View.GONE, live.binding.pdfButton2.getVisibility());
        assertEquals("http://x/a.pdf", opened(live.binding.pdfButton));
    }

    @Test
    public void notesButtonsFollowTheLinksEachClassHas() {
        TimetableAdapter.LiveViewHolder both = (TimetableAdapter.LiveViewHolder) row(1);
        assertEquals(main.getResources().getColor(R.color.background_list_grey), ((ColorDrawable) both.binding.mainLayout.getBackground()).getColor());
        assertEquals("http://x/g1.pdf", opened(both.binding.pdfButton));
        assertEquals("http://x/g2.pdf", opened(both.binding.pdfButton2));
        TimetableAdapter.LiveViewHolder second = (TimetableAdapter.LiveViewHolder) row(2);
        // With only pdf_link2 set, the first button shows and opens that link, and the second
        // stays hidden.
        assertEquals(View.GONE, second.binding.pdfButton2.getVisibility());
        assertEquals("http://x/t2.pdf", opened(second.binding.pdfButton));
        TimetableAdapter.LiveViewHolder none = (TimetableAdapter.LiveViewHolder) row(4);
        // A class with no PDF links hides both notes buttons.
        assertEquals(View.GONE, none.binding.pdfButton.getVisibility());
        assertEquals(View.GONE, none.binding.pdfButton2.getVisibility());
    }

    @Test
    public void upcomingRowTellsWhenTheClassStarts() {
        TimetableAdapter.UpcomingViewHolder upcoming = (TimetableAdapter.UpcomingViewHolder) row(3);
        assertEquals("Mock analysis", ((TextView) upcoming.binding.title).getText().toString());
        // The start text is the live_at string, a space, then date_and_time exactly as received.
        String when = main.getString(R.string.live_at) + " 2026-12-18 18:00";
        assertEquals(when, ((TextView) upcoming.binding.liveTimeText).getText().toString());
        ((View) upcoming.binding.videoButton).performClick();
        assertEquals(when, ShadowToast.getTextOfLatestToast());
        // The upcoming row's tap only shows a toast and starts no activity.
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
    }
}
