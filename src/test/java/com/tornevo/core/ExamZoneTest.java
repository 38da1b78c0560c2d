/*
 * Two Robolectric tests that each start a server limited to the home tab and one other main tab,
 * then select that tab. In the zone tab, a click on an exam category moves the pager to that
 * category's page. The subscriptions tab starts TestPassActivity instead of showing a fragment.
 * With no @Before, each test assigns its own server to the field so tearDown can stop it.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import app.course.ui.ExamFragment;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.TestPassActivity;
import org.robolectric.Shadows;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import server.AppServer;

/** The zone tab (main_tabs "zone"): ExamFragment's exam categories turn its pager (ClickHandler 19); the subscriptions tab. */
@RunWith(RobolectricTestRunner.class)
public class ExamZoneTest {
    private AppServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aCategoryTurnsThePagerToItsCourses() throws Exception {
        // withTabs wraps a freshly started server so that only home and zone appear as main tabs.
        server = TestServer.withTabs(TestServer.start(), "home", "zone");
        TestServer.signIn("asha@example.com", "asha123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Two menu items show the tab setting has reached the bottom bar before zone is selected.
        assertTrue(TestServer.await(() -> main.bottomNav.getMenu().size() == 2));
        main.bottomNav.setSelectedItemId(R.id.navigation_zone);
        ShadowLooper.idleMainLooper();
        ExamFragment zone = (ExamFragment) main.getSupportFragmentManager().findFragmentById(com.razorpay.R.id.content);
        // The adapter is cast to a raw ViewHolder type so the test can create and bind a holder
        // itself without laying out the list.
        RecyclerView.Adapter<RecyclerView.ViewHolder> categories = (RecyclerView.Adapter<RecyclerView.ViewHolder>) zone.categoryList.getAdapter();
        // A holder of view type 0 is created and bound to position 2, the third category.
        RecyclerView.ViewHolder third = categories.createViewHolder(zone.categoryList, 0);
        categories.bindViewHolder(third, 2);
        third.itemView.performClick();
        // The click moves the pager to index 2, the same index as the category, and the pager's
        // category list must hold that name there.
        assertEquals(2, zone.pagerFragment.binding.viewPager.getCurrentItem());
        assertEquals("Markets", zone.pagerFragment.examCategories.get(2));
    }

    @Test
    public void theSubscriptionsTabOpensTheTestPass() throws Exception {
        server = TestServer.withTabs(TestServer.start(), "home", "subscriptions");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(TestServer.await(() -> main.bottomNav.getMenu().size() == 2));
        main.bottomNav.setSelectedItemId(R.id.navigation_subscriptions);
        // The subscriptions selection starts TestPassActivity; its intent is read right after the
        // tab is selected.
        assertEquals(TestPassActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
