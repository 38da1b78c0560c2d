/*
 * One shared ValueCallback instance for WebView results; onReceiveValue casts the delivered value
 * to String and keeps no result.
 */
package app.listeners;

import android.webkit.ValueCallback;

import com.tornevo.core.activity.WebViewPlayerActivityNew;

public final class WebViewValueCallback implements ValueCallback {
    public static final WebViewValueCallback instance = new WebViewValueCallback();

    @Override
    public final void onReceiveValue(Object value) {
        String result = (String) value;
        int initMarker = WebViewPlayerActivityNew.CLASS_INIT;
    }
}
