/*
 * Robolectric tests of the study-material product list, run against a local server. Setup waits
 * for the activity's two products, appends a null entry and notifies the adapter, which turns the
 * third row into a loading row. It then lays the list out tall enough for all three holders. Each
 * test taps a search field, card, demo or share view and checks the started activity's class and
 * extras.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.listeners.TestSupport;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.model.ProductDataItem;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import server.AppServer;

/** The study-material products (StoreProductAdapter in StudyMaterialActivity): the server's products: card, loading row, demo and share. */
@RunWith(RobolectricTestRunner.class)
public class StoreProductAdapterTest {
    /**
     * Started for each test in setUp and stopped in tearDown.
     */
    private AppServer server;
    private StudyMaterialActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        activity = Robolectric.buildActivity(StudyMaterialActivity.class).setup().get();
        // Products load asynchronously into the activity's own list, which the test reads
        // directly.
        assertTrue(TestSupport.await(() -> activity.products.size() == 2));
        // A null entry is rendered as a loading row, which position 2 checks below.
        activity.products.add(null);
        list = activity.findViewById(R.id.folders_list);
        // The list was changed outside the adapter, so the adapter must be told or it keeps its
        // old count.
        list.getAdapter().notifyDataSetChanged();
        list.measure(0, 0);
        // The 1600-pixel height gives all three rows, including the loading row, a holder.
        list.layout(0, 0, 480, 1600);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private StoreProductAdapter.ProductViewHolder row(int position) {
        return (StoreProductAdapter.ProductViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Returns null when nothing was started since the last call.
     */
    private Intent next() {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** Its search field opens the app's search (ViewClickHandler 7). */
    @Test
    public void itsSearchFieldOpensTheSearch() {
        activity.findViewById(R.id.search_input).performClick();
        assertEquals(com.tornevo.core.activity.SearchActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void aCardTapsItsOwnBuyButton() {
        assertEquals("CTET Practice Papers", row(1).titleView.getText().toString());
        // The buy button shows the configured currency string.
        assertEquals(activity.getString(R.string.config_currency), row(1).buyButton.getText().toString());
        // A tap on the card acts like the buy button, starting StoreActivity with the product as
        // the "data" extra.
        row(1).cardView.performClick();
        Intent store = next();
        assertEquals(StoreActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("CTET Practice Papers", ((ProductDataItem) store.getSerializableExtra("data")).getTitle());
    }

    @Test
    public void demoShowsOnlyWithADemoPdfAndANullEntryIsALoadingRow() {
        // Only the first product has a demo PDF, so only its demo button shows.
        assertEquals(View.GONE, row(1).demoButton.getVisibility());
        assertEquals(View.VISIBLE, row(0).demoButton.getVisibility());
        row(0).demoButton.performClick();
        Intent pdf = next();
        assertEquals(PdfViewerActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("https://example.com/store/banking-sample.pdf", pdf.getStringExtra("url"));
        assertTrue(list.findViewHolderForAdapterPosition(2) instanceof StoreProductAdapter.LoadingViewHolder);
    }

    @Test
    public void shareSendsTheTitleFromStudyMaterial() {
        assertEquals(View.VISIBLE, row(0).shareLayout.getVisibility());
        // Sharing puts only the product title into the shared text.
        row(1).shareLayout.performClick();
        Intent chooser = next();
        assertEquals("CTET Practice Papers", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }
}
