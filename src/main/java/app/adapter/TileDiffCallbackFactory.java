/*
 * Builds a new TileDiffCallback on every invoke call. HomeAdapter wraps the shared INSTANCE in
 * LazyKt.lazy, so each adapter gets exactly one callback.
 */
package app.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TileDiffCallbackFactory extends Lambda implements Function0 {
    public static final TileDiffCallbackFactory INSTANCE = new TileDiffCallbackFactory();

    public TileDiffCallbackFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new TileDiffCallback();
    }
}
