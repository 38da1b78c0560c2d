package com.tornevo.core;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.listeners.TestSupport;
import java.util.function.BooleanSupplier;
import server.AppServer;

/** The server stand-in on a free port, with the app pointed at it; waiting for its answers; pulling a list to refresh it. */
final class TestServer {
    private TestServer() {
    }

    static AppServer start() throws Exception {
        return TestSupport.startServer();
    }

    /** Stops the server and starts one on the given data (a variant that data.json chooses), with the app pointed at it. */
    static AppServer restart(AppServer old, com.google.gson.JsonObject data) throws Exception {
        return TestSupport.restartServer(old, data);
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

    /** Pulls the list down, as a swipe would (TestSupport.pull). */
    static void pull(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        TestSupport.pull(layout);
    }

    /** Signs in as a user of data.json through the app's own sign-in. */
    static void signIn(String login, String password) throws InterruptedException {
        TestSupport.signIn(login, password);
    }
}
