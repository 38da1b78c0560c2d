package handlers;

import utils.DownloadService;

/** Tells the download service's screen, on the main thread, that the download failed. */
public final class DownloadErrorRunnable implements Runnable {
    public final DownloadService service;
    public final Exception error;
    public final int kind;

    public DownloadErrorRunnable(DownloadService service, Exception error, int kind) {
        this.service = service;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        service.onFailure(error);
    }
}
