package app.downloads.listeners;

/** Told when the downloads change and when a download event happens. */
public interface DownloadListener2 {
    void notifyChange();

    void notifyEvent();
}
