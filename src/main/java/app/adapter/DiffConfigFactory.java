/*
 * Supplies a new DiffConfig each time it is invoked, as a shared zero-argument function for lazy
 * initialization.
 */
package app.adapter;

public final class DiffConfigFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final DiffConfigFactory INSTANCE = new DiffConfigFactory();

    public DiffConfigFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new DiffConfig();
    }
}
