package app.listeners;

import a4.UserSessionManager;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import com.google.gson.Gson;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.network.ApiClient;
import com.tornevo.core.viewmodel.AuthenticationViewModel;
import com.tornevo.core.viewmodel.TestViewModel;
import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import server.AppServer;

/** For the tests of app.*: the server stand-in, a connected device, waiting for answers, and snackbars. */
public final class TestSupport {
    private TestSupport() {
    }

    /** The server stand-in with data.json's first user (who bought course 1) signed in. */
    public static AppServer startSignedIn() throws Exception {
        return startSignedIn("asha@example.com", "asha123");
    }

    public static AppServer startSignedIn(String login, String password) throws Exception {
        AppServer server = startServer();
        signIn(login, password);
        return server;
    }

    /** Signs in as a user of data.json through the app's own sign-in. */
    public static void signIn(String login, String password) throws InterruptedException {
        new AuthenticationViewModel(RuntimeEnvironment.getApplication()).signIn(login, password, null, null);
        if (!await(() -> new UserSessionManager(RuntimeEnvironment.getApplication()).isLoggedIn())) {
            throw new AssertionError("sign-in failed");
        }
    }

    /**
     * The server stand-in, with the app pointed at it, on a device with internet. Also drops lifecycle's
     * cached view-model factory, which would otherwise hand the previous test's Application to every
     * AndroidViewModel, and Material's snackbar queue, where a snackbar of the previous test's screen would
     * keep this test's snackbars waiting behind it.
     */
    public static AppServer startServer() throws Exception {
        java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
        factory.setAccessible(true);
        factory.set(null, null);
        java.lang.reflect.Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        snackbars.setAccessible(true);
        snackbars.set(null, null);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), internet);
        return pointedAt(AppServer.start(0));
    }

    /** Stops the server and starts one on the given data (a variant that data.json chooses), with the app pointed at it. */
    public static AppServer restartServer(AppServer old, com.google.gson.JsonObject data) throws Exception {
        old.stop();
        return pointedAt(new AppServer(data).listen(0));
    }

    /** Points the app at the server. */
    private static AppServer pointedAt(AppServer server) {
        ApiClient.prefs(RuntimeEnvironment.getApplication()).edit()
                .putString(ApiClient.KEY_BASE_URL, "http://127.0.0.1:" + server.port() + "/").commit();
        return server;
    }

    /** Test 101 opened as the test-series screen opens it, with its questions loaded. */
    public static TestActivity openTest(String attemptMandatory) throws Exception {
        new TestViewModel(RuntimeEnvironment.getApplication()).setSelectedTestTitle(new Gson().fromJson(
                "{\"id\":\"101\",\"title\":\"Mock\",\"attempt_mandatory\":\"" + attemptMandatory + "\"}", TestTitleModel.class));
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        if (!await(() -> activity.currentQuestion != null)) {
            throw new AssertionError("questions not loaded");
        }
        return activity;
    }

    /** Runs the main looper until done holds, giving the network threads time; at most about 30 s, for slow machines. */
    public static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        return done.getAsBoolean();
    }

    /** Answers the screen's last permission request with a refusal, as the system's dialog would; gives that request. */
    public static org.robolectric.shadows.ShadowActivity.PermissionsRequest refuseLastPermission(Activity activity) throws ReflectiveOperationException {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest ask = Shadows.shadowOf(activity).getLastRequestedPermission();
        permissionDialogClosed(activity);
        activity.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[] {android.content.pm.PackageManager.PERMISSION_DENIED});
        return ask;
    }

    /** The system's permission dialog is gone: the screen may ask again. */
    public static void permissionDialogClosed(Activity activity) throws ReflectiveOperationException {
        Field asking = Activity.class.getDeclaredField("mHasCurrentPermissionsRequest");
        asking.setAccessible(true);
        asking.setBoolean(activity, false);
    }

    /** Pulls the list down, as a swipe would: its refresh listener runs. */
    public static void pull(androidx.swiperefreshlayout.widget.SwipeRefreshLayout layout) throws ReflectiveOperationException {
        Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** Grants the camera and pictures, and serves a picture at the Uri returned, as a gallery or cropper would give it. */
    public static Uri pickablePhoto(Activity activity) {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        Uri photo = Uri.parse("content://com.rv.manushi.study.test/photo.jpg");
        Shadows.shadowOf(activity.getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream("JPEG".getBytes()));
        return photo;
    }

    /** FileProvider keeps the roots of the first data folder that it saw, and each test has its own; a test that shares a file forgets them first. */
    public static void forgetFileProviderRoots() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** The text of the snackbar shown last, or null; then lets it time out, so the next one shows at once. */
    public static String snackbar(Activity activity) {
        ShadowLooper.idleMainLooper();
        String text = lastSnackbar(activity.getWindow().getDecorView());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return text;
    }

    private static String lastSnackbar(View view) {
        String found = view.getId() == com.google.android.material.R.id.snackbar_text ? ((TextView) view).getText().toString() : null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String inner = lastSnackbar(((ViewGroup) view).getChildAt(i));
                found = inner != null ? inner : found;
            }
        }
        return found;
    }

    /** The server stand-in with data.json's first user signed in (startSignedIn) while each test runs; stopped after it. */
    public static final class SignedInServer extends org.junit.rules.ExternalResource {
        public AppServer server;

        @Override
        protected void before() throws Exception {
            server = startSignedIn();
        }

        @Override
        protected void after() {
            server.stop();
        }
    }

    /** The server's standard output while a test runs: it prints each request and each OTP there. */
    public static final class ServerLog extends org.junit.rules.ExternalResource {
        private final java.io.ByteArrayOutputStream log = new java.io.ByteArrayOutputStream();
        private java.io.PrintStream out;

        @Override
        protected void before() {
            out = System.out;
            System.setOut(new java.io.PrintStream(log, true));
        }

        @Override
        protected void after() {
            System.setOut(out);
        }

        /** The last OTP that the server printed for login, or null. */
        public String otp(String login) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("OTP for " + login + ": (\\d+)").matcher(log.toString());
            String last = null;
            while (m.find()) {
                last = m.group(1);
            }
            return last;
        }
    }
}
