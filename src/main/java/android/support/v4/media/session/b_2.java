package android.support.v4.media.session;

import android.widget.EditText;

import java.util.HashMap;

/** The app's merged outlined helpers: builders, a one-entry map and input checks. */
public final class b_2 {
    private b_2() {
    }

    public static StringBuilder n(char c) {
        return new StringBuilder().append(c);
    }

    public static StringBuilder f(String s, int extra) {
        return new StringBuilder(s.length() + extra);
    }

    public static <K, V> HashMap<K, V> q(K key, V value) {
        HashMap<K, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static boolean A(EditText input) {
        return e(input) == 0;
    }

    public static int e(EditText input) {
        return input.getText().toString().trim().length();
    }
}
