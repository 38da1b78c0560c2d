package app.logging;

/** Debug lines for the app. */
public final class AppLogger {
    private AppLogger() {
    }

    public static void debug(String message) {
        wd.a_2.debug(message);
    }
}
