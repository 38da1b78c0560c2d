/*
 * Robolectric tests that start at the home tile list, tap one tile, and check what its list screen
 * does when a row, a row button or the page is used: which activity starts and with which extras,
 * what text is shared, and what reaches the server's data. Every test goes through tile(), which
 * rewrites the first ten home tiles' tile_type, restarts the server with that data, signs in,
 * waits for the home list and taps one row. open() then waits for the ScreenFragment on the new
 * screen to hold an exact number of rows. The data field is the same object that was served, so a
 * test can read records the app posted back into it.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.CourseAdapter2;
import app.course.ui.DashboardFragment;
import app.course.ui.ScreenFragment;
import app.course.ui.VideoCourseDetailFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.EPSpecialWatchActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.FreeCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.TileScreenActivity;
import fragment.RefreshablePageFragment;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import server.AppServer;

/** Home tiles whose lists are ClickHandler2's: the live test series and the exams with free courses, also by sub-category; the exam specials, a web page, courses with books, a course's details, course tiles and shares. */
@RunWith(RobolectricTestRunner.class)
public class ListTilesTest {
    /**
     * Set only by tile(). tearDown stops whatever it holds, so each test must reach tile() before
     * it ends; the loop in the course-tile test stops the old server before tile() replaces it.
     */
    private AppServer server;
    /**
     * The JSON that tile() edits and serves; the access test reads its access_requests array to
     * see what the app posted.
     */
    private JsonObject data;

    @After
    public void tearDown() {
        server.stop();
    }

    /** Home, signed in, with the tiles "live_test_series", "exams", "exam_special", "web_page", "book_courses", "all_courses", "course_tiles", "course_downloads", "course_share" and "exam_categories" in data.json; the tile's row tapped opens its screen. */
    private TileScreenActivity tile(int row) throws Exception {
        data = AppServer.loadData(null);
        // JsonArray.get throws IndexOutOfBoundsException, so data.json must hold at least ten home
        // tiles for the writes below.
        JsonArray tiles = data.getAsJsonObject("config").getAsJsonArray("home_tiles");
        // addProperty replaces any existing tile_type, so the row index a test passes picks the
        // type: 0 live test series, 1 exams, 2 exam specials, 3 web page, 4 book courses, 5 all
        // courses, 6 course tiles, 7 downloads, 8 share, 9 exam categories.
        tiles.get(0).getAsJsonObject().addProperty("tile_type", "live_test_series");
        tiles.get(1).getAsJsonObject().addProperty("tile_type", "exams");
        tiles.get(2).getAsJsonObject().addProperty("tile_type", "exam_special");
        tiles.get(3).getAsJsonObject().addProperty("tile_type", "web_page");
        // The web page tile also needs a url; the web page test expects the page to load exactly
        // this one.
        tiles.get(3).getAsJsonObject().addProperty("url", "https://example.com/timetable");
        tiles.get(4).getAsJsonObject().addProperty("tile_type", "book_courses");
        tiles.get(5).getAsJsonObject().addProperty("tile_type", "all_courses");
        tiles.get(6).getAsJsonObject().addProperty("tile_type", "course_tiles");
        tiles.get(7).getAsJsonObject().addProperty("tile_type", "course_downloads");
        tiles.get(8).getAsJsonObject().addProperty("tile_type", "course_share");
        tiles.get(9).getAsJsonObject().addProperty("tile_type", "exam_categories");
        // restart returns the server now running, and it is kept so tearDown stops that one.
        server = TestServer.restart(TestServer.start(), data);
        // Signing in after the restart makes MainActivity start with a signed-in user.
        TestServer.signIn("asha@example.com", "asha123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DashboardFragment home = (DashboardFragment) main.getSupportFragmentManager().findFragmentById(com.razorpay.R.id.content);
        // Waits until the first child adapter has one item per configured tile, so row(…, row)
        // below finds the tile at that same index.
        assertTrue(TestServer.await(() -> home.recyclerView.getAdapter() instanceof ConcatAdapter
                && ((ConcatAdapter) home.recyclerView.getAdapter()).getAdapters().get(0).getItemCount() == tiles.size()));
        PurchaseGateTest.row(home.recyclerView, row).itemView.performClick();
        // Runs the click's posted work before the started intent is read.
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes the intent from Robolectric's queue, so the tile screen
        // is built from the one intent the tap started.
        TileScreenActivity screen = Robolectric.buildActivity(TileScreenActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        // Idles again so the screen's fragment is attached before callers look it up.
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /** The tile's list, once it holds the given number of rows. */
    private ScreenFragment open(int row, int rows) throws Exception {
        // Expects the tile's list in the R.id.layout container; tiles whose page is not a
        // ScreenFragment, such as the web page, use tile() directly.
        ScreenFragment list = (ScreenFragment) tile(row).getSupportFragmentManager().findFragmentById(R.id.layout);
        // Waits for an exact count: open(1, 2), for example, returns only once the exams list
        // shows two rows.
        assertTrue(TestServer.await(() -> list.recyclerView.getAdapter().getItemCount() == rows));
        return list;
    }

    /** The text of the share chooser that the screen started last. */
    static String sharedText(ScreenFragment screen) {
        // A share chooser carries the real send intent in EXTRA_INTENT, and its EXTRA_TEXT is the
        // shared text. Reading it consumes the next started activity, so call this once per share.
        Intent share = Shadows.shadowOf(screen.requireActivity()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        return share.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void aLiveTestSeriesTapSharesItsLink() throws Exception {
        // Row 0 is the live test series tile, whose list holds one series.
        ScreenFragment series = open(0, 1);
        PurchaseGateTest.row(series.recyclerView, 0).itemView.performClick();
        assertTrue(sharedText(series).startsWith("CTET Live Test\n"));
    }

    @Test
    public void anExamOpensItsFreeCourses() throws Exception {
        // Row 1 is the exams tile, with two exams in its list.
        ScreenFragment exams = open(1, 2);
        PurchaseGateTest.row(exams.recyclerView, 0).itemView.performClick();
        Intent intent = Shadows.shadowOf(exams.requireActivity()).getNextStartedActivity();
        assertEquals(FreeCourseActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Banking and Teaching", intent.getStringExtra("examName"));
        FreeCourseActivity free = Robolectric.buildActivity(FreeCourseActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // FreeCourseActivity puts its ScreenFragment straight into android.R.id.content, not
        // R.id.layout.
        ScreenFragment courses = (ScreenFragment) free.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Of exam 10's courses, only the free one.
        assertTrue(TestServer.await(() -> courses.courseAdapter.getItemCount() == 1));
        assertEquals("CTET Paper 1", courses.courseAdapter.courses.get(0).getCourseName());
    }

    @Test
    public void anExamSpecialOpensItsVideoWhoseDownloadAsksForStorageFirst() throws Exception {
        // Row 2 is the exam specials tile, with one video.
        ScreenFragment specials = open(2, 1);
        RecyclerView.ViewHolder row = PurchaseGateTest.row(specials.recyclerView, 0);
        row.itemView.performClick();
        // Taken before the action button is clicked so the two started intents can be compared.
        Intent watch = Shadows.shadowOf(specials.requireActivity()).getNextStartedActivity();
        ((app.adapter.RowViewHolder) row).action.performClick();
        // Tapping the row and tapping its action button must start the same component.
        assertEquals(watch.getComponent(), Shadows.shadowOf(specials.requireActivity()).getNextStartedActivity().getComponent());
        assertEquals("Bank PO special: interest in one class", watch.getStringExtra("title"));
        EPSpecialWatchActivity video = Robolectric.buildActivity(EPSpecialWatchActivity.class, watch).setup().get();
        // The download control is taken as the last child of the layout that holds the player
        // view.
        android.widget.LinearLayout parent = (android.widget.LinearLayout) video.findViewById(R.id.player_view).getParent();
        parent.getChildAt(parent.getChildCount() - 1).performClick();
        // Without storage, the download only asks for it (SearchClickListener 5).
        assertEquals(video.permissionRequestCode, Shadows.shadowOf(video).getLastRequestedPermission().requestCode);
        // Granting both storage permissions lets the second click go on to queue the download.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        parent.getChildAt(parent.getChildCount() - 1).performClick();
        android.app.DownloadManager downloads = video.getSystemService(android.app.DownloadManager.class);
        // The first request queued with DownloadManager must point at the special's video file.
        assertTrue(Shadows.shadowOf(Shadows.shadowOf(downloads).getRequest(0)).getUri().toString().endsWith("/files/bank-po-special.mp4"));
    }

    @Test
    public void aWebPageTileShowsItsPageAndASwipeReloadsIt() throws Exception {
        // Row 3 is the web page tile; its page is a RefreshablePageFragment, so tile() is used
        // instead of open().
        RefreshablePageFragment page = (RefreshablePageFragment) tile(3).getSupportFragmentManager().findFragmentById(R.id.layout);
        assertEquals("https://example.com/timetable", Shadows.shadowOf(page.webView).getLastLoadedUrl());
        TestServer.pull(page.swipeRefreshLayout);
        // Exactly one reload per swipe.
        assertEquals(1, Shadows.shadowOf(page.webView).getReloadInvocations());
    }

    @Test
    public void buyingACourseWithItsBookOpensItWithTheBook() throws Exception {
        // Row 4 is the book courses tile with four rows; row 1 is the course with id 2.
        ScreenFragment courses = open(4, 4);
        ((CourseAdapter2.CourseViewHolder) PurchaseGateTest.row(courses.recyclerView, 1)).binding.buyButton.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((ViewGroup) ((ViewGroup) sheet.findViewById(com.google.android.material.R.id.design_bottom_sheet)).getChildAt(0)).getChildAt(0).performClick();
        Intent course = Shadows.shadowOf(courses.requireActivity()).getNextStartedActivity();
        assertEquals(CourseActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("2", course.getStringExtra("id"));
        assertEquals(1, course.getIntExtra("bookOption", 0));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void aCoursesDetailsAskForAccessOnce() throws Exception {
        // Row 5 lists all courses; row 1 is again course 2, "CTET Paper 1".
        ScreenFragment courses = open(5, 4);
        ((View) ((CourseAdapter2.CourseViewHolder) PurchaseGateTest.row(courses.recyclerView, 1)).binding.viewDetailButton).performClick();
        ShadowLooper.idleMainLooper();
        // The detail fragment replaces the list in the same R.id.layout container, so it is found
        // through the list's parent fragment manager.
        ScreenFragment detail = (ScreenFragment) courses.getParentFragmentManager().findFragmentById(R.id.layout);
        assertTrue(detail instanceof VideoCourseDetailFragment);
        assertEquals("CTET Paper 1", detail.titleView.getText().toString());
        Button access = detail.getView().findViewById(R.id.access_button);
        access.performClick();
        // After one tap the button is disabled, and the server data gets exactly one request, for
        // course 2.
        assertFalse(access.isEnabled());
        assertTrue(TestServer.await(() -> data.getAsJsonArray("access_requests").size() == 1));
        assertEquals("2", data.getAsJsonArray("access_requests").get(0).getAsJsonObject().get("course_id").getAsString());
        // The row beside the buttons opens the course (DispatchingClickListener 26).
        ((View) access.getParent()).performClick();
        assertEquals("2", Shadows.shadowOf(courses.requireActivity()).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void aCourseTileSharesItsLinkAndACourseRowsButtonSharesTheCourse() throws Exception {
        // Row 6 is the course tiles list; its row 1 shares the link of course "CTET Paper 1".
        ScreenFragment tiles = open(6, 4);
        PurchaseGateTest.row(tiles.recyclerView, 1).itemView.performClick();
        assertTrue(sharedText(tiles).startsWith("CTET Paper 1\n"));
        // Rows 7 and 8 are the downloads and share tiles; in both lists, row 3's button shares the
        // same fixed message for "Stock Market Basics".
        for (int row = 7; row <= 8; row++) {
            // Stops the current server before open() starts another and overwrites the field,
            // since tearDown stops only the last one.
            server.stop();
            ScreenFragment courses = open(row, 4);
            ((app.adapter.RowViewHolder) PurchaseGateTest.row(courses.recyclerView, 3)).action.performClick();
            assertEquals("Get the course \"Stock Market Basics\" from SAMPLE EXAM ACADEMY.\nDownload the app now!", sharedText(courses));
        }
    }

    @Test
    public void anExamsSubCategoryListsItsExamsAndAnExamOpensItsFreeCourses() throws Exception {
        // Row 9 is the exam categories tile, with two rows.
        ScreenFragment categories = open(9, 2);
        // Tapping sub-category row 1 refills the same list in place, so row 0 is afterwards its
        // only exam.
        PurchaseGateTest.row(categories.recyclerView, 1).itemView.performClick();
        app.adapter.RowViewHolder exam = (app.adapter.RowViewHolder) PurchaseGateTest.row(categories.recyclerView, 0);
        assertEquals(1, categories.recyclerView.getAdapter().getItemCount());
        assertEquals("Stock Markets", exam.title.getText().toString());
        exam.itemView.performClick();
        Intent intent = Shadows.shadowOf(categories.requireActivity()).getNextStartedActivity();
        assertEquals(FreeCourseActivity.class.getName(), intent.getComponent().getClassName());
        // The exam row passes its id as examid, here 11, instead of the examName extra used by the
        // exams tile.
        assertEquals("11", intent.getStringExtra("examid"));
    }
}
