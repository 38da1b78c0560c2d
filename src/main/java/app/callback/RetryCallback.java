package app.callback;

/** Taps on a retry control. */
public interface RetryCallback {
    void onRetryClick();
}
