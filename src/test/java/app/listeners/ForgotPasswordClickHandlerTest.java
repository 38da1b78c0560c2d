/*
 * Checks password reset by one-time code on ForgotPasswordActivity. The send button takes an
 * e-mail or phone and reveals the code section once the server answers. The verify button checks
 * the typed code and, on success, finishes the screen and opens ChangePasswordActivity. The
 * ServerLog rule gives the test the code the server issued, so the happy path can type the real
 * code. The other test checks the empty-field toasts and the error shown for a wrong code.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.ChangePasswordActivity;
import com.tornevo.core.activity.ForgotPasswordActivity;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Password reset by OTP: ForgotPasswordClickHandler on ForgotPasswordActivity's send and verify buttons. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordClickHandlerTest {
    @Rule
    public final TestSupport.SignedInServer signedIn = new TestSupport.SignedInServer();
    private ForgotPasswordActivity activity;
    /**
     * Gives access to the codes the server issued, looked up by a key made from reset: and the
     * login.
     */
    @Rule
    public final TestSupport.ServerLog serverLog = new TestSupport.ServerLog();

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
    }

    /**
     * Types the login, sends it, and fails unless the code section becomes visible, which needs
     * the server's reply.
     */
    private void sendOtp(String login) throws Exception {
        ((EditText) activity.findViewById(R.id.forgot_email)).setText(login);
        activity.findViewById(R.id.forgot_send).performClick();
        assertTrue(TestSupport.await(() -> activity.findViewById(R.id.forgot_otp_section).getVisibility() == View.VISIBLE));
    }

    @Test
    public void sentOtpVerifiedOpensTheNewPasswordScreen() throws Exception {
        sendOtp("asha@example.com");
        // The key must match the login used in sendOtp; a null result means no code was issued.
        String otp = serverLog.otp("reset:asha@example.com");
        assertTrue(otp != null);
        ((EditText) activity.findViewById(R.id.forgot_otp)).setText(otp);
        activity.findViewById(R.id.forgot_verify).performClick();
        // Verification goes to the server, so the test waits for the screen to finish before
        // checking the started activity.
        assertTrue(TestSupport.await(activity::isFinishing));
        assertEquals(ChangePasswordActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The login and the code are kept on the activity after verification.
        assertEquals("asha@example.com", activity.phoneOrEmail);
        assertEquals(otp, activity.otp);
    }

    @Test
    public void emptyFieldsAreRefusedAndAWrongOtpShowsTheError() throws Exception {
        // An empty login is refused locally with a toast, and no progress dialog is shown.
        activity.findViewById(R.id.forgot_send).performClick();
        assertEquals(activity.getString(R.string.please_enter_email_id_or_phn), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        sendOtp("asha@example.com");
        // An empty code field is refused before any request.
        activity.findViewById(R.id.forgot_verify).performClick();
        assertEquals(activity.getString(R.string.otp_message_email_phone), ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.forgot_otp)).setText("99999");
        activity.findViewById(R.id.forgot_verify).performClick();
        View error = activity.findViewById(R.id.forgot_error);
        assertTrue(TestSupport.await(() -> error.getVisibility() == View.VISIBLE));
        assertFalse(activity.isFinishing());
    }
}
