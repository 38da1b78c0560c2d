package app.text;

import kotlin.text.StringsKt;

/** Kotlin's string compare and replace under the app's copied name. */
public final class StringReplaceUtils {
    private StringReplaceUtils() {
    }

    public static boolean equals(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }

    public static String replace(String s, String oldValue, String newValue) {
        return StringsKt.replace(s, oldValue, newValue, false);
    }
}
