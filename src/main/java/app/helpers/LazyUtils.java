package app.helpers;

import app.lazy.LazyValue;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** Kotlin's lazy() under the app's copied name. */
public final class LazyUtils {
    private LazyUtils() {
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return new LazyValue<>(initializer);
    }
}
