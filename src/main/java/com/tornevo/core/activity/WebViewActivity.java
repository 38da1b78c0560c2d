/*
 * Sets up one WebView screen from intent extras. Its download listener and back button behave by
 * two mode numbers fixed at construction. The default constructor uses modes 2 and 3, while
 * ViewInvoiceActivity passes 1 and 2.
 */
package com.tornevo.core.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;
import app.listeners.DispatchingClickListener;
import app.listeners.HostActivity;
import app.listeners.PdfDownloadListener;
import com.rv.manushi.study.R;

/** Shows a web page ("url", "title"; "rotate" allows landscape); PDF links download. */
public class WebViewActivity extends HostActivity {
    public String url;
    /**
     * Both modes are final and set in the constructor, before onCreate hands them to the
     * listeners.
     */
    private final int downloadMode;
    private final int backMode;

    public WebViewActivity() {
        this(2, 3);
    }

    /** The modes of the download and back listeners for this screen. */
    protected WebViewActivity(int downloadMode, int backMode) {
        this.downloadMode = downloadMode;
        this.backMode = backMode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        url = getIntent().getStringExtra("url");
        ((TextView) findViewById(R.id.screen_title)).setText(getIntent().getStringExtra("title"));
        // Portrait is locked unless the intent sets "rotate" to true; a missing extra counts as
        // false.
        if (!getIntent().getBooleanExtra("rotate", false)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setDownloadListener(new PdfDownloadListener(this, downloadMode));
        findViewById(R.id.back).setOnClickListener(new DispatchingClickListener(this, backMode));
        // With no "url" extra the page stays blank, but the back button is still wired.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    public void onDownloadEnqueued() {
        Toast.makeText(this, R.string.download_started, Toast.LENGTH_SHORT).show();
    }
}
