/*
 * Runs the sign-in, sign-up and password-reset flows under Robolectric. Each test builds a screen
 * and clicks its views. It then follows the activity that screen started through next(), and polls
 * TestServer.await until the asynchronous server reply has changed the screen. A server is started
 * before each test and stopped after it. useSignUpScreen restarts the server with a different
 * sign_up_screen config, so the opening screen launches a different form. The serverLog rule
 * supplies the OTPs the server issued, which the OTP tests type back in. Success is judged by the
 * saved UserSessionManager session and by which activity was started last.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import a4.UserSessionManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonObject;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.ChangePasswordActivity;
import com.tornevo.core.activity.ForgotPasswordActivity;
import com.tornevo.core.activity.LoginOptionActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MobileNumberActivity;
import com.tornevo.core.activity.NewOTPSignUpActivity;
import com.tornevo.core.activity.NewOTPSignUpDropdownAcitivty;
import com.tornevo.core.activity.NewSignUpActivity;
import com.tornevo.core.activity.OTPAuthenticationActivity;
import com.tornevo.core.activity.OTPSignUpActivity;
import com.tornevo.core.activity.OpeningActivity;
import com.tornevo.core.activity.SignInActivity;
import com.tornevo.core.activity.SignUpActivity;
import com.tornevo.core.activity.SignUpWithDropdownExtraFieldsActivity;
import com.tornevo.core.activity.SignUpWithExtraFieldsActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import app.listeners.TestSupport;
import server.AppServer;

/** Sign-in, sign-up and their variants from the welcome screen, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Replaced by useSignUpScreen's restart, so tearDown always stops whichever instance is
     * current rather than the one setUp started.
     */
    private AppServer server;
    /**
     * otp(key) looks up a code the server sent, keyed by a bare phone number or by "reset:" plus
     * the e-mail. It can be null until the send has happened, which is why one test polls it
     * first.
     */
    @Rule
    public final TestSupport.ServerLog serverLog = new TestSupport.ServerLog();

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server from TestServer.start, so the users and passwords it
        // changes are not shared through this field.
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        // Stops the server in use at the end, including one swapped in by a restart during the
        // test.
        server.stop();
    }

    /** Builds the screen that the given one started last. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each start can be
        // followed once. If nothing was started the intent is null, and the next line fails with
        // an exception instead of an assertion.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        // Checking the class name before building gives a readable failure when the flow went to
        // the wrong screen.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building with the captured intent hands its extras to the new screen, and setup() takes
        // it through create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Reaches sign-in the way a new user would: opening screen, then the sign-up form, then that
     * form's sign-in link.
     */
    private SignInActivity signInScreen() {
        OpeningActivity opening = Robolectric.buildActivity(OpeningActivity.class).setup().get();
        opening.findViewById(R.id.sign_up_button).performClick();
        SignUpActivity signUp = next(opening, SignUpActivity.class);
        signUp.binding.signInLink.performClick();
        return next(signUp, SignInActivity.class);
    }

    private void useSignUpScreen(String screen) throws Exception {
        // loadData(null) yields the default data set, which is changed here before the server is
        // restarted with it.
        JsonObject data = AppServer.loadData(null);
        data.getAsJsonObject("config").addProperty("sign_up_screen", screen);
        // The restarted server replaces the field, so later calls and tearDown use it.
        server = TestServer.restart(server, data);
    }


    @Test
    public void aReturningUserSignsInByPassword() throws Exception {
        SignInActivity signIn = signInScreen();
        signIn.binding.submitButton.performClick();
        // A blank field is rejected before any request is made, so the toast can be checked right
        // away without awaiting.
        assertEquals(signIn.getString(R.string.please_enter_email_id_or_phn), ShadowToast.getTextOfLatestToast());
        signIn.binding.emailInput.setText("asha@example.com");
        ((EditText) signIn.binding.passwordInput).setText("wrong-password");
        signIn.binding.submitButton.performClick();
        // The wrong-password reply arrives asynchronously, so the test waits until the error text
        // becomes visible before reading it.
        assertTrue(TestServer.await(() -> signIn.binding.errorText.getVisibility() == View.VISIBLE));
        assertEquals("Wrong email/phone or password", signIn.binding.errorText.getText().toString());
        ((EditText) signIn.binding.passwordInput).setText("asha123");
        signIn.binding.submitButton.performClick();
        // The screen finishing is the sign that the correct password was accepted; the session
        // then holds user id "1".
        assertTrue(TestServer.await(signIn::isFinishing));
        assertEquals("1", new UserSessionManager(signIn).getUserId());
        // Only checks that MainActivity was the screen started after sign-in.
        next(signIn, MainActivity.class);
    }

    @Test
    public void aForgottenPasswordIsResetByOtpAndThenSignsIn() throws Exception {
        SignInActivity signIn = signInScreen();
        signIn.binding.forgotText.performClick();
        ForgotPasswordActivity forgot = next(signIn, ForgotPasswordActivity.class);
        forgot.binding.emailInput.setText("asha@example.com");
        forgot.findViewById(R.id.forgot_send).performClick();
        // The OTP section appears only after the server has accepted the send request, so the code
        // is in serverLog by then.
        assertTrue(TestServer.await(() -> forgot.findViewById(R.id.forgot_otp_section).getVisibility() == View.VISIBLE));
        // Reset codes are logged under "reset:" plus the e-mail, which keeps them apart from
        // sign-in codes keyed by phone number.
        forgot.binding.otpInput.setText(serverLog.otp("reset:asha@example.com"));
        forgot.findViewById(R.id.forgot_verify).performClick();
        assertTrue(TestServer.await(forgot::isFinishing));
        ChangePasswordActivity change = next(forgot, ChangePasswordActivity.class);
        // The old-password field is hidden because the OTP has already proved the user's identity.
        assertEquals(View.GONE, change.binding.oldPasswordInput.getVisibility());
        change.binding.newPasswordInput.setText("fresh123");
        change.binding.confirmPasswordInput.setText("fresh123");
        change.findViewById(R.id.change_password).performClick();
        assertTrue(TestServer.await(change::isFinishing));
        assertEquals("Password changed", ShadowToast.getTextOfLatestToast());
        // The sign-in screen built earlier is still live beneath the reset screens, so the new
        // password is typed into it directly.
        signIn.binding.emailInput.setText("asha@example.com");
        ((EditText) signIn.binding.passwordInput).setText("fresh123");
        signIn.binding.submitButton.performClick();
        assertTrue(TestServer.await(signIn::isFinishing));
        assertEquals("1", new UserSessionManager(signIn).getUserId());
    }

    @Test
    public void theSignInScreenLeadsToTheOtherWaysIn() throws Exception {
        SignInActivity signIn = signInScreen();
        signIn.binding.forgotText.performClick();
        // Reading the intent here also removes it from the queue, so the next() call below sees
        // the start caused by the link.
        assertEquals(ForgotPasswordActivity.class.getName(), Shadows.shadowOf(signIn).getNextStartedActivity().getComponent().getClassName());
        signIn.binding.linkText.performClick();
        LoginOptionActivity options = next(signIn, LoginOptionActivity.class);
        options.findViewById(R.id.login_mobile).performClick();
        MobileNumberActivity mobile = next(options, MobileNumberActivity.class);
        mobile.binding.phoneOrEmailInput.setText("9876543210");
        mobile.findViewById(R.id.mobile_continue).performClick();
        // peekNextStartedActivity leaves the intent queued for next(). The OTP screen is started
        // only after the server replies.
        assertTrue(TestServer.await(() -> Shadows.shadowOf(mobile).peekNextStartedActivity() != null));
        OTPAuthenticationActivity otp = next(mobile, OTPAuthenticationActivity.class);
        // Login codes are logged under the bare phone number that was typed.
        otp.otpView.setOTP(serverLog.otp("9876543210"));
        otp.findViewById(R.id.verify_button).performClick();
        assertTrue(TestServer.await(otp::isFinishing));
        assertEquals("1", new UserSessionManager(otp).getUserId());
        next(otp, MainActivity.class);
    }

    @Test
    public void googleAccountsReachTheServersSocialSignIn() throws Exception {
        SignInActivity signIn = signInScreen();
        signIn.binding.linkText.performClick();
        LoginOptionActivity options = next(signIn, LoginOptionActivity.class);
        options.findViewById(R.id.login_google).performClick();
        // The Google chooser is started for a result, so it is read from the for-result queue.
        Intent chooser = Shadows.shadowOf(options).getNextStartedActivityForResult().intent;
        // The reply carries a default account and a success status, which stand for a completed
        // choice in the chooser.
        Intent answer = new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.createDefault())
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        // Delivers the reply to the screen's onActivityResult with RESULT_OK, which starts the
        // social sign-in request.
        Shadows.shadowOf(options).receiveResult(chooser, Activity.RESULT_OK, answer);
        assertTrue(TestServer.await(options::isFinishing));
        // Google sign-in is checked by isLoggedIn, not by a particular user id.
        assertTrue(new UserSessionManager(options).isLoggedIn());
        next(options, MainActivity.class);

        // The sign-up form's Google button: SuccessHandler kind 1, then the form closes as signed up.
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        signUp.binding.googleButton.performClick();
        chooser = Shadows.shadowOf(signUp).getNextStartedActivityForResult().intent;
        // The same reply intent is reused for the sign-up form's own chooser.
        Shadows.shadowOf(signUp).receiveResult(chooser, Activity.RESULT_OK, answer);
        assertTrue(TestServer.await(signUp::isFinishing));
        // The form hands RESULT_OK back to whatever started it, just as a finished password
        // sign-up does.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(signUp).getResultCode());
    }

    @Test
    public void aFinishedSignUpOpensTheMainScreen() throws Exception {
        OpeningActivity opening = Robolectric.buildActivity(OpeningActivity.class).setup().get();
        opening.findViewById(R.id.sign_up_button).performClick();
        // The opening screen starts the form for a result, and that result later decides whether
        // it moves on to the main screen.
        Intent form = Shadows.shadowOf(opening).getNextStartedActivityForResult().intent;
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, form).setup().get();
        // The terms box is ticked first because the form needs it before it will submit.
        signUp.binding.termsCheckbox.setChecked(true);
        signUp.binding.nameInput.setText("Meena Devi");
        signUp.binding.phoneInput.setText("9000000001");
        signUp.binding.emailInput.setText("meena@example.com");
        signUp.binding.stateSpinner.setSelection(2);
        signUp.binding.passwordInput.setText("meena123");
        signUp.binding.signUpButton.performClick();
        assertTrue(TestServer.await(signUp::isFinishing));
        // Passes the form's result code back to the opening screen's onActivityResult. No data
        // intent is needed for that.
        Shadows.shadowOf(opening).receiveResult(form, Shadows.shadowOf(signUp).getResultCode(), null);
        // On RESULT_OK the opening screen finishes itself and starts MainActivity.
        assertTrue(opening.isFinishing());
        next(opening, MainActivity.class);
    }

    @Test
    public void theSettingsChooseTheSignUpForm() throws Exception {
        // settings and screens are parallel arrays: each config value is paired with the form it
        // must launch.
        String[] settings = {"extra_fields", "dropdown_extra_fields", "new_sign_up", "otp"};
        Class<?>[] screens = {SignUpWithExtraFieldsActivity.class, SignUpWithDropdownExtraFieldsActivity.class,
                NewSignUpActivity.class, OTPSignUpActivity.class};
        for (int i = 0; i < settings.length; i++) {
            // The server is restarted for each setting, and a new opening screen is built because
            // config is read when that screen starts.
            useSignUpScreen(settings[i]);
            OpeningActivity opening = Robolectric.buildActivity(OpeningActivity.class).setup().get();
            // Copied into a local so the lambda can capture it, since the loop variable i changes.
            String setting = settings[i];
            // Waits until the loaded config names this setting, so the click is not decided by
            // missing config or by the previous iteration's config.
            assertTrue(TestServer.await(() -> opening.configHelper.getConfigurationModel() != null
                    && setting.equals(opening.configHelper.getConfigurationModel().getSignUpScreen())));
            opening.findViewById(R.id.sign_up_button).performClick();
            // Only the launched class is compared; the form itself is not built.
            assertEquals(screens[i].getName(), Shadows.shadowOf(opening).getNextStartedActivity().getComponent().getClassName());
            if (i == 0) {
                // Before signing up, "Follow us" opens the app's social page (OpeningClickListener 1).
                opening.findViewById(R.id.social_links).performClick();
                assertEquals("https://www.youtube.com/", Shadows.shadowOf(opening).getNextStartedActivity().getDataString());
            }
        }
    }

    @Test
    public void anOtpSignUpEndsOnTheProfileFormThatTheSettingsName() throws Exception {
        String[] settings = {"otp", "otp_dropdown"};
        // Pairs each setting with the profile form that must follow OTP verification.
        Class<? extends Activity>[] forms = new Class[] {NewOTPSignUpActivity.class, NewOTPSignUpDropdownAcitivty.class};
        for (int i = 0; i < settings.length; i++) {
            useSignUpScreen(settings[i]);
            OpeningActivity opening = Robolectric.buildActivity(OpeningActivity.class).setup().get();
            String setting = settings[i];
            assertTrue(TestServer.await(() -> opening.configHelper.getConfigurationModel() != null
                    && setting.equals(opening.configHelper.getConfigurationModel().getSignUpScreen())));
            opening.findViewById(R.id.sign_up_button).performClick();
            OTPSignUpActivity phone = next(opening, OTPSignUpActivity.class);
            // Gives each iteration its own number, 9000000100 and then 9000000101, so each signs
            // up a fresh phone and looks up its own OTP.
            String number = "900000010" + i;
            ((EditText) phone.findViewById(R.id.phone_input)).setText(number);
            // The OTP screen starts without waiting for the server, but the code is only logged
            // once the server has sent it, hence the poll below.
            phone.findViewById(R.id.submit_button).performClick();
            OTPAuthenticationActivity otp = next(phone, OTPAuthenticationActivity.class);
            assertTrue(TestServer.await(() -> serverLog.otp(number) != null));
            otp.otpView.setOTP(serverLog.otp(number));
            otp.findViewById(R.id.verify_button).performClick();
            assertTrue(TestServer.await(otp::isFinishing));
            // The form opened after verification depends on the setting: NewOTPSignUpActivity for
            // "otp", the dropdown form for "otp_dropdown".
            Activity profile = next(otp, forms[i]);
            if (profile instanceof NewOTPSignUpActivity) {
                NewOTPSignUpActivity form = (NewOTPSignUpActivity) profile;
                form.binding.nameInput.setText("Meena Devi");
                // Picks an item by position only; the test does not depend on which state that is.
                form.binding.stateSpinner.setSelection(2);
                form.binding.submitButton.performClick();
            } else {
                NewOTPSignUpDropdownAcitivty form = (NewOTPSignUpDropdownAcitivty) profile;
                form.binding.nameInput.setText("Meena Devi");
                form.binding.phoneInput.setText(number);
                form.binding.emailInput.setText("meena@example.com");
                // The spinners are set in this order, and the main looper is idled before each so
                // work posted by the previous selection runs before the next one is set.
                for (android.widget.Spinner spinner : new android.widget.Spinner[] {form.binding.programSpinner, form.binding.collegeYearSpinner,
                        form.binding.countrySpinner, form.binding.stateSpinner, form.binding.citySpinner, form.binding.collegeSpinner,
                        form.binding.batchSpinner}) {
                    ShadowLooper.idleMainLooper();
                    spinner.setSelection(1);
                }
                // Lets work posted by the last selection run before the form is submitted.
                ShadowLooper.idleMainLooper();
                // The form asks for no password, but one that is typed must be valid.
                form.binding.passwordInput.setText("abc");
                form.binding.submitButton.performClick();
                // The invalid password is rejected on the spot, with a toast and no request.
                assertEquals(form.getString(R.string.password_validation), ShadowToast.getTextOfLatestToast());
                // Clearing the field lets the form submit without any password.
                form.binding.passwordInput.setText("");
                form.binding.submitButton.performClick();
            }
            // The form finishes once the server has accepted the profile, and the session then
            // holds the typed name.
            assertTrue(TestServer.await(profile::isFinishing));
            assertEquals("Meena Devi", new UserSessionManager(profile).getUserName());
            next(profile, MainActivity.class);
        }
    }

    @Test
    public void theMainMenuRowsDoTheirJobs() throws Exception {
        // Signs in directly through TestServer, so MainActivity opens with a session without going
        // through the login screens.
        TestServer.signIn("asha@example.com", "asha123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_menu_button).performClick();
        // The menu button shows a dialog, and its rows are clicked below.
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        // rows and screens are parallel arrays; the last two rows both open
        // PreferenceCategoryActivity.
        int[] rows = {R.id.menu_settings, R.id.menu_change_password, R.id.menu_photo, R.id.menu_eligibility,
                R.id.menu_testimonial, R.id.menu_help, R.id.menu_preference, R.id.menu_exam};
        String[] screens = {"SettingActivity", "ChangePasswordActivity", "UploadImageActivity", "EligibilityCalculatorActivity",
                "TestimonialActivity", "MyHelpActivity", "PreferenceCategoryActivity", "PreferenceCategoryActivity"};
        for (int i = 0; i < rows.length; i++) {
            menu.findViewById(rows[i]).performClick();
            // Each check consumes its own start, so the next row's check sees only the activity
            // that row started. The menu stays open between clicks.
            assertEquals("com.tornevo.core.activity." + screens[i], Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // Contact and call both dial the number from main_contact_number.
        for (int row : new int[] {R.id.menu_contact, R.id.menu_call}) {
            menu.findViewById(row).performClick();
            assertEquals("tel:" + main.getString(R.string.main_contact_number), Shadows.shadowOf(main).getNextStartedActivity().getDataString());
        }
        menu.findViewById(R.id.menu_mail).performClick();
        // Mail opens a bare mailto: with no address filled in.
        assertEquals("mailto:", Shadows.shadowOf(main).getNextStartedActivity().getDataString());
        // Social opens the server's social_links; Notifications shows their screen over the tab.
        menu.findViewById(R.id.menu_social).performClick();
        assertEquals("https://www.youtube.com/", Shadows.shadowOf(main).getNextStartedActivity().getDataString());
        menu.findViewById(R.id.menu_notifications).performClick();
        // Idling lets the fragment transaction commit before the fragment is looked up by tag.
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("NotificationFragment") != null);
        menu.findViewById(R.id.menu_close).performClick();
        assertTrue(!menu.isShowing());
        // The menu is reopened after closing, and the same Dialog object is used again for the
        // exit row.
        main.findViewById(R.id.main_menu_button).performClick();
        menu.findViewById(R.id.menu_exit).performClick();
        // Exit finishes the main screen.
        assertTrue(main.isFinishing());
    }
}
