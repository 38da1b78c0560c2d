/*
 * Downloads a PDF from the intent's URL with DownloadService and shows it in a PDFView once
 * PdfDownloadCallback hands the file to openPdf. An error area with a retry button lets the
 * download run again, and a save button, shown only when allowed, opens the URL in another app.
 * The file is opened with one of two listeners, chosen by whether a key was passed.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import androidx.appcompat.app.AppCompatActivity;
import app.listeners.ActionDispatcher;
import app.listeners.MultiActionListener;
import app.listeners.PdfDownloadCallback;
import app.utils.AppUtils;
import app.utils.FileDecryptor;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.rv.manushi.study.R;
import java.io.File;
import utils.DownloadService;

/** Downloads a PDF ("url", "title", "key" when encrypted, "save_flag"), decrypts it if needed and shows it. */
public class PdfViewerActivity extends AppCompatActivity {
    public Binding binding;
    public File pdfFile;
    public String encryptionKey;
    public FileDecryptor decryptor;
    public Object decryptionResult;
    public boolean retryEnabled;
    private String url;

    /** The viewer's views. */
    public static final class Binding {
        public final View rootLayout, contentArea, errorArea, retryButton;
        public final ExtendedFloatingActionButton fabMain;
        public final FloatingActionButton fabOne, fabTwo;
        public final ProgressBar progressBar;
        public final PDFView pdfView;

        Binding(AppCompatActivity activity) {
            rootLayout = activity.findViewById(R.id.root_layout);
            contentArea = activity.findViewById(R.id.content_area);
            errorArea = activity.findViewById(R.id.error_area);
            retryButton = activity.findViewById(R.id.retry_button);
            fabMain = activity.findViewById(R.id.fab_main);
            fabOne = activity.findViewById(R.id.fab_one);
            fabTwo = activity.findViewById(R.id.fab_two);
            progressBar = activity.findViewById(R.id.progress_bar);
            pdfView = activity.findViewById(R.id.pdf_view);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_viewer);
        binding = new Binding(this);
        setTitle(getIntent().getStringExtra("title"));
        url = getIntent().getStringExtra("url");
        encryptionKey = getIntent().getStringExtra("key");
        // The extra is read untyped because it may be a boolean or a string.
        Object saveFlag = getIntent().getExtras() != null ? getIntent().getExtras().get("save_flag") : null;
        // Only Boolean true or the string "1" allow saving; the string "true", the integer 1 or a
        // missing extra hide the button.
        boolean canSave = Boolean.TRUE.equals(saveFlag) || "1".equals(saveFlag);
        binding.fabMain.setVisibility(canSave ? View.VISIBLE : View.GONE);
        // Hands the raw URL to whatever app handles ACTION_VIEW instead of saving the downloaded
        // file.
        binding.fabMain.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
        binding.retryButton.setOnClickListener(v -> {
            retryEnabled = false;
            download();
        });
        // Set before the first download and cleared when the user retries.
        retryEnabled = true;
        download();
    }

    private void download() {
        binding.errorArea.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        // The file is named after the URL's last path segment, so a path ending in notes/ch1.pdf
        // saves as ch1.pdf.
        new DownloadService(this, new PdfDownloadCallback(this)).download(url, Uri.parse(url).getLastPathSegment());
    }

    public static void openPdf(PdfViewerActivity activity, File file) {
        // Runs on the UI thread, since the views may only be touched there and the caller can be
        // on another thread.
        activity.runOnUiThread(() -> {
            PDFView.Configurator configurator = activity.binding.pdfView.fromFile(file);
            // A blank key sets c to MultiActionListener code 9; otherwise c becomes an
            // ActionDispatcher given the file's Uri.
            if (AppUtils.isBlank(activity.encryptionKey)) {
                configurator.c = new MultiActionListener(activity, 9);
            } else {
                configurator.c = new ActionDispatcher(activity, Uri.fromFile(file), 0);
            }
            configurator.a();
            activity.binding.progressBar.setVisibility(View.GONE);
        });
    }
}
