package utils;

/** Hands a download's progress to its service on the main thread. */
public final class DownloadProgressRunnable implements Runnable {
    public final DownloadService service;
    public final int downloaded;
    public final int total;
    public final int kind;

    public DownloadProgressRunnable(DownloadService service, int downloaded, int total, int kind) {
        this.service = service;
        this.downloaded = downloaded;
        this.total = total;
        this.kind = kind;
    }

    @Override
    public void run() {
        service.onProgress(downloaded, total);
    }
}
