package callbacks;

import java.io.File;

/** Progress and result of a PDF download. */
public interface DownloadCallback {
    void onPageChanged(int progress, int total);

    void onPdfDownloaded(String path, File file);

    void onFailure(Exception exception);
}
