/*
 * Follows course 1's recorded classes against the local server, from its subjects through a
 * topic's records to the players, their comments, ratings and PDF notes. setUp starts a server for
 * each test, and tearDown stops whichever one server holds; tests needing other data restart it on
 * edited data and keep the new one. openRecords walks from MyCourseActivity through a subject row
 * and a topic entry to the records list, each hop through next, which waits for the started intent
 * and builds that activity from it. openRecord then taps a record and returns its player. table
 * reads the server's stored rows so tests can check what the app sent.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.RecordedCommentAdapter;
import app.course.ui.PaidCourseContentFragment;
import app.utils.AppUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.AllCommentsActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.activity.PaidCourseRecordActivity;
import com.tornevo.core.activity.PaidCourseTopicActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.PlayerRecordYoutube2Activity;
import com.tornevo.core.activity.TestResultActivity;
import com.tornevo.core.activity.WebViewPlayerActivityNew;
import java.lang.reflect.Field;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import server.AppServer;

/** Recorded classes of course 1 from its subjects, through their topics, to the players: comments with replies, ratings. */
@RunWith(RobolectricTestRunner.class)
public class VideoClassesTest {
    /**
     * Replaced by the restarted server in tests that edit the data, so tearDown stops the one that
     * is running.
     */
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads the server's private field db by reflection and returns the named array of that
     * JsonObject; Gson's getAsJsonArray gives null when no such member exists. A reflection
     * failure becomes an AssertionError, so the test fails and no checked exception leaks out.
     */
    public static JsonArray table(AppServer server, String name) {
        try {
            Field db = AppServer.class.getDeclaredField("db");
            db.setAccessible(true);
            return ((JsonObject) db.get(server)).getAsJsonArray(name);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The activity that from started next (once the server has answered), created from its intent. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        // The wait's result is not asserted; if nothing started in time, the intent below is null
        // and the test fails at the class check.
        TestServer.await(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int position) throws InterruptedException {
        // Waits until the adapter is set and holds the row, so a list that is still loading is not
        // read too early.
        assertTrue(TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position));
        return PurchaseGateTest.row(list, position);
    }

    /** Course 1 (bought) → subject → topic → record, as a user taps them; the player that the record opens. */
    static <T extends Activity> T openRecord(int subject, String topic, int record, Class<T> player) throws Exception {
        PaidCourseRecordActivity records = openRecords(subject, topic);
        row(records.findViewById(R.id.recycler), record).itemView.performClick();
        return next(records, player);
    }

    /** Course 1 (bought) → subject → topic: the topic's records and tests. */
    static PaidCourseRecordActivity openRecords(int subject, String topic) throws Exception {
        // Both extras are strings; isPurchased "1" opens the course as bought.
        MyCourseActivity course = Robolectric.buildActivity(MyCourseActivity.class, new Intent().putExtra("courseid", "1")
                .putExtra("isPurchased", "1")).setup().get();
        PaidCourseContentFragment subjects = (PaidCourseContentFragment) course.getSupportFragmentManager().findFragmentById(R.id.list_frame);
        row((RecyclerView) subjects.binding.recyclerView, subject).itemView.performClick();
        PaidCourseTopicActivity topics = next(course, PaidCourseTopicActivity.class);
        ListView list = topics.findViewById(R.id.list);
        // The topics arrive from the server, so the scan below waits until there is at least one.
        assertTrue(TestServer.await(() -> list.getCount() > 0));
        int position = 0;
        // Scans for the item equal to the topic title; the title must be one of the list's items,
        // or the scan runs past the end and the lookup fails.
        while (!topic.equals(list.getItemAtPosition(position))) {
            position++;
        }
        // Clicks by position with no view and id 0, which is enough to fire the list's item
        // listener.
        list.performItemClick(null, position, 0);
        return next(topics, PaidCourseRecordActivity.class);
    }

    /** The text of a row's view, or "-" when it is not shown. */
    private static String shown(Object view) {
        // Any visibility other than VISIBLE, GONE or INVISIBLE alike, gives "-".
        return ((View) view).getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "-";
    }

    @Test
    public void aYoutubeClassListsItsCommentsWithRepliesAndAReplyIsPosted() throws Exception {
        TestServer.signIn("asha@example.com", "asha123");
        // Profit and Loss, record 0, is a YouTube class and opens PlayerRecordYoutube2Activity.
        PlayerRecordYoutube2Activity player = openRecord(0, "Profit and Loss", 0, PlayerRecordYoutube2Activity.class);
        // Row 0 is the newest comment and row 1 the older one; both are fetched before any checks.
        RecordedCommentAdapter.CommentViewHolder older = (RecordedCommentAdapter.CommentViewHolder) row(player.binding.commentsList, 1);
        RecordedCommentAdapter.CommentViewHolder newest = (RecordedCommentAdapter.CommentViewHolder) row(player.binding.commentsList, 0);
        assertEquals("Please upload the practice sheet.", shown(newest.binding.comment));
        // Its date is read from the server as the database gives it, a whole number of milliseconds.
        assertEquals(app.utils.DateFormatter.format("1765830000000"), shown(newest.binding.time));
        assertEquals("It is in the notes PDF.", shown(newest.binding.replyComment));
        // The newest comment shows one reply and no "View all replies"; the older one has more
        // replies and shows that link.
        assertEquals("-", shown(newest.binding.viewAllReplies));
        assertEquals("That helped, thanks.", shown(older.binding.replyComment));
        assertEquals("View all replies", shown(older.binding.viewAllReplies));

        ((View) older.binding.reply).performClick();
        // Replying prefills the input with "@", the commenter's name and a space, and the typed
        // text is appended after it.
        assertEquals("@Ravi Kumar ", player.binding.commentInput.getText().toString());
        player.binding.commentInput.append("cost price is the base");
        player.binding.sendButton.performClick();
        // The server's comments go from three to four; the new one is at index 3.
        assertTrue(TestServer.await(() -> table(server, "comments").size() == 4));
        JsonObject posted = table(server, "comments").get(3).getAsJsonObject();
        // The node holds this record's id, 4, which is also the video_id sent with the rating
        // below.
        assertEquals("recorded_comments/4", posted.get("node").getAsString());
        assertEquals("@Ravi Kumar cost price is the base", posted.get("user_comment").getAsString());
        assertEquals(3, player.binding.commentsList.getAdapter().getItemCount());
    }

    @Test
    public void rateTheTeacherSendsTheStarsAndTheClassIsMarkedDoneAndDownloaded() throws Exception {
        TestServer.signIn("asha@example.com", "asha123");
        PlayerRecordYoutube2Activity player = openRecord(0, "Profit and Loss", 0, PlayerRecordYoutube2Activity.class);
        player.binding.rateButton.performClick();
        ((RatingBar) player.ratingDialogLayoutBinding.ratingBar).setRating(4);
        player.ratingDialogLayoutBinding.submitButton.performClick();
        // The null check lets the wait keep polling while the server has no ratings array yet.
        assertTrue(TestServer.await(() -> table(server, "ratings") != null && table(server, "ratings").size() == 1));
        JsonObject rating = table(server, "ratings").get(0).getAsJsonObject();
        assertEquals("4", rating.get("video_id").getAsString());
        assertEquals("4", rating.get("rating").getAsString());
        assertEquals("1", rating.get("yt_flag").getAsString());

        // Mark completed keeps the class as done; a download button queues its video (PlayerRecordClickListener 0, 1).
        player.binding.markCompletedButton.performClick();
        // Record 4 joins the COMPLETED_VIDEOS string set in the app's preferences, and the button
        // hides itself.
        assertTrue(AppUtils.getPreferences(player).getStringSet("COMPLETED_VIDEOS", java.util.Set.of()).contains("4"));
        assertEquals(View.GONE, ((View) player.binding.markCompletedButton).getVisibility());
        player.binding.lowQualityButton.performClick();
        // One download request is queued with the platform DownloadManager.
        assertEquals(1, Shadows.shadowOf((DownloadManager) player.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
        // Fullscreen turns the player to landscape, and back (PlayerRecordClickListener 4).
        player.binding.fullscreenButton.performClick();
        // The first tap turns the screen to landscape and the second turns it back to portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, player.getRequestedOrientation());
        player.binding.fullscreenButton.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
    }

    @Test
    public void aBlockedUserIsToldCommentsAreOff() throws Exception {
        TestServer.signIn("ravi@example.com", "ravi123");
        PlayerRecordYoutube2Activity player = openRecord(0, "Profit and Loss", 0, PlayerRecordYoutube2Activity.class);
        player.binding.commentInput.setText("hello");
        player.binding.sendButton.performClick();
        // Checked without waiting: the test expects the refusal toast at once for this user.
        assertEquals(player.getString(R.string.comment_disabled), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void allCommentsListsTheClassesCommentsAndAClassWithoutNotesOpensNone() throws Exception {
        TestServer.signIn("asha@example.com", "asha123");
        // Percentages, record 0, opens the web player.
        WebViewPlayerActivityNew player = openRecord(0, "Percentages", 0, WebViewPlayerActivityNew.class);
        player.binding.allCommentsButton.performClick();
        AllCommentsActivity comments = next(player, AllCommentsActivity.class);
        assertEquals("Percentages, part 1", ((TextView) comments.findViewById(R.id.screen_title)).getText().toString());
        RecordedCommentAdapter.CommentViewHolder only = (RecordedCommentAdapter.CommentViewHolder) row(comments.findViewById(R.id.recycler), 0);
        assertEquals("Very clear, thanks!", ((TextView) only.binding.comment).getText().toString());

        player.binding.pdfButton.performClick();
        Intent pdf = Shadows.shadowOf(player).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), pdf.getComponent().getClassName());
        // This class has no notes, so the viewer is started with an empty url.
        assertEquals("", pdf.getStringExtra("url"));
    }

    /** The web player (WebViewPlayerClickListener4 3, 1, 0): a comment is sent and listed, the class is marked done, and its notes open with their key. */
    @Test
    public void theWebPlayerSendsACommentMarksTheClassDoneAndOpensItsNotes() throws Exception {
        TestServer.signIn("asha@example.com", "asha123");
        // Percentages, record 1, has both comments and encrypted notes.
        WebViewPlayerActivityNew player = openRecord(0, "Percentages", 1, WebViewPlayerActivityNew.class);
        // With no WebView on the device, it offers Chrome from the store (DialogClickListener 2).
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("market://details?id=com.android.chrome", Shadows.shadowOf(player).getNextStartedActivity().getDataString());
        player.binding.commentInput.setText("Is part 3 coming?");
        player.binding.sendButton.performClick();
        // Waits until the last comment on the server is the one just sent.
        assertTrue(TestServer.await(() -> "Is part 3 coming?".equals(table(server, "comments").get(table(server, "comments").size() - 1)
                .getAsJsonObject().get("user_comment").getAsString())));
        // The new comment is listed first, at row 0.
        assertEquals("Is part 3 coming?", shown(((RecordedCommentAdapter.CommentViewHolder) row(player.binding.commentsList, 0)).binding.comment));
        player.binding.markCompleteButton.performClick();
        // Record 1 of this topic has id "2", which is stored as done.
        assertTrue(AppUtils.getPreferences(player).getStringSet("COMPLETED_VIDEOS", java.util.Set.of()).contains("2"));
        player.binding.actionView.performClick();
        Intent notes = Shadows.shadowOf(player).getNextStartedActivity();
        assertTrue(notes.getStringExtra("url").endsWith("/files/2-notes.pdf"));
        // The notes' url and decryption key are passed to the viewer together.
        assertEquals("percentages-key1", notes.getStringExtra("key"));
    }

    /** A class's two PDFs (PdfDownloadCallback): the encrypted notes open decrypted with their key; the answers, never uploaded, are reported. */
    @Test
    public void encryptedNotesOpenDecryptedAndMissingAnswersAreReported() throws Exception {
        TestServer.signIn("asha@example.com", "asha123");
        WebViewPlayerActivityNew player = openRecord(0, "Percentages", 1, WebViewPlayerActivityNew.class);
        player.binding.pdfButton.performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        // The chooser dialog offers two PDFs; the first is the notes.
        chooser.findViewById(R.id.pdf1_btn).performClick();
        Intent notes = Shadows.shadowOf(player).getNextStartedActivity();
        assertEquals("percentages-key1", notes.getStringExtra("key"));
        PdfViewerActivity viewer = Robolectric.buildActivity(PdfViewerActivity.class, notes).setup().get();
        // decryptionResult stays null until decryption ends, then holds TRUE or FALSE.
        assertTrue(TestServer.await(() -> viewer.decryptionResult != null));
        assertEquals(Boolean.TRUE, viewer.decryptionResult);
        // Reads the file as ISO-8859-1, one character per byte, so the PDF's text can be searched
        // as a plain string.
        assertTrue(new String(Files.readAllBytes(viewer.pdfFile.toPath()), "ISO-8859-1").contains("(Percentage notes)"));

        // Uses the same chooser again; its second button asks for the answers, which the server
        // lacks.
        chooser.findViewById(R.id.pdf2_btn).performClick();
        Robolectric.buildActivity(PdfViewerActivity.class, Shadows.shadowOf(player).getNextStartedActivity()).setup();
        String failed = player.getString(R.string.error_loading_pdf);
        // The viewer reports failure with a toast, which arrives only after the server answers.
        assertTrue(TestServer.await(() -> failed.equals(ShadowToast.getTextOfLatestToast())));
    }

    /** Notes whose key does not decrypt them are not drawn: the viewer shows its error (ActionDispatcher 0). */
    @Test
    public void encryptedNotesWithAWrongKeyShowTheError() throws Exception {
        JsonObject data = AppServer.loadData(null);
        // Replaces the key of the second record (Percentages, record 1), so the notes no longer
        // decrypt.
        data.getAsJsonObject("content").getAsJsonArray("records").get(1).getAsJsonObject().addProperty("pdf_encryption_key", "wrong-key-123456");
        server = TestServer.restart(server, data);
        TestServer.signIn("asha@example.com", "asha123");
        WebViewPlayerActivityNew player = openRecord(0, "Percentages", 1, WebViewPlayerActivityNew.class);
        player.binding.pdfButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pdf1_btn).performClick();
        PdfViewerActivity viewer = Robolectric.buildActivity(PdfViewerActivity.class, Shadows.shadowOf(player).getNextStartedActivity()).setup().get();
        // The error area becomes visible, and the viewer records FALSE.
        assertTrue(TestServer.await(() -> viewer.binding.errorArea.getVisibility() == View.VISIBLE));
        assertEquals(Boolean.FALSE, viewer.decryptionResult);
    }

    @Test
    public void aTopicsTestUnderItsRecordsShowsTheLastAttempt() throws Exception {
        JsonObject data = AppServer.loadData(null);
        // A past attempt by user 1 at test 101, so that the test's dialog can offer its result.
        JsonObject attempt = new JsonObject();
        attempt.addProperty("id", "1");
        attempt.addProperty("user_id", "1");
        attempt.addProperty("test_id", "101");
        data.getAsJsonArray("attempts").add(attempt);
        server = TestServer.restart(server, data);
        TestServer.signIn("asha@example.com", "asha123");
        PaidCourseRecordActivity records = openRecords(0, "Profit and Loss");
        // The topic's records come first; row 3 is its test.
        RecyclerView.ViewHolder test = row(records.findViewById(R.id.recycler), 3);
        assertEquals("Bank PO Mock 1", ((TextView) test.itemView).getText().toString());
        test.itemView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertTrue(TestServer.await(() -> Shadows.shadowOf(records).peekNextStartedActivity() != null));
        assertEquals(TestResultActivity.class.getName(), Shadows.shadowOf(records).getNextStartedActivity().getComponent().getClassName());
    }
}
