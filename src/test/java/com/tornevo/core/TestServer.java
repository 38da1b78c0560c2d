package com.tornevo.core;

import a4.UserSessionManager;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import androidx.lifecycle.ViewModelProvider;
import com.tornevo.core.network.ApiClient;
import com.tornevo.core.viewmodel.AuthenticationViewModel;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowLooper;
import server.AppServer;

/** The server stand-in on a free port, with the app pointed at it; and waiting for its answers. */
final class TestServer {
    private TestServer() {
    }

    static AppServer start() throws Exception {
        // lifecycle keeps the Application of the first test in a static factory: view models get this test's.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
        factory.setAccessible(true);
        factory.set(null, null);
        // The device is online.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
        AppServer server = AppServer.start(0);
        ApiClient.prefs(RuntimeEnvironment.getApplication()).edit()
                .putString(ApiClient.KEY_BASE_URL, "http://127.0.0.1:" + server.port() + "/").commit();
        return server;
    }

    /** Stops the server and starts one on the given data (a variant that data.json chooses), with the app pointed at it. */
    static AppServer restart(AppServer old, com.google.gson.JsonObject data) throws Exception {
        old.stop();
        AppServer server = new AppServer(data).listen(0);
        ApiClient.prefs(RuntimeEnvironment.getApplication()).edit()
                .putString(ApiClient.KEY_BASE_URL, "http://127.0.0.1:" + server.port() + "/").commit();
        return server;
    }

    /** Restarts the server with the bar's tabs (config main_tabs) set to the given ones. */
    static AppServer withTabs(AppServer old, String... tabs) throws Exception {
        com.google.gson.JsonObject data = AppServer.loadData(null);
        com.google.gson.JsonArray names = new com.google.gson.JsonArray();
        for (String tab : tabs) {
            names.add(tab);
        }
        data.getAsJsonObject("config").add("main_tabs", names);
        return restart(old, data);
    }

    /** Runs the main looper until done holds, giving OkHttp's thread time; at most about 10 s. */
    static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        return done.getAsBoolean();
    }

    /** Signs in as a user of data.json through the app's own sign-in. */
    static void signIn(String login, String password) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        new AuthenticationViewModel(app).signIn(login, password, null, null);
        if (!await(() -> new UserSessionManager(app).isLoggedIn())) {
            throw new AssertionError("sign-in failed");
        }
    }
}
