package callbacks;

/** Told which video a player screen opens. */
public interface VideoCallback {
    void onVideoOpened(String id, int ytFlag);
}
