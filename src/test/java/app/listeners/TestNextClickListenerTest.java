/*
 * Checks moving through test 101 of the server's data with TestActivity's next and skip buttons,
 * signed in through the SignedInServer rule for each test. openTest takes the attempt_mandatory
 * flag as a string and returns only once a current question is loaded, so each test starts on
 * question 1. With the flag set to "0", next moves on freely. With "1", next refuses to move until
 * an option is chosen, while skip still moves on.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioGroup;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.TestActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Next in a test (TestNextClickListener on TestActivity's next button), over data.json's test 101. */
@RunWith(RobolectricTestRunner.class)
public class TestNextClickListenerTest {
    @Rule
    public final TestSupport.SignedInServer signedIn = new TestSupport.SignedInServer();

    @Test
    public void nextShowsTheFollowingQuestion() throws Exception {
        TestActivity activity = TestSupport.openTest("0");
        activity.findViewById(R.id.next_button).performClick();
        assertEquals("2", activity.currentQuestion.getQuestionNumber());
    }

    /** Skip (TestResumeClickListener) moves on unanswered, even where an attempt is mandatory, and resumes a paused test. */
    @Test
    public void skipMovesOnUnansweredAndResumesAPausedTest() throws Exception {
        TestActivity activity = TestSupport.openTest("1");
        // Pausing first lets one skip show two effects: the move to question 2, and the resume
        // seen in the toast and in isRunning.
        activity.pauseButton.performClick();
        activity.findViewById(R.id.skip_button).performClick();
        assertEquals("2", activity.currentQuestion.getQuestionNumber());
        assertEquals("Test Resumed", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isRunning);
    }

    @Test
    public void mandatoryAttemptHoldsNextUntilAnOptionIsChosen() throws Exception {
        TestActivity activity = TestSupport.openTest("1");
        // With no option chosen, next stays on question 1 and shows the attempt-first message.
        activity.findViewById(R.id.next_button).performClick();
        assertEquals("1", activity.currentQuestion.getQuestionNumber());
        assertEquals(activity.getString(R.string.please_attempt_the_current_question), ShadowToast.getTextOfLatestToast());

        RadioGroup options = activity.findViewById(R.id.options);
        // The option is found by its tag, and clicking it selects it, which meets the mandatory
        // attempt so the next click moves on.
        options.findViewWithTag("2").performClick();
        activity.findViewById(R.id.next_button).performClick();
        assertEquals("2", activity.currentQuestion.getQuestionNumber());
    }
}
