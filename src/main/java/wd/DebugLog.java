package wd;

import android.util.Log;

/** The app's debug log (Timber-like): formats the message and writes it to logcat. */
public final class DebugLog {
    static final String TAG = "App";

    private DebugLog() {
    }

    static String format(String message, Object... args) {
        return args == null || args.length == 0 ? message : String.format(message, args);
    }

    public static void debug(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void error(String message, Object... args) {
        Log.e(TAG, format(message, args));
    }
}
