/*
 * Static helpers for reading an input's trimmed text, joining values into a string, and removing a
 * key from SharedPreferences. Each pair of same-purpose methods delegates to one body.
 */
package common;

import android.content.SharedPreferences;
import android.widget.EditText;

/** Small string helpers: an input's trimmed text, joining parts, dropping a stored key. */
public final class FileNames {
    private FileNames() {
    }

    public static String textOf(EditText input) {
        // Trims both ends, so input of only spaces gives "".
        return input.getText().toString().trim();
    }

    public static String getText(EditText input) {
        return textOf(input);
    }

    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            // StringBuilder.append writes a null part as "null".
            sb.append(part);
        }
        return sb.toString();
    }

    public static void remove(SharedPreferences preferences, String key) {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        preferences.edit().remove(key).apply();
    }

    public static void removeKey(SharedPreferences preferences, String key) {
        remove(preferences, key);
    }
}
