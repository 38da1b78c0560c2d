/*
 * Static log helpers: log and debug pass their text to wd.DebugLog.debug, while info writes
 * straight to Logcat at info level under the tag "App".
 */
package app.logging;

import android.util.Log;

/** Logcat lines for the app. */
public final class Logger {
    private Logger() {
    }

    public static void log(String message, Object... args) {
        wd.DebugLog.debug(message, args);
    }

    public static void debug(String message) {
        wd.DebugLog.debug(message);
    }

    public static void info(String message) {
        Log.i("App", message);
    }
}
