package com.tornevo.core;

import app.listeners.TestSupport;
import com.tornevo.core.network.ApiClient;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;
import server.AppServer;

/** The server stand-in on a free port, with the app pointed at it; and waiting for its answers. */
final class TestServer {
    private TestServer() {
    }

    static AppServer start() throws Exception {
        return TestSupport.startServer();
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

    /** Runs the main looper until done holds (TestSupport.await). */
    static boolean await(BooleanSupplier done) throws InterruptedException {
        return TestSupport.await(done);
    }

    /** Signs in as a user of data.json through the app's own sign-in. */
    static void signIn(String login, String password) throws InterruptedException {
        TestSupport.signIn(login, password);
    }
}
