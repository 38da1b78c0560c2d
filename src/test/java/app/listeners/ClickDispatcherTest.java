/*
 * Checks what ClickDispatcher does for several case numbers, each built with the screen or model
 * that hands it on. Case 9 is the upsell continue, case 3 is the update prompt and case 5 is a
 * chat attachment; the callback request and the leave-test sheet are reached by clicking real
 * views. Each test builds its screen with Robolectric and empties the list of activities started
 * during setup. It then clicks and checks dialog visibility, the latest toast, saved preferences
 * and the next started Intent.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import com.google.gson.Gson;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CustomExoPlayerActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.FolderCourseChatActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomExoPlayerBundle;
import com.tornevo.core.model.FolderCourseChatModel;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** ClickDispatcher's cases as their screens hand them on. */
@RunWith(RobolectricTestRunner.class)
public class ClickDispatcherTest {
    /**
     * JUnit applies this rule around each test method in the class.
     */
    @Rule
    public final TestSupport.SignedInServer signedIn = new TestSupport.SignedInServer();

    @Test
    public void upsellContinueSavesTheChoiceAndOpensTheCourse() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Setup may start activities of its own; clearing them makes the later
        // getNextStartedActivity return the Intent the click produced.
        Shadows.shadowOf(main).clearNextStartedActivities();
        // The dispatcher finds a showing dialog here to close; the first assertion checks that it
        // was dismissed.
        main.upSellDialog = new Dialog(main);
        main.upSellDialog.show();
        // With one entry, key 7 to value 149, the saved preference must be exactly that map as
        // JSON.
        main.upSellItems.put("7", "149");
        // Only id and course_name are set; id 3 must come back as the id extra of the
        // CourseActivity Intent.
        CourseModel course = new Gson().fromJson("{\"id\":\"3\",\"course_name\":\"Quant\"}", CourseModel.class);
        // The clicked view is passed as null, so this case works from its constructor arguments
        // alone.
        new ClickDispatcher(main, course, 9).onClick(null);
        assertFalse(main.upSellDialog.isShowing());
        assertEquals("{\"7\":\"149\"}", main.sharedPrefs.getString("COURSE_UPSELL_ITEMS", null));
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(CourseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("id"));
    }

    @Test
    public void updateWithoutAUrlClosesThePromptAndSaysSo() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Shadows.shadowOf(main).clearNextStartedActivities();
        Dialog prompt = new Dialog(main);
        prompt.show();
        // Case 3 is given only the dialog and no URL anywhere, so it must close the prompt, toast
        // the message and start nothing.
        new ClickDispatcher(main, prompt, 3).onClick(null);
        assertFalse(prompt.isShowing());
        assertEquals("Url is empty", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void callbackRequestNeedsExactlyTenDigits() {
        ExampurStyleCourseActivity activity = Robolectric.buildActivity(ExampurStyleCourseActivity.class).setup().get();
        // The search button is expected to open the callback dialog and keep it in callbackDialog.
        activity.findViewById(R.id.list_search).performClick();
        Dialog dialog = activity.callbackDialog;
        EditText phone = dialog.findViewById(R.id.callback_phone);
        View submit = dialog.findViewById(R.id.callback_submit);
        // An empty phone field gives the enter-phone toast.
        submit.performClick();
        assertEquals(activity.getString(R.string.enter_phone_number), ShadowToast.getTextOfLatestToast());
        // Eleven digits fail the length rule, so the dialog must stay open.
        phone.setText("98765432101");
        submit.performClick();
        assertEquals(activity.getString(R.string.enter_10_digits), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // Exactly ten digits pass; the request succeeds and the dialog closes.
        phone.setText("9876543210");
        submit.performClick();
        assertEquals(activity.getString(R.string.request_success), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void chatAttachmentOpensItsViewerByType() {
        // The chat screen is started with courseId 1 in its Intent.
        FolderCourseChatActivity chat = Robolectric.buildActivity(FolderCourseChatActivity.class,
                new Intent().putExtra("courseId", "1")).setup().get();
        Shadows.shadowOf(chat).clearNextStartedActivities();
        Gson gson = new Gson();
        // Type Video opens the player with a serializable bundle under model, carrying the url and
        // using user_comment as the title.
        new ClickDispatcher(gson.fromJson("{\"type\":\"Video\",\"url\":\"http://x/v.m3u8\",\"user_comment\":\"Lesson\"}",
                FolderCourseChatModel.class), chat, 5).onClick(null);
        Intent video = Shadows.shadowOf(chat).getNextStartedActivity();
        assertEquals(CustomExoPlayerActivity.class.getName(), video.getComponent().getClassName());
        CustomExoPlayerBundle bundle = (CustomExoPlayerBundle) video.getSerializableExtra("model");
        assertEquals("http://x/v.m3u8", bundle.getUrl());
        assertEquals("Lesson", bundle.getTitle());

        // Lowercase type pdf opens the PDF viewer with url and title as plain string extras.
        new ClickDispatcher(gson.fromJson("{\"type\":\"pdf\",\"url\":\"http://x/n.pdf\",\"user_comment\":\"Notes\"}",
                FolderCourseChatModel.class), chat, 5).onClick(null);
        Intent pdf = Shadows.shadowOf(chat).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("http://x/n.pdf", pdf.getStringExtra("url"));
        assertEquals("Notes", pdf.getStringExtra("title"));

        // Neither an image nor a pdf with an empty url may start anything; the single assertNull
        // below covers both calls.
        new ClickDispatcher(gson.fromJson("{\"type\":\"image\",\"url\":\"http://x/i.png\"}", FolderCourseChatModel.class), chat, 5).onClick(null);
        new ClickDispatcher(gson.fromJson("{\"type\":\"pdf\",\"url\":\"\"}", FolderCourseChatModel.class), chat, 5).onClick(null);
        assertNull(Shadows.shadowOf(chat).getNextStartedActivity());
    }

    @Test
    public void confirmingLeaveInATestClosesIt() throws Exception {
        TestActivity activity = TestSupport.openTest("0");
        // Back in a test is expected to show a confirmation sheet instead of leaving at once.
        activity.onBackPressed();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The view with id screen_title is the confirm control in this sheet; clicking it
        // dismisses the sheet and finishes the test screen.
        sheet.findViewById(R.id.screen_title).performClick();
        assertFalse(sheet.isShowing());
        assertTrue(activity.isFinishing());
    }
}
