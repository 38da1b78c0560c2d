/*
 * Static forwards to Kotlin's CollectionsKt, so Java code can copy a collection into a list or
 * take its first or last element.
 */
package app.collections;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's collection helpers under the app's copied name. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> List<T> toList(Collection<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    /**
     * Kotlin's first and last throw NoSuchElementException on empty input instead of returning
     * null.
     */
    public static <T> T first(Iterable<? extends T> items) {
        return CollectionsKt.first(items);
    }

    public static <T> T last(List<? extends T> items) {
        return CollectionsKt.last(items);
    }
}
