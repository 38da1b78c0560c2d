/*
 * Checks sign-up on SignUpWithExtraFieldsActivity through SignUpClickListener. Each test starts
 * its own AppServer, builds the activity, and stops the server afterwards. fill sets every field
 * to a passing value, and submit clicks and returns the snackbar message. Together they let a test
 * break one field at a time and read the message it causes. Other tests cover a full sign-up, the
 * camera and storage permission prompts, a cropped photo carried into the stored user record, and
 * the sign-in link.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import a4.UserSessionManager;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.google.gson.JsonArray;
import com.rv.manushi.study.R;
import com.tornevo.core.VideoClassesTest;
import com.tornevo.core.activity.SignInActivity;
import com.tornevo.core.activity.SignUpWithExtraFieldsActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import server.AppServer;

/** Sign-up with extra fields: SignUpClickListener on SignUpWithExtraFieldsActivity's buttons. */
@RunWith(RobolectricTestRunner.class)
public class SignUpClickListenerTest {
    private AppServer server;
    private SignUpWithExtraFieldsActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        activity = Robolectric.buildActivity(SignUpWithExtraFieldsActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Sets every field to a passing value. The phone is also built into the e-mail, so each test
     * signs up a distinct account. The state spinner is set to position 2 because position 0 is
     * rejected.
     */
    private void fill(String phone) {
        ((CheckBox) activity.findViewById(R.id.terms_checkbox)).setChecked(true);
        ((EditText) activity.findViewById(R.id.name_input)).setText("Ravi Kumar");
        ((EditText) activity.findViewById(R.id.phone_input)).setText(phone);
        ((EditText) activity.findViewById(R.id.email_input)).setText("ravi" + phone + "@example.com");
        ((EditText) activity.findViewById(R.id.password_input)).setText("ravi1234");
        ((Spinner) activity.findViewById(R.id.state_spinner)).setSelection(2);
    }

    /**
     * Most field errors are shown as snackbars; password errors use a toast, so callers read that
     * themselves.
     */
    private String submit() {
        activity.findViewById(R.id.sign_up_button).performClick();
        return TestSupport.snackbar(activity);
    }

    @Test
    public void completeFormSignsUpAndStartsASession() throws Exception {
        // Phone 9000000077 must come back as the session's phone once sign-up completes.
        fill("9000000077");
        activity.findViewById(R.id.sign_up_button).performClick();
        // While the request runs, progress is shown and the button is disabled, so a second tap
        // cannot send again.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_bar).getVisibility());
        assertFalse(activity.findViewById(R.id.sign_up_button).isEnabled());
        UserSessionManager session = new UserSessionManager(RuntimeEnvironment.getApplication());
        assertTrue(TestSupport.await(session::isLoggedIn));
        assertEquals("9000000077", session.getUserPhone());
        assertTrue(TestSupport.await(activity::isFinishing));
        // The screen finishes with RESULT_OK after the session is stored.
        assertEquals(android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(activity).getResultCode());
    }

    /** The photo asks for the camera, then for the pictures; each refusal says why and asks again while the system still asks (ActivityResultHandler 0, StoragePermissionResultCallback 0). */
    @Test
    public void aRefusedPermissionForThePhotoIsExplainedAndAskedAgain() throws ReflectiveOperationException {
        ShadowActivity shadow = Shadows.shadowOf(activity);
        String[] reasons = {"Need Camera Permission to upload images", "Need Storage Permission to upload images"};
        // The camera is asked for first; once it is granted, the next photo tap asks for storage,
        // which gives the second message.
        for (String reason : reasons) {
            activity.findViewById(R.id.photo_view).performClick();
            String permission = shadow.getLastRequestedPermission().requestedPermissions[0];
            // While the system would still show a rationale, a refusal toasts the reason and asks
            // again.
            Shadows.shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
            ShadowActivity.PermissionsRequest ask = TestSupport.refuseLastPermission(activity);
            assertEquals(reason, ShadowToast.getTextOfLatestToast());
            // A new request for the same permission follows the refusal, so it is not the refused
            // request object.
            assertEquals(permission, shadow.getLastRequestedPermission().requestedPermissions[0]);
            assertFalse(ask == shadow.getLastRequestedPermission());
            // Refused for good, it is not asked again; the user then allows it.
            Shadows.shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(permission, false);
            assertTrue(TestSupport.refuseLastPermission(activity) == shadow.getLastRequestedPermission());
            // Granting and closing the dialog lets the next loop pass move on to the next
            // permission.
            Shadows.shadowOf(activity.getApplication()).grantPermissions(ask.requestedPermissions);
            TestSupport.permissionDialogClosed(activity);
        }
    }

    /** The photo (SignUpClickListener 2, 3): from the camera or the gallery, cropped, uploaded and sent with the sign-up. */
    @Test
    public void aPhotoFromTheCameraOrTheGalleryIsCroppedAndSentWithTheSignUp() throws Exception {
        Uri photo = TestSupport.pickablePhoto(activity);
        ShadowActivity shadow = Shadows.shadowOf(activity);
        activity.findViewById(R.id.photo_view).performClick();
        // A picked gallery image goes straight to the crop screen.
        activity.optionsBinding.galleryButton.performClick();
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(CropImageActivity.class.getName(), shadow.getNextStartedActivityForResult().intent.getComponent().getClassName());
        activity.findViewById(R.id.photo_view).performClick();
        TestSupport.forgetFileProviderRoots();
        activity.optionsBinding.cameraButton.performClick();
        // The camera result carries no data, yet cropping still starts from the file the camera
        // wrote to.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        // The cropped image becomes the sign-up photo and is uploaded before the form is sent.
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().setData(photo));
        fill("9000000079");
        activity.findViewById(R.id.sign_up_button).performClick();
        UserSessionManager session = new UserSessionManager(RuntimeEnvironment.getApplication());
        assertTrue(TestSupport.await(session::isLoggedIn));
        JsonArray users = VideoClassesTest.table(server, "users");
        // The newest row in the server's users table holds the uploaded photo's path.
        assertTrue(users.get(users.size() - 1).getAsJsonObject().get("photo").getAsString().contains("/uploads/"));
    }

    @Test
    public void eachMissingOrWrongFieldIsNamedAndNothingIsSent() {
        // Each step refills the form and breaks one field, so each message shows which check
        // failed.
        fill("9000000078");
        ((CheckBox) activity.findViewById(R.id.terms_checkbox)).setChecked(false);
        assertEquals("Agree the Terms and Conditions to proceed.", submit());
        fill("9000000078");
        ((EditText) activity.findViewById(R.id.password_input)).setText("abc12");
        submit();
        assertEquals(activity.getString(R.string.password_validation), ShadowToast.getTextOfLatestToast());
        // With the extra rule on, eight letters and no digit fail a stricter check that has its
        // own message.
        activity.extraPasswordRule = true;
        ((EditText) activity.findViewById(R.id.password_input)).setText("abcdefgh");
        submit();
        assertEquals(activity.getString(R.string.password_validation_extra), ShadowToast.getTextOfLatestToast());
        activity.extraPasswordRule = false;
        fill("9000000078");
        ((EditText) activity.findViewById(R.id.name_input)).setText(" ");
        assertEquals(activity.getString(R.string.enter_your_name), submit());
        fill("12345");
        assertEquals(activity.getString(R.string.please_enter_your_phone_number_validation), submit());
        fill("9000000078");
        ((EditText) activity.findViewById(R.id.email_input)).setText("ravi.example.com");
        assertEquals(activity.getString(R.string.please_enter_your_email_id), submit());
        fill("9000000078");
        // When the district is required and none is chosen, its message comes before the state
        // check.
        activity.requiresDistrict = true;
        assertEquals(activity.getString(R.string.enter_district), submit());
        activity.requiresDistrict = false;
        ((Spinner) activity.findViewById(R.id.state_spinner)).setSelection(0);
        assertEquals(activity.getString(R.string.please_select_state), submit());
        // After all these refusals, nothing was sent: no progress is shown and the button stays
        // enabled.
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
        assertTrue(activity.findViewById(R.id.sign_up_button).isEnabled());
    }

    @Test
    public void signInLinkOpensSignIn() {
        // The link opens SignInActivity and finishes the sign-up screen.
        activity.findViewById(R.id.sign_in_link).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(SignInActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
