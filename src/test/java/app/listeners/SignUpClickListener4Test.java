/*
 * Checks sign-up on SignUpWithDropdownExtraFieldsActivity, whose form must pass field checks in a
 * fixed order before it is sent. Each test starts its own AppServer before the activity is built,
 * so the spinners and the sign-up can reach it. One test walks the dropdowns in turn, refuses and
 * then supplies a photo, and submits. Another shows which text field is named first when wrong.
 * The last follows the sign-in link.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import a4.UserSessionManager;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Spinner;
import app.binding.SignUpBinding2;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.SignInActivity;
import com.tornevo.core.activity.SignUpWithDropdownExtraFieldsActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import server.AppServer;

/** Sign-up with dropdowns: SignUpClickListener4 and the cascading country, state, district and college spinners. */
@RunWith(RobolectricTestRunner.class)
public class SignUpClickListener4Test {
    private AppServer server;
    private SignUpWithDropdownExtraFieldsActivity activity;
    private SignUpBinding2 form;

    @Before
    public void setUp() throws Exception {
        // The server must run before the activity is built, since setup may load dropdown data
        // from it.
        server = TestSupport.startServer();
        activity = Robolectric.buildActivity(SignUpWithDropdownExtraFieldsActivity.class).setup().get();
        form = activity.binding;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Submits, returns the snackbar message, then picks position 1 of the given spinner so the
     * next submit moves on to the following check. The adapter must hold more than one entry,
     * since position 0 is the one the form rejects.
     */
    private String submitThenPick(Spinner next) {
        form.signUpButton.performClick();
        String message = TestSupport.snackbar(activity);
        assertTrue(next.getAdapter().getCount() > 1);
        next.setSelection(1);
        // Idling runs the selection listeners, which can fill the next spinner in the cascade
        // before it is checked.
        ShadowLooper.idleMainLooper();
        return message;
    }

    @Test
    public void eachDropdownIsAskedForInTurnThenTheFormIsSent() throws Exception {
        // The terms and every text field are valid, so validation goes past them to the dropdowns.
        form.termsCheckBox.setChecked(true);
        form.nameInput.setText("Sita Rao");
        form.phoneInput.setText("9000000091");
        form.emailInput.setText("sita@example.com");
        form.passwordInput.setText("sita1234");
        // The dropdowns are checked in order: program, college year, country, state, district,
        // college, batch. Each pick clears one message and exposes the next.
        assertEquals(activity.getString(R.string.enter_program), submitThenPick(form.programSpinner));
        assertEquals(activity.getString(R.string.enter_college_year), submitThenPick(form.collegeYearSpinner));
        assertEquals(activity.getString(R.string.enter_country), submitThenPick(form.countrySpinner));
        assertEquals(activity.getString(R.string.enter_state), submitThenPick(form.stateSpinner));
        assertEquals(activity.getString(R.string.enter_district), submitThenPick(form.districtSpinner));
        assertEquals(activity.getString(R.string.enter_college_name), submitThenPick(form.collegeSpinner));
        assertEquals(activity.getString(R.string.enter_batch), submitThenPick(form.batchSpinner));

        // Without the camera, the photo asks for it; a refusal says why (SignUpActivityResultCallback 0), and
        // once the system no longer asks, it is not asked again.
        form.photoView.performClick();
        // The returned request is kept to show below that no new request follows the refusal.
        ShadowActivity.PermissionsRequest refused = TestSupport.refuseLastPermission(activity);
        assertEquals("Need Camera Permission to upload images", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The last request is still the refused one, so the permission was not asked for again.
        assertTrue(refused == Shadows.shadowOf(activity).getLastRequestedPermission());
        // A photo from the gallery, cropped (SignUpClickListener4 2, 3; SignUpActivityResultCallback 1), is uploaded first.
        Uri photo = TestSupport.pickablePhoto(activity);
        ShadowActivity shadow = Shadows.shadowOf(activity);
        form.photoView.performClick();
        ((View) activity.optionsBinding.galleryButton).performClick();
        // The first result answers the gallery pick and starts the crop; the second answers the
        // crop.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(photo));
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(photo, activity.imageUri);
        // With a photo set, submitting shows progress while the upload and sign-up run.
        form.signUpButton.performClick();
        assertEquals(View.VISIBLE, form.progressBar.getVisibility());
        UserSessionManager session = new UserSessionManager(RuntimeEnvironment.getApplication());
        // The sign-up logs the session in with the submitted phone before the screen finishes with
        // RESULT_OK.
        assertTrue(TestSupport.await(session::isLoggedIn));
        assertEquals("9000000091", session.getUserPhone());
        assertTrue(TestSupport.await(activity::isFinishing));
        assertEquals(android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(activity).getResultCode());
    }

    /** Before the dropdowns, the terms, the password, the name, the phone and the e-mail are each checked, in that order. */
    @Test
    public void eachWrongFieldIsNamedBeforeTheDropdowns() {
        // Every text field is valid but the terms box is unticked, so the terms message comes
        // first.
        form.nameInput.setText("Sita Rao");
        form.phoneInput.setText("9000000091");
        form.emailInput.setText("sita@example.com");
        form.passwordInput.setText("sita1234");
        form.signUpButton.performClick();
        assertEquals("Agree the Terms and Conditions to proceed.", TestSupport.snackbar(activity));
        form.termsCheckBox.setChecked(true);
        // A six-character password with spaces around it breaks the password rule, which is
        // reported by toast, not snackbar.
        form.passwordInput.setText(" abc12 ");
        form.signUpButton.performClick();
        assertEquals(activity.getString(R.string.password_validation), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        form.passwordInput.setText("sita1234");
        // A name of a single space counts as empty.
        form.nameInput.setText(" ");
        form.signUpButton.performClick();
        assertEquals(activity.getString(R.string.enter_your_name), TestSupport.snackbar(activity));
        form.nameInput.setText("Sita Rao");
        // A five-digit phone fails the phone check.
        form.phoneInput.setText("12345");
        form.signUpButton.performClick();
        assertEquals(activity.getString(R.string.please_enter_your_phone_number_validation), TestSupport.snackbar(activity));
        form.phoneInput.setText("9000000091");
        // An address without @ fails the e-mail check.
        form.emailInput.setText("sita.example.com");
        form.signUpButton.performClick();
        assertEquals(activity.getString(R.string.please_enter_your_email_id), TestSupport.snackbar(activity));
    }

    @Test
    public void signInLinkOpensSignIn() {
        // The link opens SignInActivity and finishes the sign-up screen.
        form.signInLink.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(SignInActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
