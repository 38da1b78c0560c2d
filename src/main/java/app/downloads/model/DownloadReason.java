package app.downloads.model;

/** Why the downloads changed. */
public final class DownloadReason {
}
