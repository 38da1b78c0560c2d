package app.logging;

import android.util.Log;

/** Logcat lines for the app. */
public final class Logger {
    private Logger() {
    }

    public static void log(String message, Object... args) {
        wd.a_2.debug(message, args);
    }

    public static void debug(String message) {
        wd.a_2.debug(message);
    }

    public static void info(String message) {
        Log.i("App", message);
    }
}
