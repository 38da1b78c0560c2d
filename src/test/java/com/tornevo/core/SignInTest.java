/*
 * Tests sign-up, sign-in by password and the phone-or-email step against a local AppServer that is
 * started fresh before each test and stopped after it. Each test drives real screens under
 * Robolectric, or the view model directly. Where the outcome needs the server's answer, it waits
 * with TestServer.await and asserts the wait succeeded. It then checks the session that
 * UserSessionManager reads back, the view model's error LiveData, the latest toast and the
 * progress bar. Checks made with no wait expect a refusal to happen before any request.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import a4.UserSessionManager;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.MobileNumberActivity;
import com.tornevo.core.activity.OTPAuthenticationActivity;
import com.tornevo.core.activity.SignUpActivity;
import com.tornevo.core.viewmodel.AuthenticationViewModel;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import server.AppServer;

/** Sign-up through SignUpClickListener3, the mobile-number step (SearchClickListener kind 14) and sign-in by password, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * The one Application that every UserSessionManager and AuthenticationViewModel here is built
     * on, so a session stored by the app's code is read back through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        // A new server per test keeps one test's sign-ups out of the next; tearDown stops the same
        // instance.
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds a resumed SignUpActivity and fills every field, with the terms box ticked, but does
     * not submit, so each test chooses the phone and password and then clicks itself.
     */
    private SignUpActivity fill(String phone, String password) {
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        activity.binding.termsCheckbox.setChecked(true);
        activity.binding.nameInput.setText("Meena Devi");
        activity.binding.phoneInput.setText(phone);
        activity.binding.emailInput.setText("meena@example.com");
        activity.binding.cityInput.setText("Patna");
        activity.binding.stateSpinner.setSelection(2);
        activity.binding.passwordInput.setText(password);
        return activity;
    }

    @Test
    public void signUpStartsASession() throws Exception {
        SignUpActivity activity = fill("9000000001", "meena123");
        activity.binding.signUpButton.performClick();
        UserSessionManager session = new UserSessionManager(app);
        // The session is written only after the server answers, so it is polled rather than read
        // at once; a false result fails the test instead of hanging it.
        assertTrue(TestServer.await(session::isLoggedIn));
        assertEquals("9000000001", session.getUserPhone());
        assertEquals("Meena Devi", session.getUserName());
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
    }

    @Test
    public void shortPasswordIsRefusedBeforeAnyRequest() throws Exception {
        // The password carries spaces on both sides, nine characters in all, around five visible
        // ones, and is still expected to be refused.
        SignUpActivity activity = fill("9000000001", "  abc12  ");
        activity.binding.signUpButton.performClick();
        // The toast is read straight after the click with no wait, so the refusal must come from
        // the screen itself. A still-enabled button shows no request was started.
        assertEquals(app.getString(R.string.password_validation), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.binding.signUpButton.isEnabled());
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
    }

    @Test
    public void signUpWithATakenPhoneLetsTheUserTryAgain() throws Exception {
        // This number is expected to be registered already in the server's data; the mobile-number
        // test below treats it as a known user too.
        SignUpActivity activity = fill("9876543210", "meena123");
        activity.binding.signUpButton.performClick();
        assertTrue(TestServer.await(() -> activity.authenticationViewModel.error.getValue() != null));
        assertEquals("User already registered", activity.authenticationViewModel.error.getValue());
        assertFalse(new UserSessionManager(app).isLoggedIn());
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
        // Both enabled and clickable are checked, so after the error the button can take another
        // tap.
        assertTrue(activity.binding.signUpButton.isEnabled());
        assertTrue(activity.binding.signUpButton.isClickable());
    }

    @Test
    public void signInChecksThePassword() throws Exception {
        AuthenticationViewModel auth = new AuthenticationViewModel(app);
        // The view model is used without any screen; a wrong password must set error, leave user
        // empty and store no session.
        auth.signIn("asha@example.com", "wrong-password", null, null);
        assertTrue(TestServer.await(() -> auth.error.getValue() != null));
        assertEquals("Wrong email/phone or password", auth.error.getValue());
        assertFalse(new UserSessionManager(app).isLoggedIn());
        assertNull(auth.user.getValue());

        // The same view model instance is reused after a failed attempt, so the earlier error must
        // not block a second sign-in.
        auth.signIn("asha@example.com", "asha123", null, null);
        assertTrue(TestServer.await(() -> new UserSessionManager(app).isLoggedIn()));
        assertEquals("1", new UserSessionManager(app).getUserId());
    }

    /**
     * Types into the field, taps Continue and waits until an activity start is recorded.
     * getNextStartedActivity then takes that start off the queue, so successive calls each see
     * their own. If no start ever happens, null is returned and the caller fails on it.
     */
    private Intent continueWith(String phoneOrEmail) throws Exception {
        MobileNumberActivity activity = Robolectric.buildActivity(MobileNumberActivity.class).setup().get();
        activity.binding.phoneOrEmailInput.setText(phoneOrEmail);
        activity.findViewById(R.id.mobile_continue).performClick();
        TestServer.await(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void mobileNumberLeadsKnownUsersToTheOtpAndNewOnesToSignUp() throws Exception {
        Intent known = continueWith("9876543210");
        assertEquals(OTPAuthenticationActivity.class.getName(), known.getComponent().getClassName());
        assertEquals("9876543210", known.getStringExtra("phone"));
        // An email address is accepted as input too; one the server does not know leads to sign-up
        // instead of the OTP screen.
        Intent unknown = continueWith("new.user@example.com");
        assertEquals(SignUpActivity.class.getName(), unknown.getComponent().getClassName());

        MobileNumberActivity activity = Robolectric.buildActivity(MobileNumberActivity.class).setup().get();
        // Five digits fit neither a phone number nor an email, so the refusal is expected at once,
        // as a toast, with the progress bar left hidden.
        activity.binding.phoneOrEmailInput.setText("98765");
        activity.findViewById(R.id.mobile_continue).performClick();
        assertEquals("Invalid Phone/Email", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
    }
}
