package download;

import java.io.File;

/** Progress and result of a PDF download. */
public interface DownloadCallback {
    void onProgress(int progress, int total);

    void onSuccess(String path, File file);

    void onFailure(Exception exception);
}
