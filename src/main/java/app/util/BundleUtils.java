/*
 * Puts two key-value pairs into a new Bundle, choosing the put method from each value's runtime
 * type. bundleOf and createBundle return the same result as of.
 */
package app.util;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

/** A two-entry bundle, as the crop screen's extras are built. */
public final class BundleUtils {
    private BundleUtils() {
    }

    public static Bundle of(String key1, Object value1, String key2, Object value2) {
        Bundle bundle = new Bundle(2);
        put(bundle, key1, value1);
        put(bundle, key2, value2);
        return bundle;
    }

    public static Bundle bundleOf(String key1, Object value1, String key2, Object value2) {
        return of(key1, value1, key2, value2);
    }

    public static Bundle createBundle(String key1, Object value1, String key2, Object value2) {
        return of(key1, value1, key2, value2);
    }

    /**
     * Order matters. Parcelable is tested before Serializable, and String before Serializable so
     * that text is stored as a string. A null value is stored as a null string, and an Integer
     * falls through to putSerializable. Anything else, such as a plain Object, throws
     * IllegalArgumentException.
     */
    private static void put(Bundle bundle, String key, Object value) {
        if (value == null) {
            bundle.putString(key, null);
        } else if (value instanceof Parcelable) {
            bundle.putParcelable(key, (Parcelable) value);
        } else if (value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof Serializable) {
            bundle.putSerializable(key, (Serializable) value);
        } else {
            throw new IllegalArgumentException("Illegal value type " + value.getClass().getCanonicalName() + " for key \"" + key + "\"");
        }
    }
}
