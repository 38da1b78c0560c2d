/*
 * Provides a one-call copy of any collection into a new ArrayList.
 */
package common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** List copies. */
public final class ListUtils {
    private ListUtils() {
    }

    public static <T> List<T> copyList(Collection<? extends T> items) {
        // A shallow copy: the elements are shared, and later changes to the list do not touch the
        // source.
        return new ArrayList<>(items);
    }
}
