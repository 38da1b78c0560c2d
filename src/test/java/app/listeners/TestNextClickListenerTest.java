package app.listeners;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.RadioGroup;
import com.google.gson.Gson;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.network.ApiClient;
import com.tornevo.core.viewmodel.AuthenticationViewModel;
import com.tornevo.core.viewmodel.TestViewModel;
import a4.UserSessionManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import server.AppServer;

/** Next in a test (TestNextClickListener on TestActivity's next button), over data.json's test 101. */
@RunWith(RobolectricTestRunner.class)
public class TestNextClickListenerTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = startSignedIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The server stand-in with data.json's first user signed in. */
    static AppServer startSignedIn() throws Exception {
        AppServer server = startServer();
        new AuthenticationViewModel(RuntimeEnvironment.getApplication()).signIn("asha@example.com", "asha123", null, null);
        await(() -> new UserSessionManager(RuntimeEnvironment.getApplication()).isLoggedIn());
        return server;
    }

    /**
     * The server stand-in, with the app pointed at it, on a device with internet. Also drops lifecycle's cached view-model factory, which
     * would otherwise hand the previous test's Application to every AndroidViewModel.
     */
    static AppServer startServer() throws Exception {
        java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
        factory.setAccessible(true);
        factory.set(null, null);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), internet);
        AppServer server = AppServer.start(0);
        ApiClient.prefs(RuntimeEnvironment.getApplication()).edit()
                .putString(ApiClient.KEY_BASE_URL, "http://127.0.0.1:" + server.port() + "/").commit();
        return server;
    }

    static boolean await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        return done.getAsBoolean();
    }

    /** Test 101 opened as the test-series screen opens it, with its questions loaded. */
    static TestActivity openTest(String attemptMandatory) throws Exception {
        new TestViewModel(RuntimeEnvironment.getApplication()).setSelectedTestTitle(new Gson().fromJson(
                "{\"id\":\"101\",\"title\":\"Mock\",\"attempt_mandatory\":\"" + attemptMandatory + "\"}", TestTitleModel.class));
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        if (!await(() -> activity.currentQuestion != null)) {
            throw new AssertionError("questions not loaded");
        }
        return activity;
    }

    @Test
    public void nextShowsTheFollowingQuestion() throws Exception {
        TestActivity activity = openTest("0");
        activity.findViewById(R.id.next_button).performClick();
        assertEquals("2", activity.currentQuestion.getQuestionNumber());
    }

    @Test
    public void mandatoryAttemptHoldsNextUntilAnOptionIsChosen() throws Exception {
        TestActivity activity = openTest("1");
        activity.findViewById(R.id.next_button).performClick();
        assertEquals("1", activity.currentQuestion.getQuestionNumber());
        assertEquals(activity.getString(R.string.please_attempt_the_current_question), ShadowToast.getTextOfLatestToast());

        RadioGroup options = activity.findViewById(R.id.options);
        options.findViewWithTag("2").performClick();
        activity.findViewById(R.id.next_button).performClick();
        assertEquals("2", activity.currentQuestion.getQuestionNumber());
    }
}
