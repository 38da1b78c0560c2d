/*
 * Drives the folder course screen under Robolectric through real taps and checks where each tap
 * leads. `tab` marks the second served course as selected through `FolderCourseViewModel`, builds
 * `FolderCourseTabContentsActivity`, turns its pager to one tab, waits for that tab's list to hold
 * an exact row count and lays it out. Each test then clicks rows and reads the captured `Intent`
 * with `next`, often building the started activity from that `Intent` to go one screen further.
 * Every test assigns `server` and `tearDown` stops it after each test.
 */
package app.course.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import a4.UserSessionManager;
import adapter.RecordPlayersTest;
import app.binding.LiveChatBinding;
import app.binding.TestSubmitBinding;
import app.binding.TimerActivityBinding;
import app.binding.VideoDownloadBinding;
import app.listeners.TestSupport;
import app.utils.AppUtils;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.rv.manushi.study.R;
import com.tornevo.core.VideoClassesTest;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.FolderCourseTabContentsActivity;
import com.tornevo.core.activity.FreeCourseRecordActivity;
import com.tornevo.core.activity.FreeCourseTopicActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.VideoDownloadActivity;
import com.tornevo.core.activity.WebViewPlayerActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.WebViewPlayerActivityLiveNew;
import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.viewmodel.AuthenticationViewModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import server.AppServer;

/** The tabs of the free folder course 2 (CTET Paper 1): contents, live classes and the custom tab of YouTube classes. */
@RunWith(RobolectricTestRunner.class)
public class FolderCourseTabsTest {
    /**
     * Set by each test before `tab` is called; a test that swaps servers stops the old one itself,
     * and `tearDown` stops whichever is current.
     */
    private AppServer server;
    /**
     * Replaced on every `tab` call, so `next` only sees launches from the most recent screen.
     */
    private FolderCourseTabContentsActivity activity;

    @After
    public void tearDown() {
        server.stop();
    }

    /** The course's screen as the free course's Watch button opens it, on the given tab; the tab's list once it holds rows. */
    private RecyclerView tab(int position, int rows) throws Exception {
        // Entry 1 of "courses" is the second course, which the class comment calls course 2. The
        // selection is set on a throwaway view model instance, and `FolderFreeCourseFragmentTest`
        // reads it back through a new instance, so it outlives the instance.
        new FolderCourseViewModel(RuntimeEnvironment.getApplication()).setSelectedCourse(new Gson().fromJson(
                AppServer.loadData(null).getAsJsonArray("courses").get(1), CourseModel.class));
        // `setup` takes the activity through create, start and resume, so its pager and adapter
        // exist before the tab is changed.
        activity = Robolectric.buildActivity(FolderCourseTabContentsActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.tab_contents_pager)).setCurrentItem(position);
        // Runs the queued main-thread work so the pager attaches the fragment for the chosen
        // position.
        ShadowLooper.idleMainLooper();
        // `"android:switcher:<pager id>:<position>"` is the tag that `FragmentPagerAdapter` gives
        // the fragment it creates for a position, so this finds the fragment shown on the tab.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.tab_contents_pager + ":" + position);
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
        // The count must match exactly; a list that settles on another count makes the wait return
        // false and the assertion fail.
        assertTrue(TestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows));
        // Without a layout pass, `findViewHolderForAdapterPosition` returns null and the callers'
        // clicks would throw.
        layout(list);
        return list;
    }

    private static void layout(RecyclerView list) {
        // Zero specs are `UNSPECIFIED`; the `layout` call then gives the list fixed 480 by 800
        // bounds, enough for the few rows these tests use.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
    }

    private Intent next() {
        // Pops the oldest queued launch, so each call consumes one `Intent` and returns null when
        // none is left.
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aFreeSubjectOpensItsTopicsAndATopicsRecordPlays() throws Exception {
        // The test later adds a topic to this very object and expects a pull to show it, so the
        // restarted server must serve this object.
        com.google.gson.JsonObject data = AppServer.loadData(null);
        server = TestSupport.restartServer(TestSupport.startServer(), data);
        // Tab 1 holds one subject; its click opens that subject's topics.
        tab(1, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent topics = next();
        assertEquals(FreeCourseTopicActivity.class.getName(), topics.getComponent().getClassName());
        assertEquals("3", topics.getStringExtra("subjectid"));
        FreeCourseTopicActivity topic = Robolectric.buildActivity(FreeCourseTopicActivity.class, topics).setup().get();
        ListView topicList = topic.findViewById(R.id.refresh_list);
        assertTrue(TestSupport.await(() -> topicList.getCount() == 1));
        // Pulled down, the topics show one added on the server since (MultiCallback 6).
        JsonArray topicsServed = data.getAsJsonObject("content").getAsJsonArray("topics");
        // Copies the fourth served topic (index 3) as the new one; `deepCopy` keeps the two
        // entries separate JSON objects.
        topicsServed.add(topicsServed.get(3).deepCopy());
        TestSupport.pull(topic.findViewById(R.id.refresh_layout));
        assertTrue(TestSupport.await(() -> topicList.getCount() == 2));
        // A null view is enough here; only position 0 is needed to pick the first topic.
        topicList.performItemClick(null, 0, 0);
        Intent records = Shadows.shadowOf(topic).getNextStartedActivity();
        assertEquals("21", records.getStringExtra("topicid"));
        FreeCourseRecordActivity record = Robolectric.buildActivity(FreeCourseRecordActivity.class, records).setup().get();
        RecyclerView recordList = record.findViewById(R.id.recycler);
        assertTrue(TestSupport.await(() -> recordList.getAdapter().getItemCount() == 2));
        layout(recordList);
        recordList.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(StreamingActivity.class.getName(), Shadows.shadowOf(record).getNextStartedActivity().getComponent().getClassName());
        // Opening a record also stores it as JSON under "VIDEO_JSON", which the test decodes with
        // Gson to check which record was saved.
        String saved = AppUtils.getPreferences(RuntimeEnvironment.getApplication()).getString("VIDEO_JSON", null);
        assertEquals("Stages of development", new Gson().fromJson(saved, AllRecordModel.class).getTitle());

        // A long press offers the download: it is queued with the record's link; "watch offline" opens the downloads.
        recordList.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        // In the long-press dialog `player2` queues the download and `player1` opens the downloads
        // screen, so the same ids mean different actions than in the player choice below.
        ShadowDialog.getLatestDialog().findViewById(R.id.player2).performClick();
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, Shadows.shadowOf(downloads).getRequestCount());
        // The `DownloadManager.Request` has its own shadow, which exposes the URI it was built
        // with.
        assertTrue(Shadows.shadowOf(Shadows.shadowOf(downloads).getRequest(0)).getUri().toString().endsWith("/files/23.mp4"));
        recordList.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.player1).performClick();
        assertEquals(VideoDownloadActivity.class.getName(), Shadows.shadowOf(record).getNextStartedActivity().getComponent().getClassName());
        // Its close only dismisses it (SearchClickListener 21).
        recordList.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.close).performClick();
        // A null next launch shows the close started nothing.
        assertTrue(!offer.isShowing() && Shadows.shadowOf(record).getNextStartedActivity() == null);
        // The count is unchanged, so neither the `player1` route nor the close queued a second
        // download.
        assertEquals(1, Shadows.shadowOf(downloads).getRequestCount());

        // A record in two qualities asks for the player; closing the choice plays nothing, the web player plays it.
        recordList.findViewHolderForAdapterPosition(1).itemView.performClick();
        Dialog players = ShadowDialog.getLatestDialog();
        players.findViewById(R.id.close).performClick();
        assertTrue(!players.isShowing() && Shadows.shadowOf(record).getNextStartedActivity() == null);
        recordList.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.player1).performClick();
        // The stream player's quiz button shows the record's quiz over it (StreamingClickListener 0).
        StreamingActivity stream = Robolectric.buildActivity(StreamingActivity.class, Shadows.shadowOf(record).getNextStartedActivity()).setup().get();
        stream.findViewById(R.id.quiz_button).performClick();
        assertEquals("Stages of development quiz", quizTitle(stream));
        // Its download buttons show each file's size and queue that quality (BackgroundTask.kt 4, DownloadSizeUpdater 1).
        assertTrue(TestSupport.await(() -> stream.binding.downloadLowQuality.getText().toString().equals("Download Video (256K)")));
        stream.binding.downloadLowQuality.performClick();
        // Request 1 is the second download of the test; the low-quality button maps to the "-360"
        // file.
        assertTrue(Shadows.shadowOf(Shadows.shadowOf(downloads).getRequest(1)).getUri().toString().endsWith("/files/24-360.mp4"));
        recordList.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.player2).performClick();
        Intent web = Shadows.shadowOf(record).getNextStartedActivity();
        assertEquals(WebViewPlayerActivity.class.getName(), web.getComponent().getClassName());

        // There it turns, lists a comment posted and opens all comments (WebViewPlayerClickListener 0, 3; WebViewPlayerClickListener2 2).
        WebViewPlayerActivity player = Robolectric.buildActivity(WebViewPlayerActivity.class, web).setup().get();
        player.binding.rotateButton.performClick();
        // The rotate button asks for sensor landscape rather than a fixed landscape orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, player.getRequestedOrientation());
        player.binding.commentInput.setText("Which formula applies here?");
        player.binding.sendButton.performClick();
        // A sent comment is listed at once, with one row in the player's comments adapter.
        assertEquals(1, player.commentsAdapter.getItemCount());
        player.binding.allCommentsButton.performClick();
        // The all-comments screen receives the player's `firebaseNode` as its "key" extra.
        assertEquals(player.firebaseNode, Shadows.shadowOf(player).getNextStartedActivity().getStringExtra("key"));

        // Its download buttons show each quality's size and queue that file (BackgroundTask.kt 6, DownloadLabelRunnable 2, WebViewPlayerClickListener 1).
        assertTrue(TestSupport.await(() -> player.binding.highQualityButton.getText().toString().equals("Download Video (256K)")));
        player.binding.highQualityButton.performClick();
        // Three downloads so far: the long-press one, the stream player's low quality and this
        // high quality.
        assertEquals(3, Shadows.shadowOf(downloads).getRequestCount());
        // Both quality buttons show the same 256K label, but this one queues the "-720" file.
        assertTrue(Shadows.shadowOf(Shadows.shadowOf(downloads).getRequest(2)).getUri().toString().endsWith("/files/24-720.mp4"));
        assertEquals(player.getString(R.string.download_started), ShadowToast.getTextOfLatestToast());
        // So does its quiz icon (WebViewPlayerClickListener 2, WebViewPlayerClickListener2 0).
        player.binding.quizIcon.performClick();
        assertEquals("Stages of development quiz", quizTitle(player));
        // Its overlay strip gives way to the player (WebViewPlayerClickListener 4).
        View overlay = ((app.binding.OverlayLayoutBinding) player.binding.overlayLayout).getRoot();
        overlay.performClick();
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(View.VISIBLE, player.binding.playerContainer.getVisibility());
    }

    /** The title of the quiz that a player's quiz button laid over it. */
    private static String quizTitle(androidx.fragment.app.FragmentActivity player) throws Exception {
        assertTrue(TestSupport.await(() -> player.getSupportFragmentManager().findFragmentByTag("quiz") != null));
        fragments.QuizFragment quiz = (fragments.QuizFragment) player.getSupportFragmentManager().findFragmentByTag("quiz");
        assertTrue(TestSupport.await(() -> quiz.recyclerView.getAdapter() != null && quiz.recyclerView.getAdapter().getItemCount() == 1));
        return quiz.titleView.getText().toString();
    }

    @Test
    public void aLiveClassOpensInThePlayerThatTheSettingNames() throws Exception {
        // With no value for the "live_player" setting, a live class opens in `ExoLiveActivity`.
        server = RecordPlayersTest.startWith("live_player", null);
        tab(2, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent exo = next();
        assertEquals(ExoLiveActivity.class.getName(), exo.getComponent().getClassName());
        // The live class is passed whole as a `Serializable` extra named "liveModel".
        assertEquals("Pedagogy live class", ((LiveVideoModel) exo.getSerializableExtra("liveModel")).getTitle());
        // The tab's title opens all the course's live classes (course/ui SearchClickListener 6).
        ((PreviousLiveFragment) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.tab_contents_pager + ":2")).titleView.performClick();
        assertEquals("2", next().getStringExtra("courseid"));
        // Stopped before the restart because `server` is about to be replaced and `tearDown` would
        // only stop the new one.
        server.stop();

        // The value "web" for the same setting routes the same row to
        // `WebViewPlayerActivityLiveNew`.
        server = RecordPlayersTest.startWith("live_player", "web");
        tab(2, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent web = next();
        assertEquals(WebViewPlayerActivityLiveNew.class.getName(), web.getComponent().getClassName());
        // With no WebView on the device, it offers Chrome from the store (DialogClickListener 1).
        WebViewPlayerActivityLiveNew noWebView = Robolectric.buildActivity(WebViewPlayerActivityLiveNew.class, web).setup().get();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button's handling is posted, so the looper must run before the store `Intent` is
        // queued.
        ShadowLooper.idleMainLooper();
        assertEquals("market://details?id=com.android.chrome", Shadows.shadowOf(noWebView).getNextStartedActivity().getDataString());
        // Any non-null `PackageInfo` counts as an installed WebView, so the second player loads
        // the stream instead of showing the dialog.
        ShadowWebView.setCurrentWebViewPackage(new PackageInfo());
        WebViewPlayerActivityLiveNew player = Robolectric.buildActivity(WebViewPlayerActivityLiveNew.class, web).setup().get();
        // The live stream URL ends in "/live/21.m3u8", so 21 appears to be the live class's id.
        assertTrue(Shadows.shadowOf((WebView) player.binding.webView).getLastLoadedUrl().endsWith("/live/21.m3u8"));

        // The teacher's poll question names the option buttons; the option tapped is scored by the server.
        new AuthenticationViewModel(RuntimeEnvironment.getApplication()).signIn("asha@example.com", "asha123", null, null);
        assertTrue(TestSupport.await(() -> new UserSessionManager(RuntimeEnvironment.getApplication()).isLoggedIn()));
        Map<String, Object> question = new HashMap<>();
        question.put("id", "q1");
        question.put("options", Arrays.asList("20", "30", "40"));
        // The question is written under "live_question/2", keyed by course 2. Its options fill the
        // buttons in order, so the second one, "30", lands on `option_b`.
        FirebaseDatabase.getInstance().getReference("live_question").child("2").setValue(question);
        ShadowLooper.idleMainLooper();
        Button second = player.findViewById(R.id.option_b);
        assertEquals("30", second.getText().toString());
        second.performClick();
        // The toast comes from the server's scoring, so it is awaited rather than read at once.
        assertTrue(TestSupport.await(() -> "Correct answer".equals(ShadowToast.getTextOfLatestToast())));

        // The chat bar opens the chat, whose comment goes to the class's live chat (WebViewPlayerDialogListener 5, 2).
        ((TestSubmitBinding) player.binding.chatHiddenBar).container.performClick();
        LiveChatBinding chat = (LiveChatBinding) player.binding.liveChat;
        assertEquals(View.VISIBLE, chat.chatLayout.getVisibility());
        chat.commentInput.setText("Is the PDF shared?");
        chat.sendButton.performClick();
        // The assertions below wait on this array for the sent comments, so it follows the
        // server's comments table as it grows.
        JsonArray comments = VideoClassesTest.table(server, "comments");
        assertTrue(TestSupport.await(() -> "Is the PDF shared?".equals(comments.get(comments.size() - 1).getAsJsonObject().get("user_comment").getAsString())));
        // Live-chat comments carry the node "live_chat/" followed by the course id.
        assertEquals("live_chat/2", comments.get(comments.size() - 1).getAsJsonObject().get("node").getAsString());

        // The pop-up box, the landscape box that the rotate button shows, and the side panel send there too
        // (WebViewPlayerDialogListener 0, 7, 3; WebViewPlayerClickListener3 2, 1).
        int before = comments.size();
        // Tapping the chat's input opens a pop-up box instead of typing in place.
        chat.commentInput.performClick();
        player.commentDialogBinding.commentInput.setText("From the pop-up");
        player.commentDialogBinding.sendButton.performClick();
        // Sending from the pop-up also dismisses it.
        assertFalse(player.commentDialog.isShowing());
        // The primary button shows the landscape chat box.
        player.findViewById(R.id.primary_button).performClick();
        TimerActivityBinding landscape = (TimerActivityBinding) player.binding.landscapeChat;
        assertEquals(View.VISIBLE, landscape.root.getVisibility());
        landscape.commentInput.setText("From landscape");
        landscape.sendButton.performClick();
        VideoDownloadBinding panel = (VideoDownloadBinding) player.binding.chatPanel;
        panel.commentInput.setText("From the panel");
        panel.sendButton.performClick();
        assertTrue(TestSupport.await(() -> comments.size() == before + 3));
        // The whole table is the failure message, so a missing comment shows what was stored.
        assertTrue(comments.toString(), comments.toString().contains("From the pop-up") && comments.toString().contains("From landscape")
                && comments.toString().contains("From the panel"));
        // The panel's icon folds its chat list and comment box, and unfolds them (WebViewPlayerClickListener3 0).
        panel.chatToggleIcon.performClick();
        assertEquals(View.GONE, panel.chatRecycler.getVisibility());
        assertEquals(View.GONE, panel.commentLayout.getVisibility());
        panel.chatToggleIcon.performClick();
        // Only the list is checked on unfolding.
        assertEquals(View.VISIBLE, panel.chatRecycler.getVisibility());

        // The chat hides behind its bar, the label folds it, and a report is sent (WebViewPlayerDialogListener 4, 1; WebViewPlayerClickListener3 3).
        player.findViewById(R.id.secondary_button).performClick();
        assertEquals(View.GONE, chat.chatLayout.getVisibility());
        // Once folded, the label offers to show the chat again.
        chat.toggleChatText.performClick();
        assertEquals(player.getString(R.string.show), chat.toggleChatText.getText().toString());
        // Rating opens a dialog: pick the second option, submit, and a toast confirms the report.
        player.findViewById(R.id.rate_button).performClick();
        player.ratingBinding.secondOption.performClick();
        player.ratingBinding.submitButton.performClick();
        assertEquals(player.getString(R.string.report_sent), ShadowToast.getTextOfLatestToast());

        // Buy opens the class's course (WebViewPlayerClickListener3 4).
        player.findViewById(R.id.buy_course).performClick();
        Intent course = Shadows.shadowOf(player).getNextStartedActivity();
        assertEquals(SliderCourseActivity.class.getName(), course.getComponent().getClassName());
        // `String.valueOf` compares the "id" extra whatever type it was put in as.
        assertEquals("2", String.valueOf(course.getExtras().get("id")));
    }

    @Test
    public void theCustomTabPlaysAYoutubeClassInThePlayerPickedAndOpensItsPdf() throws Exception {
        // A plain server is enough; the custom tab needs no changed setting.
        server = TestSupport.startServer();
        // Tab 3 is the custom tab, with two rows: a YouTube class and a PDF.
        RecyclerView list = tab(3, 2);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog pick = ShadowDialog.getLatestDialog();
        // `player1` in this choice opens `YoutubePlayerActivity`, `player2` opens
        // `YoutubePlayer2Activity`.
        pick.findViewById(R.id.player1).performClick();
        Intent youtube = next();
        assertEquals(YoutubePlayerActivity.class.getName(), youtube.getComponent().getClassName());
        YoutubePlayerActivity player = Robolectric.buildActivity(YoutubePlayerActivity.class, youtube).setup().get();
        player.findViewById(R.id.play_button).performClick();
        // The play button drives the embedded player by evaluating JavaScript in its WebView.
        assertEquals("player.playVideo()", Shadows.shadowOf((WebView) player.findViewById(R.id.youtube_player)).getLastEvaluatedJavascript());
        player.findViewById(R.id.share_button).performClick();
        // Sharing starts a chooser; the actual share `Intent` is carried inside it as
        // `EXTRA_INTENT`.
        Intent share = Shadows.shadowOf(player).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://www.youtube.com/watch?v=aqz-KE-bpKQ"));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.player2).performClick();
        assertEquals(YoutubePlayer2Activity.class.getName(), next().getComponent().getClassName());
        // The second row is a PDF, which opens without a player choice.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent pdf = next();
        assertEquals(PdfViewerActivity.class.getName(), pdf.getComponent().getClassName());
        assertTrue(pdf.getStringExtra("url").endsWith("/files/pedagogy.pdf"));
    }
}
