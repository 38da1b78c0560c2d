/*
 * Static wrapper that hides the given activity's soft keyboard through AppUtils.
 */
package app.helper;

import android.app.Activity;

import app.utils.AppUtils;

/** Hides the soft keyboard. */
public final class KeyboardHelper {
    private KeyboardHelper() {
    }

    public static void hideKeyboard(Activity activity) {
        AppUtils.hideKeyboard(activity);
    }
}
