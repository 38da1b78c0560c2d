/*
 * Checks three sign-up buttons: call starts a dial Intent, terms starts a view Intent for a web
 * page, and back finishes the screen. getNextStartedActivity is read after each click, so each
 * Intent is checked in the order it was started.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.tornevo.core.activity.SignUpActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The sign-up screen's call, terms and back buttons (SignUpClickListener2). */
@RunWith(RobolectricTestRunner.class)
public class SignUpClickListener2Test {
    @Test
    public void callDialsSupportTermsOpenInTheBrowserAndBackCloses() {
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        activity.binding.callButton.performClick();
        Intent dial = Shadows.shadowOf(activity).getNextStartedActivity();
        // Dial only fills in the number; it does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550100100", dial.getDataString());
        activity.binding.termsLink.performClick();
        Intent terms = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals("https://company.example/terms.html", terms.getDataString());
        // Back finishes the screen instead of starting another one.
        activity.binding.backButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
