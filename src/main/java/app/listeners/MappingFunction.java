package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import java.util.function.Function;

/**
 * Wraps a single-argument source and returns its result as a String. Both kind values behave the
 * same way.
 */
public final class MappingFunction implements Function {
    public final int kind;
    public final kotlin.jvm.functions.Function1 source;

    public MappingFunction(kotlin.jvm.functions.Function1 function1, int i) {
        this.kind = i;
        this.source = function1;
    }

    @Override // j$.util.function.Function
    public final Function andThen(Function function) {
        switch (this.kind) {
            case 0:
                return Function.super.andThen(function);
            default:
                return Function.super.andThen(function);
        }
    }

    @Override // j$.util.function.Function
    public final Object apply(Object obj) {
        // The source's result must be a String or null. Any other type fails the cast with
        // ClassCastException.
        switch (this.kind) {
            case 0: {
                kotlin.jvm.functions.Function1 function1 = this.source;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (String) function1.invoke(obj);
            }
            default: {
                kotlin.jvm.functions.Function1 function1 = this.source;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (String) function1.invoke(obj);
            }
        }
    }

    @Override // j$.util.function.Function
    public final Function compose(Function function) {
        switch (this.kind) {
            case 0:
                return Function.super.compose(function);
            default:
                return Function.super.compose(function);
        }
    }
}
