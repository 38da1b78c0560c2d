package app.state;

/** Process-wide flags set before the app restarts itself. */
public final class AppState {
    public static boolean restartPending;
    public static boolean relaunchPending;

    private AppState() {
    }
}
