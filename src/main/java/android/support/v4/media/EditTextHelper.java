/*
 * Gets an input's text by passing it on to TextHelper.textOf, which does the work.
 */
package android.support.v4.media;

import android.widget.EditText;

/** An input's trimmed text. */
public final class EditTextHelper {
    private EditTextHelper() {
    }

    public static String textOf(EditText input) {
        return helpers.TextHelper.textOf(input);
    }
}
