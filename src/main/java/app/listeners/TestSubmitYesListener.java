/*
 * Closes the confirmation dialog first, then hands the stored activity to TestActivity's static
 * submitTest, so the test is submitted only once the user confirms.
 */
package app.listeners;

import android.content.DialogInterface;
import com.tornevo.core.activity.TestActivity;

/** "Yes" of the submit-test dialog: submits the test. */
public final class TestSubmitYesListener implements DialogInterface.OnClickListener {
    public final TestActivity activity;

    public TestSubmitYesListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        TestActivity.submitTest(activity);
    }
}
