/*
 * Wraps a Kotlin Function1 as a java.util.function.Function so it can be passed where Java expects
 * one. apply forwards the input to source and casts the result to String. andThen and compose fall
 * back to the interface defaults. Both kinds behave the same.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import java.util.function.Function;

public final class MappingFunction implements Function {
    public final int kind;
    public final kotlin.jvm.functions.Function1 source;

    public MappingFunction(kotlin.jvm.functions.Function1 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override // java.util.function.Function
    public final Function andThen(Function after) {
        switch (this.kind) {
            case 0:
                // The default andThen builds a Function that calls this apply first, so the String
                // cast still runs before after does.
                return Function.super.andThen(after);
            default:
                return Function.super.andThen(after);
        }
    }

    @Override // java.util.function.Function
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0: {
                kotlin.jvm.functions.Function1 function1 = this.source;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                // A non-String result throws ClassCastException here; null passes the cast and is
                // returned as is.
                return (String) function1.invoke(input);
            }
            default: {
                kotlin.jvm.functions.Function1 function1 = this.source;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (String) function1.invoke(input);
            }
        }
    }

    @Override // java.util.function.Function
    public final Function compose(Function before) {
        switch (this.kind) {
            case 0:
                return Function.super.compose(before);
            default:
                return Function.super.compose(before);
        }
    }
}
