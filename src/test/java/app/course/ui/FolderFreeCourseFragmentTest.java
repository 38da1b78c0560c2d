/*
 * Checks the free folder course list that `MainActivity` shows under its free-course tab. `setUp`
 * swaps a bottom-nav item for the free-course one, selects it, finds `FolderFreeCourseFragment`
 * inside `FreeCourseFragment`'s child container and waits for the single course. Tests then open
 * the course's contents or page past the end.
 */
package app.course.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.CourseAdapter2;
import app.listeners.TestSupport;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.FolderCourseTabContentsActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** The free folder courses (FolderFreeCourseFragment in the free-course tab): data.json has one, course 2. */
@RunWith(RobolectricTestRunner.class)
public class FolderFreeCourseFragmentTest {
    @Rule
    public final TestSupport.SignedInServer signedIn = new TestSupport.SignedInServer();
    private MainActivity main;
    private FolderFreeCourseFragment fragment;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The notifications item is removed and a free-course item added, so the free-course
        // destination can be selected.
        main.bottomNav.getMenu().removeItem(R.id.navigation_notifications);
        main.bottomNav.getMenu().add(0, R.id.navigation_free_course, 0, R.string.fr_free_course);
        main.bottomNav.setSelectedItemId(R.id.navigation_free_course);
        // Lets the fragment transactions that the selection posted complete before the fragment is
        // looked up.
        ShadowLooper.idleMainLooper();
        fragment = (FolderFreeCourseFragment) ((FreeCourseFragment) main.currentFragment).getChildFragmentManager()
                .findFragmentById(R.id.fragmentContainer);
        assertTrue(TestSupport.await(() -> fragment.courseAdapter.getItemCount() == 1));
        list = fragment.getView().findViewById(R.id.courses_recycler);
        // Discards any launches made during setup, so the tests read only their own.
        Shadows.shadowOf(main).clearNextStartedActivities();
    }

    private void layout() {
        // Exact specs at 4000 pixels tall lay out every row of the first page.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
    }

    @Test
    public void theFreeCourseShowsAndItsWatchButtonOpensItsContents() {
        assertEquals("Folder Free Courses", ((TextView) fragment.binding.title).getText().toString());
        assertEquals("CTET Paper 1", fragment.courseAdapter.courses.get(0).getCourseName());
        layout();
        CourseAdapter2.CourseViewHolder card = (CourseAdapter2.CourseViewHolder) list.findViewHolderForAdapterPosition(0);
        ((View) card.binding.viewDemoButton).performClick();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(FolderCourseTabContentsActivity.class.getName(), next.getComponent().getClassName());
        // A fresh view model instance returns course 2, so the Watch button stored the selection
        // beyond its own instance.
        assertEquals("2", new FolderCourseViewModel(RuntimeEnvironment.getApplication()).getSelectedCourse().getId());
    }

    @Test
    public void reachingTheEndAsksForTheNextPageBehindALoadingRowThatAnEmptyPageRemoves() throws Exception {
        // The first page must finish loading, or the fragment will not ask for another.
        assertTrue(TestSupport.await(() -> !fragment.isLoadingMore));
        // Tall enough to show the whole first page, so the list is at its end.
        layout();
        // The scroll listeners are private, so reflection reaches them to report a scroll without
        // a real gesture.
        Field listeners = RecyclerView.class.getDeclaredField("mScrollListeners");
        listeners.setAccessible(true);
        // Iterates a copy because a listener may change the list while being called.
        for (RecyclerView.OnScrollListener listener : new ArrayList<>((List<RecyclerView.OnScrollListener>) listeners.get(list))) {
            listener.onScrolled(list, 0, 0);
        }
        assertTrue(fragment.isLoadingMore);
        // The loading row is a null entry added after the one course, giving two items.
        assertEquals(2, fragment.courseAdapter.getItemCount());
        assertNull(fragment.courseAdapter.courses.get(1));
        // The next page comes back empty, which removes the null row and leaves the one course.
        assertTrue(TestSupport.await(() -> fragment.courseAdapter.getItemCount() == 1 && !fragment.courseAdapter.courses.contains(null)));
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}
