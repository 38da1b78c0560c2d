/*
 * Static helpers that start StringBuilders, build a HashMap holding one entry, and measure an
 * EditText's text after trimming.
 */
package android.support.v4.media.session;

import android.widget.EditText;

import java.util.HashMap;

/** The app's merged outlined helpers: builders, a one-entry map and input checks. */
public final class TextHelpers {
    private TextHelpers() {
    }

    public static StringBuilder builderOf(char c) {
        return new StringBuilder().append(c);
    }

    public static StringBuilder sizedBuilder(String s, int extra) {
        // Only reserves capacity and copies nothing from s: "abc" with extra 5 gives an empty
        // builder sized for 8 chars.
        return new StringBuilder(s.length() + extra);
    }

    public static <K, V> HashMap<K, V> hashMapOf(K key, V value) {
        HashMap<K, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static boolean isEmpty(EditText input) {
        // Input of spaces only counts as empty, because the length is taken after trim.
        return trimmedLength(input) == 0;
    }

    public static int trimmedLength(EditText input) {
        return input.getText().toString().trim().length();
    }
}
