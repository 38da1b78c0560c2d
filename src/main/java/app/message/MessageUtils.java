/*
 * Resolves the text through owner but shows the toast on context, so the two contexts may differ.
 */
package app.message;

import android.content.Context;
import android.widget.Toast;

/** Toasts of string resources. */
public final class MessageUtils {
    private MessageUtils() {
    }

    public static void showToast(Context owner, int resId, Context context, int duration) {
        Toast.makeText(context, owner.getString(resId), duration).show();
    }
}
