/*
 * Adapts an Invokable to the raw java.util.function.Function interface: apply hands its input to
 * invoke and casts the result to String. The mode value selects a branch in each method, although
 * every branch does the same thing.
 */
package app.listeners;

import java.util.function.Function;

import functions.Invokable;

public final class LambdaFunction implements Function {
    public final int mode;
    public final Invokable function;

    public LambdaFunction(Invokable function, int mode) {
        this.mode = mode;
        this.function = function;
    }

    @Override
    public final Function andThen(Function afterFunction) {
        switch (mode) {
            case 0:
                return Function.super.andThen(afterFunction);
            case 1:
                return Function.super.andThen(afterFunction);
            case 2:
                return Function.super.andThen(afterFunction);
            default:
                return Function.super.andThen(afterFunction);
        }
    }

    @Override
    public final Function compose(Function beforeFunction) {
        switch (mode) {
            case 0:
                return Function.super.compose(beforeFunction);
            case 1:
                return Function.super.compose(beforeFunction);
            case 2:
                return Function.super.compose(beforeFunction);
            default:
                return Function.super.compose(beforeFunction);
        }
    }

    @Override
    public final Object apply(Object input) {
        // Because of the cast, a non-String result from invoke throws ClassCastException here,
        // while a null result passes through as null.
        switch (mode) {
            case 0:
                Invokable function = this.function;
                return (String) function.invoke(input);
            case 1:
                Invokable function2 = this.function;
                return (String) function2.invoke(input);
            case 2:
                Invokable function3 = this.function;
                return (String) function3.invoke(input);
            default:
                Invokable function4 = this.function;
                return (String) function4.invoke(input);
        }
    }
}
