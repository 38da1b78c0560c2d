package helpers;

import android.widget.EditText;

/** An input's trimmed text and its length. */
public final class TextHelper {
    private TextHelper() {
    }

    public static String textOf(EditText input) {
        return input.getText().toString().trim();
    }

    public static int length(EditText input) {
        return textOf(input).length();
    }
}
