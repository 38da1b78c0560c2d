package app.download;

import java.io.File;

/** Progress and result of a PDF download. */
public interface DownloadCallback {
    void onDownloadProgress(int currentProgress, int totalSize);

    void showPdf(String filePath, File file);

    void onFailure(Exception exception);
}
