/*
 * Static pass-throughs to Kotlin's StringsKt, so Java callers need no Kotlin default arguments.
 */
package text;

import java.util.Arrays;
import java.util.List;

import kotlin.text.StringsKt;

/** Kotlin's string helpers under the app's copied name. */
public final class StringUtils {
    private StringUtils() {
    }

    public static CharSequence trim(CharSequence s) {
        return StringsKt.trim(s);
    }

    public static boolean contains(CharSequence s, CharSequence part, boolean ignoreCase) {
        return StringsKt.contains(s, part, ignoreCase);
    }

    public static List<String> split(CharSequence s, String[] delimiters) {
        // Passes ignoreCase false and limit 0, which means no limit. Empty pieces are kept, so
        // "a,,b" split on "," gives a, an empty string and b.
        return StringsKt.split(s, Arrays.copyOf(delimiters, delimiters.length), false, 0);
    }
}
