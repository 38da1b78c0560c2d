/*
 * Shows one web page in a WebView that fills the fragment; the address is passed through
 * newInstance.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

/** Shows one web page inside the app. */
public class WebViewFragment extends Fragment {
    public static WebViewFragment newInstance(String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        // Kept in the arguments, which Android restores when it recreates the fragment, so the
        // same page loads again after a configuration change.
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(requireContext());
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this view instead of handing them to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        // With no url argument an empty address is loaded.
        webView.loadUrl(requireArguments().getString("url", ""));
        return webView;
    }
}
