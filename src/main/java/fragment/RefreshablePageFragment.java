/*
 * Shows the web page named by the "url" argument in a WebView wrapped in a SwipeRefreshLayout
 * built in code. A swipe goes to a MultiCallback, the spinner stops when a page finishes, and
 * reload reloads the current page.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.components.MultiCallback;

import app.course.ui.BaseFragment;

/** A web page from the arguments' "url", loaded again on a swipe. */
public class RefreshablePageFragment extends BaseFragment {
    public static int CLASS_INIT;
    public SwipeRefreshLayout swipeRefreshLayout;
    public WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(requireContext());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The layout field is assigned below, before onCreateView returns; the page
                // finishes loading later, after that assignment.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        // Without arguments or without "url", an empty string is loaded.
        webView.loadUrl(getArguments() != null ? getArguments().getString("url", "") : "");
        swipeRefreshLayout = new SwipeRefreshLayout(requireContext());
        // The WebView is the layout's only child, which the swipe gesture works over.
        swipeRefreshLayout.addView(webView);
        swipeRefreshLayout.setOnRefreshListener(new MultiCallback(this, 27));
        return swipeRefreshLayout;
    }

    public void reload() {
        webView.reload();
    }
}
