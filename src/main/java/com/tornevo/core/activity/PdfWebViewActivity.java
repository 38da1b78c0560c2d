/*
 * Shows a PDF by loading its URL into the hosted document viewer inside a WebView, and can save
 * the file with the system DownloadManager. PdfModel holds the intent's url, title and save flag,
 * with the flag turned into a string so one check covers boolean and string extras. The buttons
 * are served by two listener classes chosen by code, and the web view's download listener may call
 * downloadPdf to show the save button.
 */
package com.tornevo.core.activity;

import android.app.DownloadManager;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;
import app.listeners.HostActivity;
import app.listeners.PdfDownloadListener;
import app.listeners.PdfWebViewClickListener;
import app.listeners.ViewClickHandler;
import com.github.clans.fab.FloatingActionButton;
import com.rv.manushi.study.R;

/** Shows a PDF ("url", "title", "save_flag") through the web viewer, with download or open-in-browser. */
public class PdfWebViewActivity extends HostActivity {
    public Binding binding;
    public PdfModel pdfModel;
    public boolean downloadRequested;
    public boolean fabShown;

    /** The PDF being shown. */
    public static final class PdfModel {
        private final String url;
        private final String title;
        private final String saveFlag;

        PdfModel(String url, String title, String saveFlag) {
            this.url = url;
            this.title = title;
            this.saveFlag = saveFlag;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getSaveFlag() {
            return saveFlag;
        }
    }

    /** The screen's views. */
    public static final class Binding {
        public final WebView webView;
        public final FloatingActionButton downloadButton;

        Binding(HostActivity activity) {
            webView = activity.findViewById(R.id.web_view);
            downloadButton = activity.findViewById(R.id.download_button);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_web_view);
        binding = new Binding(this);
        Object saveFlag = getIntent().getExtras() != null ? getIntent().getExtras().get("save_flag") : null;
        // String.valueOf turns Boolean true into "true" and the integer 1 into "1", and both show
        // the download button below; a missing extra stays null and hides it.
        pdfModel = new PdfModel(getIntent().getStringExtra("url"), getIntent().getStringExtra("title"), saveFlag == null ? null : String.valueOf(saveFlag));
        setTitle(pdfModel.getTitle());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setDownloadListener(new PdfDownloadListener(this, 0));
        // Uri.encode keeps characters such as & and ? in the PDF's own URL from being read as
        // parameters of the viewer's query.
        binding.webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(pdfModel.getUrl()));
        findViewById(R.id.back).setOnClickListener(new PdfWebViewClickListener(this, 0));
        binding.downloadButton.setOnClickListener(new PdfWebViewClickListener(this, 1));
        findViewById(R.id.open_button).setOnClickListener(new ViewClickHandler(this, 2));
        // Decided after the listeners are set; downloadPdf may later show the button even when the
        // flag hid it.
        binding.downloadButton.setVisibility("1".equals(pdfModel.getSaveFlag()) || "true".equals(pdfModel.getSaveFlag()) ? View.VISIBLE : View.GONE);
    }

    /** The viewer offered the PDF itself: offer saving it. */
    public void downloadPdf() {
        fabShown = true;
        binding.downloadButton.setVisibility(View.VISIBLE);
    }

    public void downloadFile() {
        savePdf();
    }

    public void savePdf() {
        // Names the file by whole seconds since the epoch: 12345678 ms gives "12345.pdf", so two
        // saves within the same second get the same name.
        String fileName = System.currentTimeMillis() / 1000 + ".pdf";
        // DownloadManager fetches the PDF's own URL, not the viewer page, and puts the file in the
        // public Downloads folder with a notification on completion.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(pdfModel.getUrl())).setTitle(fileName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
        // The toast only confirms queuing; the download may still fail later.
        Toast.makeText(this, R.string.download_started, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Saves only when request 10011 comes back granted; an empty result, as from a cancelled
        // request, does nothing.
        if (requestCode == 10011 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            savePdf();
        }
    }
}
