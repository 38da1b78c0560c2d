/*
 * Robolectric tests of the OMR answer sheet against a local AppServer after signing in. Each test
 * selects paper 201 through a TestOmrViewModel before it builds TestOmrMainActivity, with the PDF
 * URL pointing at this server's port. The tests then tap options and navigation buttons, submit
 * through the summary dialog and read the server's result. Other tests drive the fake main-looper
 * clock to check the question timer, or request a path that fails so the error reports can be
 * checked. shows searches a view tree for exact text and is shared with other tests.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.TestOmrMainActivity;
import com.tornevo.core.activity.TestResultActivity;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.viewmodel.TestOmrViewModel;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import server.AppServer;

/** An OMR sheet over data.json's paper 201 (key 1,3,2,4,1): TestOmrClickListener, ClickHandler 13, OmrCountdownTimer and the paper's PdfLoadListener. */
@RunWith(RobolectricTestRunner.class)
public class OmrTest {
    private AppServer server;
    /**
     * Set by open, which every test calls before it touches the sheet.
     */
    private TestOmrMainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // Every test starts signed in as this account before any screen is built.
        TestServer.signIn("asha@example.com", "asha123");
    }

    /** Opens the sheet of paper 201, its PDF at the given path of the server. */
    private void open(String pdfPath) {
        // The selection goes into a new view model before the activity exists; the activity is
        // expected to see it, so this call must come first. The "questions" value of 5 matches the
        // five-answer key.
        new TestOmrViewModel(RuntimeEnvironment.getApplication()).setSelectedTestPdfModel(new Gson().fromJson(
                "{\"id\":\"201\",\"questions\":\"5\",\"url\":\"http://127.0.0.1:" + server.port() + "/" + pdfPath + "\"}",
                TestPdfModel.class));
        activity = Robolectric.buildActivity(TestOmrMainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Options are found by a tag equal to their number, and performClick checks the radio button.
     */
    private void choose(String option) {
        ((RadioButton) activity.binding.options.findViewWithTag(option)).performClick();
    }

    @Test
    public void submittedSheetIsScoredByTheAnswerKey() throws Exception {
        open("uploads/paper.pdf");
        // Q1 gets option 1; two taps of Next reach Q3, which gets 3; Previous lands on index 1
        // (Question 2), which has no choice, so nothing is checked.
        choose("1");
        activity.binding.nextButton.performClick();
        activity.binding.nextButton.performClick();
        choose("3");
        activity.binding.previousButton.performClick();
        assertEquals(1, (int) activity.testOmrViewModel.questionIndex.getValue());
        assertEquals("Question 2", ((TextView) activity.binding.questionNumber).getText().toString());
        assertEquals(-1, activity.binding.options.getCheckedRadioButtonId());

        activity.binding.submitButton.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("5", ((TextView) sheet.findViewById(R.id.total_questions)).getText().toString());
        // Two questions are answered, Q1 and Q3, out of five.
        assertEquals("2", ((TextView) sheet.findViewById(R.id.questions_answered)).getText().toString());
        sheet.findViewById(R.id.submit).performClick();
        assertTrue(TestServer.await(() -> activity.testOmrViewModel.result.getValue() != null));
        JsonObject result = activity.testOmrViewModel.result.getValue();
        // Against the key 1,3,2,4,1, Q1 is correct, Q3 (3 chosen, 2 in the key) is wrong, and
        // three are blank; 0.75 fits one mark less a quarter per wrong answer: 1 − 0.25.
        assertEquals(1, result.get("correct").getAsInt());
        assertEquals(1, result.get("wrong").getAsInt());
        assertEquals(3, result.get("unattempted").getAsInt());
        assertEquals(0.75, result.get("score").getAsDouble(), 1e-9);
        // The score shows as a test's result does.
        List<Object> rows = TestSeriesTest.shownRows(TestSeriesTest.next(activity, TestResultActivity.class));
        assertTrue(rows.toString(), rows.containsAll(List.of("correct: 1", "unattempted: 3", "score: 0.75")));
    }

    @Test
    public void questionClockCountsAndAnHourMovesToTheNextQuestion() {
        open("uploads/paper.pdf");
        // elapsedSeconds follows the fake clock, so idling three seconds adds exactly three.
        long start = activity.elapsedSeconds;
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(start + 3, activity.elapsedSeconds);
        // After an hour on one question the sheet moves from index 0 to index 1.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(60));
        assertEquals(1, (int) activity.testOmrViewModel.questionIndex.getValue());
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given string; a partial match
     * does not count.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // The loop condition checks for a ViewGroup, so a view that is not a group is not searched
        // for children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void paperThatCannotBeDownloadedOrShownIsReported() throws Exception {
        // This path gives the download a failure, which is reported with a toast and the progress
        // bar hidden.
        open("uploads/missing.pdf");
        String failed = RuntimeEnvironment.getApplication().getString(R.string.error_loading_pdf);
        assertTrue(TestServer.await(() -> failed.equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.GONE, ((View) activity.binding.progressBar).getVisibility());
    }

    @Test
    public void downloadThatIsNoPdfIsReported() throws Exception {
        // "config" is served but is not a PDF, so the invalid-URL message is expected instead of
        // the loading error.
        open("config");
        String invalid = RuntimeEnvironment.getApplication().getString(R.string.invalid_url);
        // The clock moves on as a user's would, so that a snackbar left queued by an earlier screen times out first.
        assertTrue(TestServer.await(() -> {
            // Each poll moves the clock 100 ms before searching the window for the message.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return shows(activity.getWindow().getDecorView(), invalid);
        }));
        assertEquals(View.GONE, ((View) activity.binding.progressBar).getVisibility());
    }
}
