/*
 * Robolectric tests that open DynamicLinksActivity with ACTION_VIEW intents and check which screen
 * it starts. Course and test-series links pass their id on as the id extra, while a missing link
 * or one that names no screen leads to SplashActivity. One test goes on to show the linked series
 * and checks its title and price. Another checks that the app's own share link resolves to
 * DynamicLinksActivity when opened from a browser. A server is started before each test and
 * stopped after it.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;
import app.course.ui.TestSeriesBuyFragment;
import com.tornevo.core.activity.DynamicLinksActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.activity.SplashActivity;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import com.rv.manushi.study.R;
import server.AppServer;

/** Shared links opened by DynamicLinksActivity through FirebaseSuccessListener kind 0. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Intent follow(String link) {
        // A null link gives an intent with no data, which is how the test covers an open that
        // carries no link.
        Intent intent = new Intent(Intent.ACTION_VIEW, link == null ? null : Uri.parse(link));
        DynamicLinksActivity activity = Robolectric.buildActivity(DynamicLinksActivity.class, intent).setup().get();
        // Advancing the main looper by one second runs the activity's posted and delayed work
        // before the started intent is read; the returned intent is null if nothing was started.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void linksOpenTheScreenTheyName() throws Exception {
        // A path link names the screen and gives the id as its last segment.
        Intent course = follow("https://study.example/Course/4");
        assertEquals(SliderCourseActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("4", course.getStringExtra("id"));

        // A query link names the screen in type and gives the id under a parameter of that
        // screen's name.
        Intent series = follow("https://study.example/share?type=TestSeries&TestSeries=2");
        assertEquals(SliderTestSeriesActivity.class.getName(), series.getComponent().getClassName());
        assertEquals("2", series.getStringExtra("id"));
        // The series is shown as the series list shows it: a series to buy, at its price.
        SliderTestSeriesActivity shown = Robolectric.buildActivity(SliderTestSeriesActivity.class, series).setup().get();
        // The buy fragment is put in place only after the series loads, so the test waits for it
        // before reading its title.
        assertTrue(TestServer.await(() -> shown.getSupportFragmentManager().findFragmentById(R.id.layout) instanceof TestSeriesBuyFragment));
        TestSeriesBuyFragment buy = (TestSeriesBuyFragment) shown.getSupportFragmentManager().findFragmentById(R.id.layout);
        assertEquals("CTET Live Test", ((TextView) buy.getView().findViewById(R.id.test_series_buy_title)).getText().toString());
        // Buy shows the payment section, whose amount comes from the served series price.
        buy.binding.buyButton.performClick();
        assertEquals("\u20b949", buy.paymentsBinding.amountView.getText().toString());

        // follow(null) checks the open with no link at all.
        assertEquals(SplashActivity.class.getName(), follow(null).getComponent().getClassName());
        // A link that names no screen opens the app's start too.
        assertEquals(SplashActivity.class.getName(), follow("https://study.example").getComponent().getClassName());
    }

    @Test
    public void theAppsShareLinksOpenInTheApp() {
        // The link is built from the app's configured share base plus type and id parameters, so
        // the test follows the resource value if it changes.
        String link = RuntimeEnvironment.getApplication().getString(R.string.config_share_link_base) + "&type=Course&Course=1";
        // CATEGORY_BROWSABLE restricts resolution to activities a browser may open, so the match
        // shows the manifest lets such links in.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(DynamicLinksActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0).activityInfo.name);
        assertEquals("1", follow(link).getStringExtra("id"));
    }
}
