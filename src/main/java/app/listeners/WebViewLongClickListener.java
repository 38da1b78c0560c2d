package app.listeners;

import android.view.View;

/** Swallows long presses on web views so their text cannot be selected or copied. */
public final class WebViewLongClickListener implements View.OnLongClickListener {
    public static final WebViewLongClickListener INSTANCE = new WebViewLongClickListener();

    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
