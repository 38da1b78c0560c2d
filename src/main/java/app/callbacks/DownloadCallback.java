package app.callbacks;

import java.io.File;

/** Progress and result of a PDF download. */
public interface DownloadCallback {
    void updateProgress(int progress, int total);

    void loadPdf(String path, File file);

    void onFailure(Exception exception);
}
