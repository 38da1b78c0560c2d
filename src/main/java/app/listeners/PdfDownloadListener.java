/*
 * WebView download callback shared by three screens and selected by mode. Mode 0 hands PDFs to
 * PdfWebViewActivity.downloadPdf. Mode 1 (ViewInvoiceActivity) and every other value
 * (WebViewActivity) queue the PDF with the system DownloadManager into the public Downloads folder
 * under a seconds-based name, then call the activity's onDownloadEnqueued. Any mimetype other than
 * PDF is ignored in every mode. The stored activity is cast by mode, so pairing a mode with the
 * wrong activity type throws ClassCastException when a download starts.
 */
package app.listeners;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Environment;
import android.webkit.DownloadListener;
import android.widget.Toast;

import com.tornevo.core.activity.PdfWebViewActivity;
import com.tornevo.core.activity.ViewInvoiceActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.rv.manushi.study.R;

import app.logging.Logger2;
import common.FileNames;
import app.utils.AppUtils;

import java.io.File;
import java.util.Objects;

public final class PdfDownloadListener implements DownloadListener {

    public final int mode;
    /**
     * Declared as HostActivity and downcast in onDownloadStart according to mode.
     */
    public final HostActivity activity;

    public PdfDownloadListener(HostActivity hostActivity, int mode) {
        this.mode = mode;
        this.activity = hostActivity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        String downloadUrl;
        // Only PDF downloads are handled; mode selects the hosting screen
        switch (this.mode) {
            case 0:
                PdfWebViewActivity pdfWebViewActivity = (PdfWebViewActivity) this.activity;
                Objects.requireNonNull(pdfWebViewActivity);
                // Exact match only: "application/octet-stream" or "application/pdf;
                // charset=binary" are ignored, and a null mimetype throws NullPointerException.
                if (mimetype.equals("application/pdf")) {
                    pdfWebViewActivity.downloadPdf();
                    return;
                }
                return;
            case 1:
                ViewInvoiceActivity viewInvoiceActivity = (ViewInvoiceActivity) this.activity;
                Objects.requireNonNull(viewInvoiceActivity);
                if (mimetype.equals("application/pdf")) {
                    Toast.makeText(viewInvoiceActivity.getApplication(), viewInvoiceActivity.getApplication().getResources().getString(R.string.downloading_file), Toast.LENGTH_SHORT).show();
                    // The URL is built from the activity's own url field. If it contains
                    // "&save_flag" it is first passed through AppUtils.cleanUrl; otherwise it is
                    // used as stored.
                    if (viewInvoiceActivity.url.contains("&save_flag")) {
                        downloadUrl = AppUtils.cleanUrl(viewInvoiceActivity.url);
                    } else {
                        downloadUrl = viewInvoiceActivity.url;
                    }
                    Uri downloadUri = Uri.parse(downloadUrl);
                    // Seconds since the epoch: for example, 1700000000123 ms gives "1700000000".
                    // Two PDFs started within the same second get the same timestamp string.
                    String timestamp = Long.toString(System.currentTimeMillis() / 1000);
                    String fileName = FileNames.concat(timestamp, ".pdf");
                    Logger2.log("Url : %s", downloadUrl);
                    Logger2.log("File Name : %s", fileName);
                    // "download" is the value of Context.DOWNLOAD_SERVICE.
                    DownloadManager downloadManager = (DownloadManager) viewInvoiceActivity.getApplication().getSystemService("download");
                    DownloadManager.Request request = new DownloadManager.Request(downloadUri);
                    // 3 is NETWORK_MOBILE (1) plus NETWORK_WIFI (2), so either network may carry
                    // the download.
                    request.setAllowedNetworkTypes(3);
                    request.setTitle(fileName);
                    request.setDescription(fileName);
                    request.allowScanningByMediaScanner();
                    // 1 is VISIBILITY_VISIBLE_NOTIFY_COMPLETED, so the notification shows both
                    // during and after the download.
                    request.setNotificationVisibility(1);
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                    request.setMimeType("*/*");
                    try {
                        File externalFilesDir = viewInvoiceActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                        // mkdir is called only when the app-specific Downloads directory is
                        // non-null and not already a directory. Its result is ignored, and the
                        // request is queued on both paths.
                        if (externalFilesDir == null || externalFilesDir.isDirectory()) {
                            downloadManager.enqueue(request);
                            viewInvoiceActivity.onDownloadEnqueued();
                            return;
                        }
                        externalFilesDir.mkdir();
                        downloadManager.enqueue(request);
                        viewInvoiceActivity.onDownloadEnqueued();
                        return;
                    } catch (Exception unused) {
                        Toast.makeText(viewInvoiceActivity, (int) R.string.error_downloading, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                return;
            default:
                // Repeats the mode 1 steps for WebViewActivity, reading its url field and calling
                // its onDownloadEnqueued.
                WebViewActivity webViewActivity = (WebViewActivity) this.activity;
                Objects.requireNonNull(webViewActivity);
                if (mimetype.equals("application/pdf")) {
                    Toast.makeText(webViewActivity.getApplication(), webViewActivity.getApplication().getResources().getString(R.string.downloading_file), Toast.LENGTH_SHORT).show();
                    if (webViewActivity.url.contains("&save_flag")) {
                        downloadUrl = AppUtils.cleanUrl(webViewActivity.url);
                    } else {
                        downloadUrl = webViewActivity.url;
                    }
                    Uri downloadUri2 = Uri.parse(downloadUrl);
                    String timestamp2 = Long.toString(System.currentTimeMillis() / 1000);
                    String fileName2 = FileNames.concat(timestamp2, ".pdf");
                    Logger2.log("Url : %s", downloadUrl);
                    Logger2.log("File Name : %s", fileName2);
                    DownloadManager downloadManager2 = (DownloadManager) webViewActivity.getApplication().getSystemService("download");
                    DownloadManager.Request request2 = new DownloadManager.Request(downloadUri2);
                    request2.setAllowedNetworkTypes(3);
                    request2.setTitle(fileName2);
                    request2.setDescription(fileName2);
                    request2.allowScanningByMediaScanner();
                    request2.setNotificationVisibility(1);
                    request2.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName2);
                    request2.setMimeType("*/*");
                    try {
                        File externalFilesDir2 = webViewActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                        if (externalFilesDir2 == null || externalFilesDir2.isDirectory()) {
                            downloadManager2.enqueue(request2);
                            webViewActivity.onDownloadEnqueued();
                            return;
                        }
                        externalFilesDir2.mkdir();
                        downloadManager2.enqueue(request2);
                        webViewActivity.onDownloadEnqueued();
                        return;
                    } catch (Exception unused2) {
                        Toast.makeText(webViewActivity, (int) R.string.error_downloading, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                return;
        }
    }
}
