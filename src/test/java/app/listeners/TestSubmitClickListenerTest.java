/*
 * Checks how TestActivity's submit button behaves under each test UI type, signed in through the
 * SignedInServer rule for each test, with test 101 opened with attempts optional. The default type
 * asks for confirmation in an AlertDialog, and CTET submits at once. For KVS, the first tap shows
 * a sheet listing the questions; later taps show a dialog answered with no or yes. assertSubmitted
 * is the shared end state: it waits for the activity to finish, then checks that the next started
 * screen is TestResultActivity.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;
import android.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.activity.TestResultActivity;
import com.tornevo.core.model.TestUiTypes;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Submit in a test (TestSubmitClickListener on TestActivity's submit button) by UI type. */
@RunWith(RobolectricTestRunner.class)
public class TestSubmitClickListenerTest {
    @Rule
    public final TestSupport.SignedInServer signedIn = new TestSupport.SignedInServer();

    private static void assertSubmitted(TestActivity activity) throws Exception {
        // await idles the main looper for up to about 30 s, because submitting waits for the
        // server's answer before finishing.
        assertTrue(TestSupport.await(activity::isFinishing));
        assertEquals(TestResultActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void confirmedSubmitSendsTheTest() throws Exception {
        TestActivity activity = TestSupport.openTest("0");
        activity.findViewById(R.id.submit_button).performClick();
        // The default UI type shows a standard AlertDialog, whose message view has the id
        // android.R.id.message.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to submit the Test?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper lets the dismissal run before isShowing is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        // Cancelling must not submit, so the activity keeps running.
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.submit_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertSubmitted(activity);
    }

    @Test
    public void ctetSubmitsWithoutAsking() throws Exception {
        TestActivity activity = TestSupport.openTest("0");
        // uiType is changed after the activity has opened, and the next click then follows the
        // CTET behaviour, so the type is taken at click time.
        activity.uiConfig.uiType = TestUiTypes.CTET;
        activity.findViewById(R.id.submit_button).performClick();
        assertSubmitted(activity);
    }

    @Test
    public void kvsSheetListsTheQuestionsAndOnlyYesSubmits() throws Exception {
        TestActivity activity = TestSupport.openTest("0");
        activity.uiConfig.uiType = TestUiTypes.KVS;
        activity.findViewById(R.id.submit_button).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView list = sheet.findViewById(R.id.recycler);
        // The sheet's list has one row per loaded question.
        assertEquals(activity.questionList.size(), list.getAdapter().getItemCount());
        // Closing the sheet does not submit, and the next tap brings the answer dialog.
        sheet.findViewById(R.id.close).performClick();
        assertFalse(sheet.isShowing());

        activity.findViewById(R.id.submit_button).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        // Answering no closes the dialog and leaves the test running.
        second.findViewById(R.id.no).performClick();
        assertFalse(second.isShowing());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.submit_button).performClick();
        Dialog third = ShadowDialog.getLatestDialog();
        // Only yes submits, which then ends in the result screen.
        third.findViewById(R.id.yes).performClick();
        assertFalse(third.isShowing());
        assertSubmitted(activity);
    }
}
