/*
 * Checks the home screen's list tiles against the local server under Robolectric. home rewrites
 * the sample data so that home shows tiles of the chosen types, restarts the server on it, signs
 * in and builds MainActivity. tap waits until the dashboard shows one item per tile, clicks a row
 * and builds the activity that the click started. open goes one step further, to the list
 * fragment, and waits for its row count. home sets data and tileCount, which tap and the refresh
 * tests read, so each test calls home first.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ConcatAdapter;
import app.adapter.RowViewHolder;
import app.course.ui.DashboardFragment;
import app.course.ui.ScreenFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.AudioActivity;
import com.tornevo.core.activity.CategorizedFolderLevelCoursesActivity;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.FullImageViewActivity;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderCoursesContentsActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PreferenceCategoryActivity;
import com.tornevo.core.activity.SearchActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.TileScreenActivity;
import com.tornevo.core.model.AllRecordModel;
import fragment.TestSeriesSearchFragment;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import server.AppServer;

/** Home tiles whose type names a list screen (TileScreenActivity), as data.json's home_tiles choose. */
@RunWith(RobolectricTestRunner.class)
public class TileScreensTest {
    /**
     * Tile types in home-row order for the first test, so an index is also a row; open labels a
     * failed wait with TYPES[row], which names the tile only when home was built from this array.
     */
    private static final String[] TYPES = {"all_courses", "drive_courses", "class_courses", "test_series_search",
            "live_test_series", "live_upcoming", "course_list", "free_content", "feed", "feed_images", "categorized_folder_level",
            "live_and_upcoming", "dance_live", "recorded", "free_test_series"};
    /**
     * Set only by home; each test here calls home, so tearDown always has a server to stop.
     */
    private AppServer server;
    /**
     * The sample data the server was restarted on; the refresh tests append entries to its arrays
     * before pulling, and expect the list to grow by that many.
     */
    private JsonObject data;
    /**
     * How many tiles home asked for; tap treats the server's tiles as loaded once the dashboard's
     * first adapter holds this many items.
     */
    private int tileCount;

    @After
    public void tearDown() {
        server.stop();
    }

    /** Home, over data.json with home tiles of the given types, the user signed in. */
    private MainActivity home(String... types) throws Exception {
        data = AppServer.loadData(null);
        JsonArray tiles = new JsonArray();
        for (String type : types) {
            // Each tile is a deep copy of the first sample tile with only tile_type changed;
            // without deepCopy every entry would be one shared object and would end with the last
            // type.
            JsonObject tile = data.getAsJsonObject("config").getAsJsonArray("home_tiles").get(0).getAsJsonObject().deepCopy();
            tile.addProperty("tile_type", type);
            tiles.add(tile);
        }
        // Replaces home_tiles outright, so home shows only the given types, in the given order,
        // and row n is types[n].
        data.getAsJsonObject("config").add("home_tiles", tiles);
        tileCount = types.length;
        // Starts a server, then restarts it on the edited data; the restarted one is kept so that
        // tearDown stops it.
        server = TestServer.restart(TestServer.start(), data);
        // Signs in before MainActivity is built, so home is created with the user already signed
        // in.
        TestServer.signIn("asha@example.com", "asha123");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the home tile of the given row, once the server's tiles show, and opens the screen that it starts. */
    private <T extends Activity> T tap(MainActivity main, int row, Class<T> type) throws Exception {
        DashboardFragment home = (DashboardFragment) main.getSupportFragmentManager().findFragmentById(com.razorpay.R.id.content);
        // The adapter becomes a ConcatAdapter whose first part holds the tiles; asserting the wait
        // makes a timeout fail here instead of on a missing row.
        assertTrue(TestServer.await(() -> home.recyclerView.getAdapter() instanceof ConcatAdapter
                && ((ConcatAdapter) home.recyclerView.getAdapter()).getAdapters().get(0).getItemCount() == tileCount));
        PurchaseGateTest.row(home.recyclerView, row).itemView.performClick();
        // Runs the work the click posted, so the started intent exists before it is read.
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes the intent from the queue, so each started screen is
        // checked exactly once.
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Builds the screen from the very intent the tile sent, so its extras reach it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Home → the tile of the given row → its list, once it holds the given number of rows. */
    private ScreenFragment open(MainActivity main, int row, int count) throws Exception {
        TileScreenActivity screen = tap(main, row, TileScreenActivity.class);
        // Lets the screen's fragment transaction finish before the fragment is looked up in
        // R.id.layout.
        ShadowLooper.idleMainLooper();
        ScreenFragment list = (ScreenFragment) screen.getSupportFragmentManager().findFragmentById(R.id.layout);
        // For example, row 6 (course_list) must reach 4 rows; a timeout reports the type of that
        // row.
        assertTrue(TYPES[row], TestServer.await(() -> list.recyclerView.getAdapter().getItemCount() == count));
        return list;
    }

    @Test
    public void eachListTileShowsWhatTheServerHolds() throws Exception {
        // Fifteen tiles, rows 0 to 14, one per entry of TYPES.
        MainActivity main = home(TYPES);
        // All courses, the Drive course, the one bought, the three series, the live one, the upcoming class, all courses,
        // the free records, the feed's courses and their pictures.
        int[] counts = {4, 1, 1, 3, 1, 1, 4, 6, 4, 4};
        for (int row = 0; row < counts.length; row++) {
            open(main, row, counts[row]);
        }
        // After the folder tile: the live and upcoming classes, the same through the dance list, the records, the free series.
        int[] more = {3, 3, 9, 1};
        for (int row = 0; row < more.length; row++) {
            // Rows 11 to 14, so more[0] belongs to live_and_upcoming and more[3] to
            // free_test_series.
            open(main, 11 + row, more[row]);
        }
        // Row 3 is test_series_search; its list is a TestSeriesSearchFragment, and it is opened
        // again here to reach its search box.
        TestSeriesSearchFragment search = (TestSeriesSearchFragment) open(main, 3, 3);
        search.binding.searchInput.setText("ctet");
        // Fires the box's editor action as the keyboard's search key would, so the query is sent.
        search.binding.searchInput.onEditorAction(0);
        assertTrue(TestServer.await(() -> search.adapter.getItemCount() == 1));
        assertEquals("CTET Live Test", search.adapter.lines.get(0));
        search.binding.clearIcon.performClick();
        // Clearing the search brings back all three series.
        assertTrue(TestServer.await(() -> search.adapter.getItemCount() == 3));
        // The folder courses, under the tile's name; their search looks in the folders only.
        CategorizedFolderLevelCoursesActivity folders = tap(main, 10, CategorizedFolderLevelCoursesActivity.class);
        // The folder screen's title is the tile's name, which comes from the copied first tile.
        assertEquals("Courses", ((TextView) folders.findViewById(R.id.list_title)).getText().toString());
        RecyclerView list = folders.findViewById(R.id.list_recycler);
        assertTrue(TestServer.await(() -> list.getAdapter().getItemCount() == 3));
        folders.findViewById(R.id.list_search).performClick();
        Intent searching = Shadows.shadowOf(folders).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), searching.getComponent().getClassName());
        // The extra tells the search screen to look among folders only.
        assertTrue(searching.getBooleanExtra("showOnlyFolder", false));
    }

    @Test
    public void folderSearchFindsAFolderWhoseCoursesAreSearchedClearedAndOpened() throws Exception {
        // A single folder tile, so it is row 0.
        MainActivity main = home("categorized_folder_level");
        CategorizedFolderLevelCoursesActivity folders = tap(main, 0, CategorizedFolderLevelCoursesActivity.class);
        folders.findViewById(R.id.list_search).performClick();
        SearchActivity search = AccountTest.next(folders, SearchActivity.class);
        RecyclerView found = search.findViewById(R.id.folders_list);
        // The adapter is set only after the server answers, hence the null check inside the wait.
        assertTrue(TestServer.await(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 2));
        EditText query = search.findViewById(R.id.search_input);
        query.setText("bank");
        query.onEditorAction(0);
        // Asserted without waiting, so the test expects the folder filter to apply at once to the
        // two folders already listed.
        assertEquals(1, found.getAdapter().getItemCount());
        PurchaseGateTest.row(found, 0).itemView.performClick();
        FolderCoursesContentsActivity contents = AccountTest.next(search, FolderCoursesContentsActivity.class);
        RecyclerView courses = contents.findViewById(R.id.contents_list);
        assertTrue(TestServer.await(() -> courses.getAdapter().getItemCount() == 2));
        contents.binding.searchInput.setText("ctet");
        contents.binding.searchInput.onEditorAction(0);
        // This search, unlike the folder filter, is awaited: its result arrives later.
        assertTrue(TestServer.await(() -> courses.getAdapter().getItemCount() == 1));
        contents.findViewById(R.id.contents_clear).performClick();
        // Clearing empties the box and brings back both courses.
        assertEquals("", contents.binding.searchInput.getText().toString());
        assertTrue(TestServer.await(() -> courses.getAdapter().getItemCount() == 2));
        PurchaseGateTest.row(courses, 1).itemView.performClick();
        AccountTest.next(contents, FolderCourseDetailActivity.class);
        // The view model's selected course is the course of the tapped row 1.
        assertEquals("CTET Paper 1", contents.folderCourseViewModel.getSelectedCourse().getCourseName());
    }

    /** Pulling the live-and-upcoming and the recorded lists down fetches them again (MultiActionListener 15, 19): a class and a record added on the server since show. */
    @Test
    public void pullingTheLiveAndRecordedListsShowsWhatTheServerAddedSince() throws Exception {
        // Row 0 is live_and_upcoming and row 1 is recorded.
        MainActivity main = home("live_and_upcoming", "recorded");
        ScreenFragment live = open(main, 0, 3);
        // Copies the second live class under a new id so that it is a distinct entry; after the
        // pull the list should go from 3 to 4.
        JsonObject added = data.getAsJsonArray("live").get(1).getAsJsonObject().deepCopy();
        added.addProperty("id", "9");
        data.getAsJsonArray("live").add(added);
        TestServer.pull(live.swipeRefreshLayout);
        assertTrue(TestServer.await(() -> live.recyclerView.getAdapter().getItemCount() == 4));
        // The recorded list starts at 9; one more record, with id 99, should make it 10 after the
        // pull.
        ScreenFragment recorded = open(main, 1, 9);
        JsonArray records = data.getAsJsonObject("content").getAsJsonArray("records");
        JsonObject record = records.get(0).getAsJsonObject().deepCopy();
        record.addProperty("id", "99");
        records.add(record);
        TestServer.pull(recorded.swipeRefreshLayout);
        assertTrue(TestServer.await(() -> recorded.recyclerView.getAdapter().getItemCount() == 10));
    }

    @Test
    public void audioTileListsTheLessonsAndALessonPlaysInTheStreamPlayer() throws Exception {
        // The audio tile starts AudioActivity rather than a list screen, so it goes through tap,
        // not open.
        MainActivity main = home("audio");
        AudioActivity audio = tap(main, 0, AudioActivity.class);
        RecyclerView lessons = audio.findViewById(R.id.recycler);
        assertTrue(TestServer.await(() -> lessons.getAdapter().getItemCount() == 2));
        // Pulled down, it lists a lesson added on the server since (MultiActionListener 2).
        JsonObject added = data.getAsJsonObject("content").getAsJsonArray("audios").get(0).getAsJsonObject().deepCopy();
        added.addProperty("id", "9");
        data.getAsJsonObject("content").getAsJsonArray("audios").add(added);
        TestServer.pull(audio.findViewById(R.id.refresh));
        assertTrue(TestServer.await(() -> lessons.getAdapter().getItemCount() == 3));
        PurchaseGateTest.row(lessons, 1).itemView.performClick();
        AllRecordModel playing = AccountTest.next(audio, StreamingActivity.class).videoModel;
        assertEquals("Child development, revision", playing.getTitle());
        // The player gets the lesson's file path, checked by its ending only.
        assertTrue(playing.getCurrentUrl().endsWith("/files/audio-2.mp3"));
    }

    @Test
    public void feedPostsOpenTheirPictureFromCardOrTitleAndShareThemselves() throws Exception {
        // The feed_posts tile lists two posts.
        MainActivity main = home("feed_posts");
        ScreenFragment posts = open(main, 0, 2);
        RowViewHolder first = (RowViewHolder) PurchaseGateTest.row(posts.recyclerView, 0);
        // Both the card and its title must open the same picture, so the check runs once for each.
        for (View tapped : new View[] {first.itemView, first.title}) {
            tapped.performClick();
            Intent picture = Shadows.shadowOf(posts.requireActivity()).getNextStartedActivity();
            assertEquals(FullImageViewActivity.class.getName(), picture.getComponent().getClassName());
            assertTrue(picture.getStringExtra("image").endsWith("/files/slider-1.png"));
            // The picture shows full screen, and a tap on it closes it.
            FullImageViewActivity full = Robolectric.buildActivity(FullImageViewActivity.class, picture).setup().get();
            ((ViewGroup) full.findViewById(android.R.id.content)).getChildAt(0).performClick();
            assertTrue(full.isFinishing());
        }
        ((RowViewHolder) PurchaseGateTest.row(posts.recyclerView, 1)).action.performClick();
        assertEquals("Shared from SAMPLE ACADEMY:\nNew batch for CTET \n\nClasses start on Monday.\n", ListTilesTest.sharedText(posts));
        // A post with a picture shares it, once loaded (ShareImageTarget).
        first.action.performClick();
        ShadowActivity shadow = Shadows.shadowOf(posts.requireActivity());
        assertTrue(TestServer.await(() -> shadow.peekNextStartedActivity() != null));
        // The started intent wraps the real share intent in EXTRA_INTENT, as a share chooser does.
        Intent share = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", share.getType());
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM) != null);
    }

    @Test
    public void liveUpcomingTileListsTheUpcomingClassAndItsDialogOpensALiveOne() throws Exception {
        MainActivity main = home("live_upcoming");
        ScreenFragment upcoming = open(main, 0, 1);
        // The upcoming class is not live, so the tap shows a toast and a dialog listing the
        // classes.
        PurchaseGateTest.row(upcoming.recyclerView, 0).itemView.performClick();
        assertEquals(main.getString(R.string.video_not_live_now), ShadowToast.getTextOfLatestToast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's content view holds one layout whose first child is the class list.
        ViewGroup layout = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        RecyclerView classes = (RecyclerView) layout.getChildAt(0);
        assertEquals(3, classes.getAdapter().getItemCount());
        // Clears the toasts so that the next check sees only the toast from row 1.
        ShadowToast.reset();
        PurchaseGateTest.row(classes, 1).itemView.performClick();
        assertEquals(main.getString(R.string.video_not_live_now), ShadowToast.getTextOfLatestToast());
        // Row 0 is a class that is live now: it starts ExoLiveActivity and closes the dialog.
        PurchaseGateTest.row(classes, 0).itemView.performClick();
        Intent live = Shadows.shadowOf(upcoming.requireActivity()).getNextStartedActivity();
        assertEquals(ExoLiveActivity.class.getName(), live.getComponent().getClassName());
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void theExamChosenInTheMenusPreferenceIsTheFeedsCategory() throws Exception {
        MainActivity main = home("feed");
        // The menu button opens a dialog whose preference item starts PreferenceCategoryActivity.
        main.findViewById(R.id.main_menu_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.menu_preference).performClick();
        PreferenceCategoryActivity preference = Robolectric.buildActivity(PreferenceCategoryActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView exams = preference.findViewById(R.id.recycler);
        assertTrue(TestServer.await(() -> exams.getAdapter() != null && exams.getAdapter().getItemCount() == 2));
        // Choosing the second exam saves it and finishes the screen.
        PurchaseGateTest.row(exams, 1).itemView.performClick();
        assertTrue(preference.isFinishing());
        // Only the course in the Stock Markets exam's folder.
        open(main, 0, 1);
    }
}
