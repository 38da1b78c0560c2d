/*
 * Robolectric tests of the courses tab's pages. Setup starts MainActivity under a signed-in server
 * and waits until the API client's preferences hold the user's courses and the course categories.
 * openCourses then switches the bottom navigation to courses and returns the fragment shown. One
 * test checks the tab order, that a bought course's View Course button leads to AadhaarActivity,
 * and that selecting a category tab moves the pager. The other overwrites the cache so that no
 * course is bought and only one category exists.
 */
package app.course.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;
import app.listeners.TestSupport;
import com.google.android.material.tabs.TabLayout;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.network.ApiClient;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The courses tab's pages (CourseTabsFragment), from the signed-in user's courses and the configured categories. */
@RunWith(RobolectricTestRunner.class)
public class CourseTabsFragmentTest {
    @Rule
    public final TestSupport.SignedInServer signedIn = new TestSupport.SignedInServer();
    private MainActivity main;
    private SharedPreferences cache;

    @Before
    public void setUp() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The API client's preferences are the cache that the tabs are built from.
        cache = ApiClient.prefs(RuntimeEnvironment.getApplication());
        // The main screen fetches the user's details (with the bought courses) as it starts.
        assertTrue(TestSupport.await(() -> cache.contains("my_courses") && cache.contains("course_categories")));
    }

    private CourseTabsFragment openCourses() {
        // Passes the menu's first item to the handler that shows the courses fragment.
        main.openBottomNavMyCourses(main.bottomNav.getMenu().getItem(0));
        // Lets the pending fragment transaction run, so currentFragment is the courses fragment.
        ShadowLooper.idleMainLooper();
        return (CourseTabsFragment) main.currentFragment;
    }

    /**
     * String.valueOf turns a tab without text into "null" rather than failing.
     */
    private static List<String> titles(TabLayout tabs) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return titles;
    }

    @Test
    public void aBuyerSeesHisCoursesDoubtsAllCoursesThenEachCategory() throws Exception {
        CourseTabsFragment courses = openCourses();
        assertEquals(Arrays.asList(main.getString(R.string.my_courses), main.getString(R.string.doubts),
                main.getString(R.string.all_courses), "Banking", "Teaching", "Markets"), titles(courses.binding.tabLayout));
        // My Courses lists the bought course, whose View Course first asks for the Aadhaar that it requires.
        MyCoursesFragment mine = (MyCoursesFragment) CourseTabsFragment.tabsAdapter.getItem(0);
        // The bought course arrives asynchronously, so the test polls until its row has a holder.
        assertTrue(TestSupport.await(() -> mine.recyclerView.findViewHolderForAdapterPosition(0) != null));
        ((View) ((app.adapter.CourseAdapter2.CourseViewHolder) mine.recyclerView.findViewHolderForAdapterPosition(0)).binding.viewCourseButton).performClick();
        assertEquals(com.tornevo.core.activity.AadhaarActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Tab 4 is "Teaching": My Courses, Doubts, All Courses and Banking come before it.
        courses.binding.tabLayout.getTabAt(4).select();
        ShadowLooper.idleMainLooper();
        assertEquals(4, courses.binding.viewPager.getCurrentItem());
        assertTrue(CourseTabsFragment.tabsAdapter.getItem(4) instanceof CategoryCoursesFragment);
    }

    @Test
    public void withoutBoughtCoursesOrCategoriesOnlyAllCoursesShowsAndNoTabs() {
        // commit writes synchronously, so the fragment reads these values when it opens; a
        // category list holding only "For All" adds no category tab.
        cache.edit().putString("my_courses", "[]").putString("course_categories", "[{\"exam_category\":\"For All\"}]").commit();
        CourseTabsFragment courses = openCourses();
        assertEquals(Arrays.asList(main.getString(R.string.all_courses)), titles(courses.binding.tabLayout));
        // With All Courses as the only page, the tab bar is hidden.
        assertEquals(View.GONE, courses.binding.tabLayout.getVisibility());
    }
}
