/*
 * Receives the outcome of the PDF download for the viewer activity. On failure it shows an error
 * toast, progress reports are ignored, and on success it stores the file on the activity and opens
 * it. When the activity's encryption key is not blank, the file is first passed through the shared
 * decryptor and the result is kept on the activity before the same file is opened.
 */
package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.PdfViewerActivity;
import com.rv.manushi.study.R;

import java.io.File;

import download.DownloadCallback;
import app.logging.Logger2;
import app.utils.AppUtils;
import app.utils.FileDecryptor;

public final class PdfDownloadCallback implements DownloadCallback {

    public final PdfViewerActivity activity;
    public PdfDownloadCallback(PdfViewerActivity pdfViewerActivity) {
        this.activity = pdfViewerActivity;
    }

    @Override
    public final void onFailure(Exception e) {
        Toast.makeText(activity, R.string.error_loading_pdf, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onProgress(int progress, int total) {
    }

    @Override
    public final void onSuccess(String path, File file) {
        Logger2.log(file.getPath());
        PdfViewerActivity pdfViewerActivity = this.activity;
        pdfViewerActivity.pdfFile = file;
        if (AppUtils.isBlank(pdfViewerActivity.encryptionKey)) {
            PdfViewerActivity viewer = this.activity; PdfViewerActivity.openPdf(viewer, viewer.pdfFile);
        } else {
            this.activity.decryptor = FileDecryptor.getInstance();
            PdfViewerActivity viewer = this.activity; viewer.decryptionResult = viewer.decryptor.decrypt(viewer.pdfFile, viewer.encryptionKey);
            PdfViewerActivity opener = this.activity; PdfViewerActivity.openPdf(opener, opener.pdfFile);
        }
    }
}
