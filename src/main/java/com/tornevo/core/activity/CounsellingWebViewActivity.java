/*
 * Shows a counselling page from the url extra in a JavaScript-enabled WebView, and routes both the
 * on-screen back button and the system back key to one exit listener.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.listeners.HostActivity;
import app.listeners.SearchClickListener;
import com.rv.manushi.study.R;

/** A counselling session's page (extra "url"); leaving asks for confirmation. */
public class CounsellingWebViewActivity extends HostActivity {
    private SearchClickListener exitListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_counselling_web_view);
        WebView web = findViewById(R.id.counselling_web);
        web.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(getIntent().getStringExtra("url"));
        exitListener = new SearchClickListener(this, 3);
        findViewById(R.id.counselling_back).setOnClickListener(exitListener);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen by itself; the listener receives a
        // null view and decides what happens.
        exitListener.onClick(null);
    }
}
