package app.downloads;

import java.util.LinkedHashSet;

import app.downloads.listeners.DownloadListener2;

/** Keeps the listeners told of download changes. */
public final class DownloadManager2 {
    public final LinkedHashSet<DownloadListener2> listeners = new LinkedHashSet<>();
}
