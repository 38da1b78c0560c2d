package app.view;

import android.view.View;

/** Binding of a row layout that holds no looked-up views: only its root. */
public final class ViewHelper {
    private ViewHelper() {
    }

    public static View bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return rootView;
    }
}
