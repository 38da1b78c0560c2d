package callbacks;

/** Told when the loading is over. */
public interface LoadingCallback {
    void onLoaded();
}
