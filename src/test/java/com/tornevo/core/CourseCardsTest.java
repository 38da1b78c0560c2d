/*
 * Card and refresh behaviour of the course lists for a signed-in user. Each test gets its own test
 * server, started and signed in to before the test and stopped after it, so data changes do not
 * leak between tests. The first test walks all four cards of CourseActivity and checks which
 * buttons each shows, depending on whether the course is the bought one. It then checks where the
 * demo buttons lead and that a null entry renders as a loading row. The second test pulls the
 * folder courses' refresh and checks that the list is emptied and then reloaded from its first
 * page.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.adapter.CourseAdapter2;
import app.course.ui.FolderAllCoursesFragment;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.AadhaarActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.CourseModel;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import server.AppServer;

/** CourseAdapter2's cards for a signed-in user who bought course 1 of data.json, and the folder courses' pull to refresh. */
@RunWith(RobolectricTestRunner.class)
public class CourseCardsTest {
    /**
     * Kept so that tearDown can stop the server this test started.
     */
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // Runs after start(), so any request the sign-in makes reaches the server just started.
        TestServer.signIn("asha@example.com", "asha123");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void boughtCoursesOfferViewOthersBuyAndNullIsALoadingRow() throws Exception {
        CourseActivity activity = Robolectric.buildActivity(CourseActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list_recycler);
        CourseAdapter2 adapter = (CourseAdapter2) list.getAdapter();
        // The loop below reads exactly positions 0 to 3, so it must wait until all four courses
        // have loaded.
        assertTrue(TestServer.await(() -> adapter.getItemCount() == 4));
        for (int i = 0; i < 4; i++) {
            CourseModel course = adapter.courses.get(i);
            CourseAdapter2.CourseViewHolder holder = (CourseAdapter2.CourseViewHolder) PurchaseGateTest.row(list, i);
            // "1".equals(...) stays false rather than throwing if a course has a null id.
            boolean bought = "1".equals(course.getId());
            // The course name is the assertion message, so a failure names the card at fault.
            assertEquals(course.getCourseName(), bought ? View.GONE : View.VISIBLE, holder.binding.buyButton.getVisibility());
            assertEquals(course.getCourseName(), bought ? View.VISIBLE : View.GONE, ((View) holder.binding.viewCourseButton).getVisibility());
            if (bought) {
                assertEquals(View.GONE, holder.binding.freeButton.getVisibility());
                // A card tap presses its shown button (ClickHandler 27): the bought course's View Course first asks for the Aadhaar that it requires.
                holder.binding.root.performClick();
                assertEquals(AadhaarActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            }
        }
        // Course 4's View Demo shows its demo PDF.
        ((View) ((CourseAdapter2.CourseViewHolder) PurchaseGateTest.row(list, 3)).binding.viewDemoButton).performClick();
        Intent demo = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), demo.getComponent().getClassName());
        assertTrue(demo.getStringExtra("url").endsWith("/files/demo-4.pdf"));
        // Course 3 has no demo PDF: its View Demo shows the course's sheet, as its buy does, and opens no viewer.
        ((View) ((CourseAdapter2.CourseViewHolder) PurchaseGateTest.row(list, 2)).binding.viewDemoButton).performClick();
        // A null next intent shows that the demo tap started no activity.
        assertEquals(null, Shadows.shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(adapter.courses.get(2).getCourseName(), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
        // A null entry stands for a loading row. Added after the four courses, it lands at
        // position 4.
        adapter.addData(java.util.Collections.singletonList(null));
        assertTrue(PurchaseGateTest.row(list, 4) instanceof CourseAdapter2.CourseLoadingViewHolder);
    }

    @Test
    public void pullToRefreshLoadsTheFolderCoursesAfreshFromTheFirstPage() throws Exception {
        FolderAllCoursesFragment fragment = PurchaseGateTest.openFolderCourses();
        SwipeRefreshLayout refresh = fragment.getView().findViewById(R.id.refresh);
        TestServer.pull(refresh);
        // Pulling clears the adapter at once, before the reload answers, so the count reads 0
        // first.
        assertEquals(0, fragment.courseAdapter.getItemCount());
        assertTrue(TestServer.await(() -> fragment.courseAdapter.getItemCount() > 0));
        // Idling the main looper lets any posted updates land before the final counts are read.
        ShadowLooper.idleMainLooper();
        assertEquals(3, fragment.courseAdapter.getItemCount());
        // The offset matches the number of courses loaded: 3 courses from the first page leave it
        // at 3, where the next page would start.
        assertEquals(3, fragment.offset);
    }
}
