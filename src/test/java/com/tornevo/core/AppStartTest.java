/*
 * Robolectric tests of where a launch of the app leads, depending on the logged-in flag that
 * UserSessionManager keeps in shared preferences. SplashActivity is built from the package's
 * launcher intent, and the intent it starts is used to build the next screen, so each test follows
 * the real chain of screens. With no flag the chain is onboarding, then the opening screen. With
 * the flag set it ends in MainActivity with its content container and bottom navigation.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.rv.manushi.study.R;
import org.robolectric.RuntimeEnvironment;
import a4.UserSessionManager;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.OnBoardingActivity;
import com.tornevo.core.activity.OpeningActivity;
import com.tornevo.core.activity.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherOpensOnboardingForANewUserWhichLeadsToTheOpeningScreen() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.rv.manushi.study");
        // setup() runs create, start and resume, so the splash has already started its next
        // activity when get() returns.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // getNextStartedActivity takes the earliest started intent not yet consumed; if the splash
        // started nothing it is null and the next line fails on getComponent().
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
        // Next walks through its three pages (ViewClickHandler 1), then opens the opening screen, as Skip does at once (SearchClickListener 21).
        OnBoardingActivity pages = Robolectric.buildActivity(OnBoardingActivity.class, next).setup().get();
        pages.findViewById(R.id.next).performClick();
        pages.findViewById(R.id.next).performClick();
        // Two Next clicks move the pager from index 0 to 2, the last of the three pages, so the
        // third click is the one that leaves onboarding.
        assertEquals(2, pages.binding.viewPager.getCurrentItem());
        pages.findViewById(R.id.next).performClick();
        assertEquals(OpeningActivity.class.getName(), Shadows.shadowOf(pages).getNextStartedActivity().getComponent().getClassName());
        // The activity finishes after starting the opening screen, so it is not kept on the back
        // stack.
        assertTrue(pages.isFinishing());
        // A fresh activity from the same intent starts on page 0, so Skip is checked before any
        // page has been turned.
        OnBoardingActivity skipped = Robolectric.buildActivity(OnBoardingActivity.class, next).setup().get();
        skipped.findViewById(R.id.skip).performClick();
        assertEquals(OpeningActivity.class.getName(), Shadows.shadowOf(skipped).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launcherOpensMainActivityForASignedInUser() {
        // commit() writes synchronously, so the flag is stored before SplashActivity reads it
        // during setup().
        UserSessionManager.getPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(UserSessionManager.KEY_LOGGED_IN, true).commit();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.rv.manushi.study");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertNotNull(main.findViewById(com.razorpay.R.id.content));
        assertNotNull(main.bottomNav);
    }
}
