/*
 * Adapts values to java.util.function.Predicate. Kinds 0 and 1 forward the item to a Kotlin
 * Function1 and unbox its Boolean result. Any other kind tests whether the delegate String equals
 * the item.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import com.tornevo.core.activity.NewCartActivity;

import java.util.function.Predicate;

public final class PredicateAdapter implements Predicate {
    public final Object delegate;
    public final int kind;

    public PredicateAdapter(Object delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public final boolean test(Object item) {
        switch (kind) {
            case 0: {
                kotlin.jvm.functions.Function1 function = (kotlin.jvm.functions.Function1) delegate;
                int i = NewCartActivity.initMarker;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // The result is unboxed, so a function returning null would throw a
                // NullPointerException.
                return (Boolean) function.invoke(item);
            }
            case 1: {
                kotlin.jvm.functions.Function1 function = (kotlin.jvm.functions.Function1) delegate;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(item);
            }
            default: {
                // The delegate must be a non-null String; a null item simply yields false.
                return ((String) delegate).equals((String) item);
            }
        }
    }

}
