/*
 * Runs the account screens against a local AppServer that setUp starts through TestServer for each
 * test and tearDown stops. The ServerLog rule captures the server's standard output, so the OTP
 * test can read the code that the server printed. Most tests call TestServer.signIn and reach a
 * screen by tapping a row of MainActivity's menu dialog through fromMenu. They then fill in
 * fields, click buttons and use TestServer.await for network answers that end in a toast or a
 * finished screen. Two tests restart the server on data edited from AppServer.loadData, so that a
 * configuration value is served before MainActivity reads it.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.course.ui.ChangePasswordFragment;
import app.course.ui.OtpFragment;
import app.listeners.TestSupport;
import com.google.gson.JsonObject;
import com.rv.manushi.study.R;
import android.Manifest;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.tornevo.core.activity.ChangePasswordActivity;
import com.tornevo.core.activity.EligibilityCalculatorActivity;
import com.tornevo.core.activity.UploadImageActivity;
import org.robolectric.shadows.ShadowActivity;
import com.tornevo.core.activity.LoginOptionActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MyHelpActivity;
import com.tornevo.core.activity.NewSignUpActivity;
import com.tornevo.core.activity.ReferralActivity;
import com.tornevo.core.activity.SettingActivity;
import com.tornevo.core.activity.TestimonialActivity;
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
import server.AppServer;

/** The account screens that the main menu opens, and the forms that the sign-in and sign-up screens hold. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    /**
     * Two tests replace this field with a restarted server, so tearDown always stops whichever
     * server is current.
     */
    private AppServer server;
    /**
     * While each test runs, System.out is swapped for an in-memory buffer and restored after the
     * test.
     */
    @Rule
    public final TestSupport.ServerLog serverLog = new TestSupport.ServerLog();

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Signs in, opens the main menu and taps the row. */
    private <T extends android.app.Activity> T fromMenu(int row, Class<T> type) throws Exception {
        // Signing in comes before MainActivity is built, so the menu opens for a signed-in user.
        TestServer.signIn("asha@example.com", "asha123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_menu_button).performClick();
        // The menu is shown as a dialog, and the row id picks which screen starts.
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
        return AccountTest.next(main, type);
    }

    @Test
    public void changePasswordChecksTheFieldsThenChangesIt() throws Exception {
        ChangePasswordActivity screen = fromMenu(R.id.menu_change_password, ChangePasswordActivity.class);
        // With all fields empty, the new-password prompt is shown first.
        screen.findViewById(R.id.change_password).performClick();
        assertEquals(screen.getString(R.string.enter_new_password), ShadowToast.getTextOfLatestToast());
        screen.binding.oldPasswordInput.setText("asha123");
        screen.binding.newPasswordInput.setText("asha456");
        screen.binding.confirmPasswordInput.setText("asha456");
        screen.findViewById(R.id.change_password).performClick();
        // The screen finishes only after the server answers, so the test waits for that.
        assertTrue(TestServer.await(screen::isFinishing));
        assertEquals("Password changed", ShadowToast.getTextOfLatestToast());
        // Signing in again with the new password shows that the change reached the server.
        TestServer.signIn("asha@example.com", "asha456");
    }

    @Test
    public void settingsChangeTheLanguageThePasswordAndAskForTheDeveloperPin() throws Exception {
        SettingActivity settings = fromMenu(R.id.menu_settings, SettingActivity.class);
        TextView title = settings.findViewById(R.id.screen_title);
        // Seven taps on the screen title bring up the developer dialog, which stores its timer as
        // SS_ACTIVATION_TIME.
        for (int i = 0; i < 7; i++) {
            title.performClick();
        }
        // The developer dialog takes its timer from res/xml/remote_config_defaults.xml.
        assertTrue(TestServer.await(() -> settings.sharedPreferences.getLong("SS_ACTIVATION_TIME", 0) == 120));
        ShadowDialog.getLatestDialog().dismiss();

        // byText finds the row by its visible text. Idling the looper commits the fragment
        // transaction before last reads the fragment list.
        byText(settings, settings.getString(R.string.main_menu_change_password)).performClick();
        ShadowLooper.idleMainLooper();
        ChangePasswordFragment form = (ChangePasswordFragment) last(settings);
        ((EditText) form.binding.oldPasswordInput).setText("asha123");
        ((EditText) form.binding.newPasswordInput).setText("asha789");
        ((EditText) form.binding.confirmPasswordInput).setText("asha000");
        form.getView().findViewById(R.id.change_password).performClick();
        // A confirmation that differs from the new password is refused at once, without waiting on
        // the server.
        assertEquals(settings.getString(R.string.new_passwords_not_matched), ShadowToast.getTextOfLatestToast());
        ((EditText) form.binding.confirmPasswordInput).setText("asha789");
        form.getView().findViewById(R.id.change_password).performClick();
        // The matching retry goes to the server, so the success toast is awaited.
        assertTrue(TestServer.await(() -> "Password changed".equals(ShadowToast.getTextOfLatestToast())));

        // The language row shows the current code, en. Tapping it finishes the screen and starts
        // it again with a new intent.
        byText(settings, settings.getString(R.string.language) + ": en").performClick();
        assertTrue(settings.isFinishing());
        // The recorded restart intent builds the new screen, whose language row now reads hi.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class, Shadows.shadowOf(settings).getNextStartedActivity()).setup().get();
        assertNotNull(byText(again, again.getString(R.string.language) + ": hi"));
    }

    @Test
    public void helpTestimonialAndReferralDoTheirJobs() throws Exception {
        MyHelpActivity help = fromMenu(R.id.menu_help, MyHelpActivity.class);
        // The add button shows the fragment container at once, but HelpFragment can only be found
        // after idling the looper commits its transaction.
        help.binding.addButton.performClick();
        assertEquals(View.VISIBLE, help.binding.fragmentContainer.getVisibility());
        ShadowLooper.idleMainLooper();
        assertNotNull(help.getSupportFragmentManager().findFragmentByTag("HelpFragment"));

        TestimonialActivity testimonial = fromMenu(R.id.menu_testimonial, TestimonialActivity.class);
        // An empty review is refused without waiting on the server.
        testimonial.findViewById(R.id.submit_button).performClick();
        assertEquals("Please enter a review", ShadowToast.getTextOfLatestToast());
        testimonial.binding.ratingBar.setRating(4);
        testimonial.binding.reviewInput.setText("Clear lessons");
        testimonial.findViewById(R.id.submit_button).performClick();
        // A rating of 4 with review text passes the check, and the screen finishes once the server
        // accepts it.
        assertTrue(TestServer.await(testimonial::isFinishing));
        assertEquals("Thank you for your review", ShadowToast.getTextOfLatestToast());

        // The referral row shows when the settings turn refer-and-earn on.
        JsonObject data = AppServer.loadData(null);
        data.getAsJsonObject("config").addProperty("enable_refer_earn", "1");
        // restart returns a new server on the edited data; keeping it in the field lets tearDown
        // stop it.
        server = TestServer.restart(server, data);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The configuration arrives over the network, so the test waits until the flag is read
        // before opening the menu that shows the referral row.
        assertTrue(TestServer.await(() -> "1".equals(main.appConfig.getConfigurationModel().getEnableReferEarn())));
        main.findViewById(R.id.main_menu_button).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.menu_referral).getVisibility());
        menu.findViewById(R.id.menu_referral).performClick();
        ReferralActivity referral = AccountTest.next(main, ReferralActivity.class);
        referral.findViewById(R.id.share_button).performClick();
        Intent share = Shadows.shadowOf(referral).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Share sends an ACTION_SEND intent whose text is the screen's shareMessage.
        assertEquals(referral.shareMessage, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theOtpFormOfTheSignInOptionsSignsIn() throws Exception {
        // No sign-in happens beforehand; this form is the sign-in.
        LoginOptionActivity options = Robolectric.buildActivity(LoginOptionActivity.class).setup().get();
        options.findViewById(R.id.login_otp).performClick();
        ShadowLooper.idleMainLooper();
        // The OTP form is the fragment in the login_otp_form container, found after the looper
        // commits it.
        OtpFragment form = (OtpFragment) options.getSupportFragmentManager().findFragmentById(R.id.login_otp_form);
        form.binding.phoneInput.setText("9123456780");
        ((android.view.ViewGroup) form.getView()).getChildAt(1).performClick();
        // The server prints the code on standard output, and ServerLog returns the last code
        // printed for this number, so the test waits until one appears.
        assertTrue(TestServer.await(() -> serverLog.otp("9123456780") != null));
        ((in.aabhasjindal.otptextview.OtpTextView) form.otpBinding.otpView).setOTP(serverLog.otp("9123456780"));
        ((android.view.ViewGroup) form.getView()).getChildAt(3).performClick();
        // Verifying the code finishes the options screen and starts MainActivity.
        assertTrue(TestServer.await(options::isFinishing));
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(options).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theNewSignUpFormTakesTheBirthDateFromThePicker() throws Exception {
        NewSignUpActivity form = Robolectric.buildActivity(NewSignUpActivity.class).setup().get();
        // Every field except the birth date is filled, so the snackbar after the click names that
        // field.
        form.binding.termsCheck.setChecked(true);
        form.binding.firstNameInput.setText("Kiran");
        form.binding.lastNameInput.setText("Rao");
        form.binding.phoneInput.setText("9000000055");
        form.binding.emailInput.setText("kiran@example.com");
        form.binding.passwordInput.setText("kiran123");
        form.binding.weightInput.setText("60");
        form.binding.heightInput.setText("170");
        form.binding.signUpButton.performClick();
        // TestSupport.snackbar also lets the snackbar time out, so a later one is not queued
        // behind it.
        assertEquals("Date of birth is required", TestSupport.snackbar(form));
        form.binding.dobInput.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so 2001, 4, 9 is 9 May 2001, shown day-month-year as
        // 09-05-2001.
        picker.updateDate(2001, 4, 9);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("09-05-2001", form.binding.dobInput.getText().toString());
        form.binding.signUpButton.performClick();
        assertTrue(TestServer.await(form::isFinishing));
        // Sign-up ends by finishing with RESULT_OK for the caller.
        assertEquals(android.app.Activity.RESULT_OK, Shadows.shadowOf(form).getResultCode());
    }

    @Test
    public void eligibilityAndPhotoScreensDoTheirSteps() throws Exception {
        EligibilityCalculatorActivity calculator = fromMenu(R.id.menu_eligibility, EligibilityCalculatorActivity.class);
        // Next without a state is refused; the state is then set by text to the list's second
        // entry.
        calculator.findViewById(R.id.eligibility_next).performClick();
        assertEquals("Please select a state", ShadowToast.getTextOfLatestToast());
        calculator.stateInput.setText(calculator.stateList.get(1));
        calculator.findViewById(R.id.eligibility_next).performClick();
        // Calculate without an attempt history is refused until the first-attempt button is
        // checked.
        calculator.findViewById(R.id.eligibility_calculate).performClick();
        assertEquals("Please select attempt history", ShadowToast.getTextOfLatestToast());
        ((android.widget.RadioButton) calculator.findViewById(R.id.eligibility_first)).setChecked(true);
        calculator.findViewById(R.id.eligibility_calculate).performClick();
        // The result intent carries a serializable CalculatorModel. Building the result screen
        // from it shows that the chosen state reaches the summary.
        Intent result = Shadows.shadowOf(calculator).getNextStartedActivity();
        assertEquals(calculator.stateList.get(1), ((EligibilityCalculatorActivity.CalculatorModel) result.getSerializableExtra("calculator_model")).getState());
        android.widget.TextView summary = Robolectric.buildActivity(com.tornevo.core.activity.EligibilityCalculatorResultActivity.class, result).setup().get().findViewById(R.id.eligibility_result);
        assertTrue(summary.getText().toString().contains(calculator.stateList.get(1)));

        // Without the camera permission, the storage answer (UploadImageResultCallback kind 0) asks for it.
        UploadImageActivity upload = Robolectric.buildActivity(UploadImageActivity.class).setup().get();
        upload.findViewById(R.id.camera_button).performClick();
        ShadowActivity.PermissionsRequest storage = Shadows.shadowOf(upload).getLastRequestedPermission();
        // The storage request is answered as granted by calling onRequestPermissionsResult
        // directly, as the system dialog would.
        upload.onRequestPermissionsResult(storage.requestCode, storage.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(Manifest.permission.CAMERA, Shadows.shadowOf(upload).getLastRequestedPermission().requestedPermissions[0]);
        // With it, a photo is taken and its answer (kind 1) goes to the cropper.
        Shadows.shadowOf(upload.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // FileProvider's cached roots from an earlier test's data folder are cleared before the
        // camera needs a file Uri.
        TestSupport.forgetFileProviderRoots();
        upload.findViewById(R.id.camera_button).performClick();
        // The camera intent is taken as a request for a result, so its answer can be fed back
        // through receiveResult.
        Intent camera = Shadows.shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // An empty RESULT_OK answer is enough to move on to the cropper.
        Shadows.shadowOf(upload).receiveResult(camera, android.app.Activity.RESULT_OK, new Intent());
        assertEquals(CropImageActivity.class.getName(), Shadows.shadowOf(upload).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUpdateUrlInTheSettingsPromptsForTheUpdate() throws Exception {
        JsonObject data = AppServer.loadData(null);
        // The update URL is added to the config before the restart, so the server serves it.
        data.getAsJsonObject("config").addProperty("update_url", "https://example.com/new.apk");
        server = TestServer.restart(server, data);
        TestServer.signIn("asha@example.com", "asha123");
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first start only has to load the configuration; waiting for it lets the next start
        // find the setting.
        assertTrue(TestServer.await(() -> first.appConfig.getConfigurationModel() != null));
        // The next start finds the setting (MainActivityDeferredTask's default kind shows the prompt).
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Advancing the main looper's clock by one second runs the posted work that shows the
        // prompt.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(main.promptDialog.isShowing());
        ((androidx.appcompat.app.AlertDialog) main.promptDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting starts an activity whose data is the update URL.
        assertEquals("https://example.com/new.apk", Shadows.shadowOf(main).getNextStartedActivity().getDataString());
    }

    /**
     * Collects every view in the window whose text contains the string, ignoring case, and returns
     * the first in tree order; it throws if there is none.
     */
    private static TextView byText(android.app.Activity screen, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return (TextView) found.get(0);
    }

    /**
     * The fragment added last is the last one in the manager's list; the call throws when no
     * fragment is shown.
     */
    private static Fragment last(SettingActivity settings) {
        java.util.List<Fragment> shown = settings.getSupportFragmentManager().getFragments();
        return shown.get(shown.size() - 1);
    }
}
