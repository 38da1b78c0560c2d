package app.downloads.listeners;

/** An event of a download. */
public final class DownloadEvent {
}
