package app.download;

/** A queued database query whose callback BackgroundTask (action 0) runs off the main thread. */
public class SqlExecutor {
    public final Callback callback;

    public interface Callback {
        void onQuery();
    }

    public SqlExecutor(Callback callback) {
        this.callback = callback;
    }
}
