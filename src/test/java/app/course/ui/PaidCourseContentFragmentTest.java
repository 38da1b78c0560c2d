/*
 * Checks `PaidCourseContentFragment` as `MyCourseActivity` shows it for a course id and purchase
 * flag. `open` builds the activity with those extras and waits until the subject list gets an
 * adapter or the status text says there is no data. `leads` reads the server's stored leads
 * through reflection, so tests can see whether opening a course posted one.
 */
package app.course.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.listeners.TestSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.activity.PaidCourseConceptActivity;
import com.tornevo.core.activity.PaidCourseTopicActivity;
import java.lang.reflect.Field;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import server.AppServer;

/** A course's subjects (PaidCourseContentFragment in MyCourseActivity) from data.json, the demo lead, and a subject tap's routing. */
@RunWith(RobolectricTestRunner.class)
public class PaidCourseContentFragmentTest {
    @Rule
    public final TestSupport.SignedInServer signedIn = new TestSupport.SignedInServer();
    private MyCourseActivity activity;
    private PaidCourseContentFragment fragment;

    /**
     * Reads the server's private `db` object; returns null when no lead has been stored yet, which
     * callers count as zero.
     */
    private JsonArray leads() throws Exception {
        Field db = AppServer.class.getDeclaredField("db");
        db.setAccessible(true);
        return ((JsonObject) db.get(signedIn.server)).getAsJsonArray("leads");
    }

    private RecyclerView open(String courseId, String isPurchased) throws Exception {
        // Both extras are strings: "courseid" picks the course and "1" in "isPurchased" marks it
        // as bought.
        activity = Robolectric.buildActivity(MyCourseActivity.class, new Intent().putExtra("courseid", courseId)
                .putExtra("isPurchased", isPurchased)).setup().get();
        fragment = (PaidCourseContentFragment) activity.getSupportFragmentManager().findFragmentById(R.id.list_frame);
        RecyclerView list = (RecyclerView) fragment.binding.recyclerView;
        // The wait's result is not asserted; whichever state arrives, the checks that follow tell
        // the cases apart.
        TestSupport.await(() -> list.getAdapter() != null || fragment.binding.statusText.getText().toString()
                .equals(activity.getString(R.string.no_data_available)));
        // The list is laid out at fixed bounds so its rows have view holders to read and click.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    @Test
    public void aBuyerSeesTheSubjectsAndNoLeadIsPosted() throws Exception {
        // Counts leads before opening so the later check can show none was added.
        int before = leads() == null ? 0 : leads().size();
        RecyclerView list = open("1", "1");
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, fragment.binding.statusText.getVisibility());
        // The second subject of course 1 is the one titled with "Reasoning".
        assertTrue(String.valueOf(((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.row_title)).getText())
                .contains("Reasoning"));
        assertEquals(before, leads() == null ? 0 : leads().size());
    }

    @Test
    public void aCourseNotBoughtPostsADemoLeadAndACourseWithoutSubjectsSaysSo() throws Exception {
        // Course 2 opened with "0" for `isPurchased`, which is what posts the demo lead.
        open("2", "0");
        // A reflection failure inside the condition becomes an `AssertionError`, failing the test
        // instead of being swallowed.
        assertTrue(TestSupport.await(() -> {
            try {
                return leads() != null && leads().size() > 0;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
        // The newest lead is the last entry of the array.
        JsonObject lead = leads().get(leads().size() - 1).getAsJsonObject();
        assertEquals("2", lead.get("course_id").getAsString());
        // The lead records type "1" and source "2" for this demo.
        assertEquals("1", lead.get("type").getAsString());
        assertEquals("2", lead.get("source").getAsString());

        // Course 3 has no subjects: the list is hidden and the status text takes its place.
        RecyclerView list = open("3", "1");
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(activity.getString(R.string.no_data_available), fragment.binding.statusText.getText().toString());
    }

    @Test
    public void aSubjectWithOneTopicOpensItsConceptsAndOneWithSeveralTheTopicPicker() throws Exception {
        RecyclerView list = open("1", "1");
        // Subject 1 has one topic, so its tap goes straight to that topic's concepts.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The launch comes after the subject's topics are fetched, so the test waits; `peek`
        // leaves the `Intent` queued for the next line.
        assertTrue(TestSupport.await(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null));
        Intent concepts = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(PaidCourseConceptActivity.class.getName(), concepts.getComponent().getClassName());
        assertEquals("3", concepts.getStringExtra("topicid"));
        assertEquals("2", concepts.getStringExtra("subjectid"));
        ListView picker = Robolectric.buildActivity(PaidCourseConceptActivity.class, concepts).setup().get().findViewById(R.id.list);
        // The concepts screen built from that `Intent` lists two entries.
        assertTrue(TestSupport.await(() -> picker.getAdapter().getCount() == 2));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(TestSupport.await(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null));
        Intent topics = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(PaidCourseTopicActivity.class.getName(), topics.getComponent().getClassName());
        // A subject with several topics opens the picker without a "topicid", leaving the choice
        // to the user.
        assertFalse(topics.hasExtra("topicid"));
        ListView topicList = Robolectric.buildActivity(PaidCourseTopicActivity.class, topics).setup().get().findViewById(R.id.list);
        assertTrue(TestSupport.await(() -> topicList.getAdapter().getCount() == 2));
    }
}
