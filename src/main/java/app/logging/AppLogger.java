package app.logging;

/** Debug lines for the app. */
public final class AppLogger {
    private AppLogger() {
    }

    public static void debug(String message) {
        wd.DebugLog.debug(message);
    }
}
