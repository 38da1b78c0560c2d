/*
 * Robolectric tests of MainActivity: which fragment each bottom-bar tab puts into the content
 * container, a badge showing the user's unread count, a bar built from the tabs the server lists,
 * a pop-up that opens a course, and a home tile that opens its screen. setUp starts the server and
 * marks the session as logged in straight in the preferences, without a server sign-in. The badge
 * test clears that and signs in for real. Each check reads the fragment in the content container
 * and, in the tab test, compares it with main.currentFragment.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import a4.UserSessionManager;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import app.course.ui.CourseTabsFragment;
import app.adapter.HomeAdapter;
import app.course.ui.DashboardFragment;
import app.course.ui.NotificationFragment;
import app.course.ui.ProfileFragment;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.CurrentAffairsActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.fragment.MarketFragmentFinance;
import androidx.recyclerview.widget.ConcatAdapter;
import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import server.AppServer;

/** MainActivity: its bottom navigation (MultiActionListener.onNavigationItemSelected), its pop-up (ClickHandler kind 6) and home tiles (HomeAdapter). */
@RunWith(RobolectricTestRunner.class)
public class MainNavigationTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // commit writes at once, so MainActivity built later sees the logged-in flag.
        UserSessionManager.getPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(UserSessionManager.KEY_LOGGED_IN, true).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void eachTabShowsItsScreenInTheContentArea() {
        // Expected fragment class per tab id; a tab missing from the map gives null and fails the
        // equality check.
        Map<Integer, Class<? extends Fragment>> screens = new HashMap<>();
        screens.put(R.id.navigation_home, DashboardFragment.class);
        screens.put(R.id.navigation_my_courses, CourseTabsFragment.class);
        screens.put(R.id.navigation_markets, MarketFragmentFinance.class);
        screens.put(R.id.navigation_notifications, NotificationFragment.class);
        screens.put(R.id.navigation_profile, ProfileFragment.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Menu menu = main.bottomNav.getMenu();
        // Needs at least two tabs so the backward loop really changes the selection.
        assertTrue(menu.size() > 1);
        // From the last tab back to the first, so that every selection changes the tab.
        for (int i = menu.size() - 1; i >= 0; i--) {
            MenuItem item = menu.getItem(i);
            main.bottomNav.setSelectedItemId(item.getItemId());
            ShadowLooper.idleMainLooper();
            Fragment shown = main.getSupportFragmentManager().findFragmentById(com.razorpay.R.id.content);
            // The tab's title is the failure message, so a failure names the tab.
            assertEquals(String.valueOf(item.getTitle()), screens.get(item.getItemId()), shown.getClass());
            assertTrue(item.isChecked());
            assertEquals(shown, main.currentFragment);
        }
    }

    /** The notifications tab shows the signed-in user's unread count (firebase notification_count, which data.json may hold) as its badge (FirebaseSuccessListener 2). */
    @Test
    public void theNotificationsTabBadgeShowsTheUsersUnreadCount() throws Exception {
        com.google.gson.JsonObject data = AppServer.loadData(null);
        // Maps user id 1 to two unread notifications; the badge must show 2.
        data.getAsJsonObject("firebase").add("notification_count", com.google.gson.JsonParser.parseString("{\"1\": 2}"));
        server = TestServer.restart(server, data);
        // Clears the logged-in flag from setUp so the sign-in below sets up a session with a user
        // id.
        UserSessionManager.getPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
        TestServer.signIn("asha@example.com", "asha123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(TestServer.await(() -> main.notificationTab.getBadge() != null && main.notificationTab.getBadge().isVisible()));
        assertEquals(2, main.notificationTab.getBadge().getNumber());
        // The database stand-in keeps its nodes for the tests after this one, whose users have no id.
        com.google.firebase.database.FirebaseDatabase.getInstance().getReference("notification_count").removeValue();
    }

    @Test
    public void theBarShowsTheTabsThatTheServerNames() throws Exception {
        // The server lists three tabs, and the bar must show them in that order.
        server = TestServer.withTabs(server, "home", "timetable", "chat");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Menu menu = main.bottomNav.getMenu();
        assertTrue(TestServer.await(() -> menu.size() == 3));
        assertEquals(R.id.navigation_timetable, menu.getItem(1).getItemId());
        assertEquals(R.id.navigation_chat, menu.getItem(2).getItemId());
        // Home stays selected after the bar is rebuilt.
        assertEquals(R.id.navigation_home, main.bottomNav.getSelectedItemId());
    }

    @Test
    public void tappingThePopUpOpensTheCourseItNames() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(TestServer.await(() -> main.popUpDialog != null));
        ViewGroup content = main.popUpDialog.findViewById(android.R.id.content);
        content.getChildAt(0).performClick();
        // Tapping the pop-up dismisses it before opening course 4.
        assertFalse(main.popUpDialog.isShowing());
        Intent course = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(SliderCourseActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("4", course.getStringExtra("id"));
    }

    @Test
    public void homeTileOpensItsScreenOnTheFirstStart() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DashboardFragment home = (DashboardFragment) main.getSupportFragmentManager().findFragmentById(com.razorpay.R.id.content);
        assertTrue(TestServer.await(() -> home.recyclerView.getAdapter() instanceof ConcatAdapter));
        // Home row 3 is the "Current Affairs" tile, which opens CurrentAffairsActivity.
        HomeAdapter.ThemeOneViewHolder tile = (HomeAdapter.ThemeOneViewHolder) PurchaseGateTest.row(home.recyclerView, 3);
        assertEquals("Current Affairs", tile.binding.title.getText().toString());
        tile.itemView.performClick();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(CurrentAffairsActivity.class.getName(), next.getComponent().getClassName());
    }
}
