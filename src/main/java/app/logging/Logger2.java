/*
 * Static log helpers. log, debug and logDebug forward to wd.DebugLog.debug, and error and
 * logError(String) forward to wd.DebugLog.error. logError(Throwable) writes to Logcat under the
 * tag "App" together with the stack trace.
 */
package app.logging;

import android.util.Log;

/** Logcat lines for the app, with error and debug levels. */
public final class Logger2 {
    private Logger2() {
    }

    public static void log(String message, Object... args) {
        wd.DebugLog.debug(message, args);
    }

    public static void debug(String message, Object... args) {
        wd.DebugLog.debug(message, args);
    }

    public static void logDebug(String message) {
        wd.DebugLog.debug(message);
    }

    public static void error(String message, Object... args) {
        wd.DebugLog.error(message, args);
    }

    public static void logError(String message) {
        wd.DebugLog.error(message);
    }

    public static void logError(Throwable error) {
        // String.valueOf turns a throwable with no message into the text "null", so a null is
        // never passed as the log text.
        Log.e("App", String.valueOf(error.getMessage()), error);
    }
}
