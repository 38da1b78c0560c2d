/*
 * Runs StudyMaterialActivity in books mode against a local AppServer and waits for its two
 * category cards. It then clicks the second card and checks two things: the tab label names that
 * category, and the same list now uses the store product adapter.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.listeners.TestSupport;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.StudyMaterialActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import server.AppServer;

/** The books screen's categories (CategoryBookAdapter in StudyMaterialActivity): a card opens its category's books. */
@RunWith(RobolectricTestRunner.class)
public class CategoryBookAdapterTest {
    private AppServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aCategoryCardListsThatCategorysBooks() throws Exception {
        server = TestSupport.startServer();
        StudyMaterialActivity activity = Robolectric.buildActivity(StudyMaterialActivity.class, new Intent().putExtra("isBook", true)).setup().get();
        RecyclerView list = activity.findViewById(R.id.folders_list);
        CategoryBookAdapter adapter = (CategoryBookAdapter) list.getAdapter();
        // Categories arrive asynchronously, so the count is awaited first. The measure and layout
        // that follow create the holders that findViewHolderForAdapterPosition returns.
        assertTrue(TestSupport.await(() -> adapter.getItemCount() == 2));
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        CategoryBookAdapter.CategoryBookViewHolder teaching = (CategoryBookAdapter.CategoryBookViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("Teaching", teaching.title.getText().toString());
        teaching.card.performClick();
        assertEquals("Teaching", ((TextView) activity.findViewById(R.id.folders_tab)).getText().toString());
        // Read again from the list, because adapter still points at the category adapter that was
        // replaced.
        assertTrue(list.getAdapter() instanceof StoreProductAdapter);
    }
}
